/*
 * Robolectric tests for HttpRequst.go and the EasyHttp builder, run against the local test backend
 * that StandIn starts. Each test sends one request with a callback that stores what it receives in
 * an AtomicReference. StandIn.waitUntil then runs the main looper until that reference is set, and
 * fails on timeout. The backend records the last call per endpoint, so tests can check exactly
 * what was sent.
 */
package core.library.com.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import core.library.com.http.callback.CallBack;
import core.library.com.http.exception.ApiException;
import elvivan.ai.LoginActivity;
import elvivan.ai.StandIn;
import elvivan.ai.model.LoginMoel;
import elvivan.ai.utils.BaseUtil;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.Backend;

/** HttpRequst.go, which every job rests on: GET and POST hand the parsed model over on the main thread; failures reach onError. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequstTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandIn.backend();
        // Each test begins with LoginActivity created, started and resumed.
        Robolectric.buildActivity(LoginActivity.class).setup();
    }

    @Test
    public void getHandsTheParsedModelOverOnTheMainThread() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userID", "13800000000");
        // The password is hashed with the app's own MD5 helper, as StandIn.loggedIn also does for
        // the same account.
        params.put("userPass", BaseUtil.INSTANCE.getMD5Str("123456"));
        AtomicReference<LoginMoel> got = new AtomicReference<>();
        AtomicReference<Thread> on = new AtomicReference<>();
        HttpRequst.getInstall().go("Login/UserLogin", params, Method.GET, new HttpResponse<LoginMoel>() {
            @Override public void onResponse(LoginMoel data) { got.set(data); on.set(Thread.currentThread()); }
        });
        StandIn.waitUntil(() -> got.get() != null);
        assertEquals(0, got.get().getRetCode());
        assertNotNull(got.get().getToken());
        // The callback must have run on the main looper's thread, not on the network thread.
        assertSame(Looper.getMainLooper().getThread(), on.get());
    }

    @Test
    public void postSendsAFormAndParsesTheReply() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", "13900000009");
        params.put("userPass", "pw");
        params.put("checkCode", "000000");
        AtomicReference<BaseModel> got = new AtomicReference<>();
        // Called without a Method argument; the backend's record of the call shows that the phone
        // field arrived.
        HttpRequst.getInstall().go("Login/UserReg", params, new HttpResponse<BaseModel>() {
            @Override public void onResponse(BaseModel data) { got.set(data); }
        });
        StandIn.waitUntil(() -> got.get() != null);
        // The server's message text is read into BaseModel's retMsg.
        assertEquals("验证码错误", got.get().getRetMsg());
        assertEquals("13900000009", backend.last("Login/UserReg").get("phone"));
    }

    @Test
    public void aSignedUploadSignsItsTextFields() throws Exception {
        File file = File.createTempFile("upload", ".txt");
        Files.write(file.toPath(), "x".getBytes(StandardCharsets.UTF_8));
        AtomicReference<String> got = new AtomicReference<>();
        // Builds a multipart body with one text field and one file part, and asks for a signature
        // with sign(true).
        EasyHttp.post("Login/UserReg").params("note", "hello").params("file", file, null).sign(true).execute(new CallBack<String>() {
            @Override public void onStart() {}
            @Override public void onCompleted() {}
            // An error also sets got, so the wait ends either way; the sign is then checked from
            // what the backend received.
            @Override public void onError(ApiException e) { got.set(String.valueOf(e)); }
            @Override public void onSuccess(String reply) { got.set(reply); }
        });
        StandIn.waitUntil(() -> got.get() != null);
        String body = new String(backend.last("Login/UserReg").body, StandardCharsets.UTF_8);
        // Finds the sign part in the raw multipart body: its headers end at a blank line (CRLF
        // CRLF), then 32 lowercase hex digits follow.
        Matcher sign = Pattern.compile("name=\"sign\"[\\s\\S]*?\r\n\r\n([0-9a-f]{32})").matcher(body);
        assertTrue(sign.find());
        // The expected sign covers only note=hello: the file part is not in it, and neither is a
        // time stamp or token, since only sign was asked for.
        assertEquals(BaseUtil.INSTANCE.getMD5Str("note=hello"), sign.group(1));
    }

    @Test
    public void aFailedCallReachesOnError() throws Exception {
        AtomicReference<Exception> error = new AtomicReference<>();
        // Port 1 on the loopback address normally refuses the connection, so the call fails before
        // any reply.
        HttpRequst.getInstall().go("http://127.0.0.1:1/api/Login/UserLogin", new HashMap<>(), Method.GET, new HttpResponse<BaseModel>() {
            @Override public void onError(Exception ex, String message) { error.set(ex); }
        });
        // The wait is the assertion: it only ends once onError has stored an exception.
        StandIn.waitUntil(() -> error.get() != null);
    }
}
