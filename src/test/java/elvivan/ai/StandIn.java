package elvivan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import core.library.com.Utils.Cacher;
import elvivan.ai.model.LoginMoel;
import elvivan.ai.utils.BaseUtil;
import elvivan.ai.utils.IntentParmsUtils;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import standin.Backend;

/** Starts the backend stand-in once, on the root that the app's setting (elvivan.server) names. */
public final class StandIn {
    private static Backend backend;

    public static synchronized Backend backend() throws Exception {
        if (backend == null) {
            backend = new Backend(URI.create(System.getProperty("elvivan.server")).getPort());
        }
        return backend;
    }

    /**
     * Logs the seed user (13800000000 / 123456) in through the stand-in's Login/UserLogin and caches
     * the session under the keys LoginActivity uses, as a finished login leaves it.
     */
    public static LoginMoel loggedIn() throws Exception {
        backend();
        String url = System.getProperty("elvivan.server") + "api/Login/UserLogin?userID=13800000000&userPass="
                + BaseUtil.INSTANCE.getMD5Str("123456");
        LoginMoel m = Backend.GSON.fromJson(fetch(url), LoginMoel.class);
        IntentParmsUtils u = IntentParmsUtils.INSTANCE;
        Cacher.set(u.getTOKEN_KEY(), m.getToken());
        Cacher.set(u.getLOGINMOEL_KEY(), m);
        Cacher.set(u.getPhone_KEY(), "13800000000");
        Cacher.set("intScreenAdjust", m.getIntScreenAdjust());
        return m;
    }

    /** The seed user buys the books through the stand-in's test-only call (the seed owns none); returns the end date shown. */
    public static String bought(int... bookNos) throws Exception {
        for (int no : bookNos) backend().store.buy("13800000000", no);
        return java.time.LocalDate.now().plusYears(1).toString();
    }

    /** The bytes the stand-in serves at the address (a file, or an address the app sent). */
    public static byte[] bytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The text that the stand-in serves at the address (a page the app opens, an endpoint's reply). */
    public static String fetch(String url) throws Exception {
        return new String(bytes(url), StandardCharsets.UTF_8);
    }

    /** Steps of a test that may throw. */
    public interface Steps { void run() throws Exception; }

    /** Runs the steps while the stand-in answers the endpoint so, then puts its own answer back for the tests after. */
    public static void answering(String endpoint, Backend.Route answer, Steps steps) throws Exception {
        Backend.Route own = backend().route(endpoint, answer);
        try {
            steps.run();
        } finally {
            backend().route(endpoint, own);
        }
    }

    /** Runs the main looper until the condition holds (the app's replies arrive on it). */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 30 s of real time: TimeUnit sleeps for real, where the host's clock would only advance.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TimeUnit.MILLISECONDS.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Taps the view as a person would: scrolled into view where its screen scrolls, it must have height
     * and lie wholly inside the window (no parent clips it) before it is tapped.
     */
    public static void tap(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(v);
        v.performClick();
    }

    /** The view has height and lies wholly inside the window: no parent clips it. */
    public static void assertShown(View v) {
        assertTrue("no height: " + v, v.getHeight() > 0);
        Rect shown = new Rect();
        assertTrue("not in the window: " + v, v.getGlobalVisibleRect(shown));
        assertEquals("cut off: " + v, v.getHeight() + "x" + v.getWidth(), shown.height() + "x" + shown.width());
    }
}
