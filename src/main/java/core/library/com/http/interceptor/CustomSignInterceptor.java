/*
 * Adds signing parameters to outgoing OkHttp requests when asked. intercept reads the request's
 * Flags tag. If any flag is set, it gathers the request's own parameters into a name-sorted map,
 * taken from a form body, from the text parts of a multipart body, or from the URL query when
 * there is no body or an empty one. dynamicParams builds the timeStamp, accessToken and sign
 * entries from that map, and sign hashes the joined pairs. intercept then rebuilds the request
 * with those entries appended after the existing ones. A request with no tag, with all flags
 * false, or with another kind of non-empty body is sent on unchanged.
 */
package core.library.com.http.interceptor;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import core.library.com.Utils.Cacher;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Adds the parameters a request asks for with its flags: "timeStamp" (current time in ms),
 * "accessToken" (the cached token) and "sign" (MD5 of the request's parameters sorted by name).
 * GET and DELETE get them in the query, a form or multipart body as fields.
 */
public class CustomSignInterceptor implements Interceptor {
    public static final String TIMESTAMP = "timeStamp";
    public static final String ACCESSTOKEN = "accessToken";
    public static final String SIGN = "sign";
    /**
     * Captures the quoted field name of a Content-Disposition value, so form-data; name="note"
     * gives note; [^"]* stops at the first closing quote.
     */
    private static final Pattern FIELD_NAME = Pattern.compile("name=\"([^\"]*)\"");

    /**
     * The flags of one request, carried as its tag.
     */
    public static final class Flags {
        public final boolean sign;
        public final boolean timeStamp;
        public final boolean accessToken;

        public Flags(boolean sign, boolean timeStamp, boolean accessToken) {
            this.sign = sign;
            this.timeStamp = timeStamp;
            this.accessToken = accessToken;
        }
    }

    public CustomSignInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // tag(Flags.class) returns null when nothing was attached under that class, and such a
        // request passes through untouched.
        Flags flags = request.tag(Flags.class);
        if (flags == null || (!flags.sign && !flags.timeStamp && !flags.accessToken)) {
            return chain.proceed(request);
        }
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            // A TreeMap keeps the names sorted, so the sign does not depend on the order in which
            // fields were added; a repeated name keeps only its last value here, though every copy
            // is still sent.
            TreeMap<String, String> params = new TreeMap<>();
            for (int i = 0; i < form.size(); i++) {
                params.put(form.name(i), form.value(i));
            }
            TreeMap<String, String> added = dynamicParams(params, flags);
            FormBody.Builder builder = new FormBody.Builder();
            // Existing fields are copied in their already-encoded form so they are not encoded
            // twice; the added ones go through add, which encodes them.
            for (int i = 0; i < form.size(); i++) {
                builder.addEncoded(form.encodedName(i), form.encodedValue(i));
            }
            for (Map.Entry<String, String> e : added.entrySet()) {
                builder.add(e.getKey(), e.getValue());
            }
            // method(...) keeps the request's verb while swapping in the new body.
            request = request.newBuilder().method(request.method(), builder.build()).build();
        } else if (body instanceof MultipartBody) {
            MultipartBody multipart = (MultipartBody) body;
            // setType carries over the original multipart subtype, such as form-data, to the
            // rebuilt body.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(multipart.type());
            TreeMap<String, String> params = new TreeMap<>();
            for (MultipartBody.Part part : multipart.parts()) {
                // Every part, file or text, is copied over unchanged and in order; only text
                // fields feed the sign.
                builder.addPart(part);
                // A text field's disposition is form-data; name="..." with no filename.
                String disposition = part.headers() == null ? null : part.headers().get("Content-Disposition");
                Matcher name = disposition == null ? null : FIELD_NAME.matcher(disposition);
                if (name != null && name.find() && !disposition.contains("filename=")) {
                    Buffer value = new Buffer();
                    // The part's body is written into an in-memory Buffer to read its text; file
                    // parts are skipped by the filename test above, so their bytes are not loaded.
                    part.body().writeTo(value);
                    params.put(name.group(1), value.readUtf8());
                }
            }
            // The added entries go after all existing parts as plain form-data fields.
            for (Map.Entry<String, String> e : dynamicParams(params, flags).entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue());
            }
            request = request.newBuilder().method(request.method(), builder.build()).build();
        } else if (body == null || body.contentLength() == 0) {
            HttpUrl url = request.url();
            TreeMap<String, String> params = new TreeMap<>();
            for (String name : url.queryParameterNames()) {
                // queryParameter gives the first value of a repeated name, and null for a name
                // with no value.
                params.put(name, url.queryParameter(name));
            }
            HttpUrl.Builder builder = url.newBuilder();
            for (Map.Entry<String, String> e : dynamicParams(params, flags).entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
            request = request.newBuilder().url(builder.build()).build();
        }
        return chain.proceed(request);
    }

    /**
     * The parameters to add; sign covers the request's own ones plus the time stamp and token.
     */
    private TreeMap<String, String> dynamicParams(TreeMap<String, String> params, Flags flags) {
        // Example with all three flags and params {note=hello}: this map first gets timeStamp=T
        // and accessToken=K, then sign over accessToken=K&note=hello&timeStamp=T.
        TreeMap<String, String> added = new TreeMap<>();
        if (flags.timeStamp) {
            added.put(TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        }
        if (flags.accessToken) {
            Object token = Cacher.get("token");
            // A missing token is sent as an empty value rather than left out, so the entry is
            // present, and part of the sign, whenever the flag is set.
            added.put(ACCESSTOKEN, token == null ? "" : String.valueOf(token));
        }
        if (flags.sign) {
            // Copied so the caller's map is left as it is; the added keys override request
            // parameters of the same name inside the sign string only.
            TreeMap<String, String> all = new TreeMap<>(params);
            all.putAll(added);
            // sign is computed last, so it never covers its own entry.
            added.put(SIGN, sign(all));
        }
        return added;
    }

    /**
     * Joins name=value pairs in key order with & and no URL encoding, then returns the MD5 as 32
     * lowercase hex digits; {a=1, b=2} hashes the UTF-8 bytes of a=1&b=2.
     */
    private String sign(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest(sb.toString().getBytes("UTF-8"))) {
                // b & 0xff maps the signed byte to 0..255, so -1 prints as ff, and %02x pads, so 5
                // prints as 05.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // On any failure the sign becomes an empty string instead of an exception reaching the
            // caller.
            return "";
        }
    }
}
