// Stand-in for the object storage the app uploads to through the Alibaba OSS SDK: the STS endpoint
// that hands out temporary credentials, and the bucket itself, which keeps each uploaded object in
// memory and serves it back at the address the SDK gives the app (path style, because the
// endpoint is an IP address): http://127.0.0.1:<port>/wala-public/<key>.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A PUT is accepted on the security token and its expiry alone; the request signature made with
 * AccessKeySecret is never checked, unlike OSS, which refuses a request whose signature does not
 * match.
 */
class Oss {
    /** The bucket the app names (AliYunOssUploadUtils). */
    static final String BUCKET = "wala-public";
    private static final Map<Backend, Oss> BY_BACKEND = Collections.synchronizedMap(new WeakHashMap<>());

    /** Uploaded objects by key, e.g. "student/wr20261214101500aB30001.jpg". */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Security tokens handed out by the STS endpoint, with the time each one expires. */
    private final Map<String, Instant> tokens = new ConcurrentHashMap<>();

    static void register(Backend b) {
        Oss oss = new Oss();
        BY_BACKEND.put(b, oss);
        // OSSAuthCredentialsProvider reads StatusCode (200 = granted), AccessKeyId, AccessKeySecret,
        // SecurityToken and Expiration (UTC, yyyy-MM-dd'T'HH:mm:ss), or ErrorCode and ErrorMessage.
        b.openRoute("AliOSS/sts", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            if (c.user == null) {
                m.put("StatusCode", 403);
                m.put("ErrorCode", "InvalidToken");
                m.put("ErrorMessage", "登录已失效，请重新登录");
                return m;
            }
            Instant expires = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS);
            String token = "sts-" + c.user.userNo + "-" + UUID.randomUUID().toString().replace("-", "");
            oss.tokens.put(token, expires);
            m.put("StatusCode", 200);
            m.put("AccessKeyId", "STS.standin" + c.user.userNo);
            m.put("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            m.put("SecurityToken", token);
            m.put("Expiration", DateTimeFormatter.ISO_INSTANT.format(expires));
            return m;
        });
    }

    /** The objects uploaded to the stand-in's bucket, by key. */
    static Map<String, byte[]> objects(Backend b) {
        return BY_BACKEND.get(b).objects;
    }

    /**
     * Answers PUT, GET and HEAD of "/wala-public/KEY" and returns true; returns false for any
     * other path. A PUT needs a security token from AliOSS/sts that has not expired.
     */
    static boolean serve(Backend b, HttpExchange ex, byte[] body) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith("/" + BUCKET + "/") || path.length() == BUCKET.length() + 2) return false;
        Oss oss = BY_BACKEND.get(b);
        String key = path.substring(BUCKET.length() + 2);
        String method = ex.getRequestMethod();
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase());
        if ("PUT".equals(method)) {
            String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
            Instant expires = token == null ? null : oss.tokens.get(token);
            if (expires == null || expires.isBefore(Instant.now())) {
                error(ex, 403, expires == null ? "InvalidSecurityToken" : "SecurityTokenExpired", "The security token you provided is invalid or expired.", key);
                return true;
            }
            oss.objects.put(key, body);
            ex.getResponseHeaders().set("ETag", etag(body));
            send(ex, 200, new byte[0], "application/xml", false);
            return true;
        }
        if ("GET".equals(method) || "HEAD".equals(method)) {
            byte[] data = oss.objects.get(key);
            if (data == null) {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.", key);
                return true;
            }
            ex.getResponseHeaders().set("ETag", etag(data));
            // Last-Modified is the time of this GET or HEAD in this stub, not the time the object
            // was stored, which is what OSS gives.
            ex.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.now().atOffset(ZoneOffset.UTC)));
            // The Content-Type comes from the key's extension here, not from the Content-Type sent
            // with the PUT, which OSS keeps and returns.
            send(ex, 200, data, type(key), "HEAD".equals(method));
            return true;
        }
        // DELETE, POST and every other method get 405 here, though OSS supports several of them on
        // an object.
        error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", key);
        return true;
    }

    /** The MD5 of the content in upper-case hex, in quotes, as OSS gives it. */
    private static String etag(byte[] data) {
        try {
            return "\"" + String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data))) + "\"";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String type(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".mp3")) return "audio/mpeg";
        if (k.endsWith(".wav")) return "audio/wav";
        return "application/octet-stream";
    }

    /** An OSS error reply, which the SDK turns into a ServiceException. */
    private static void error(HttpExchange ex, int status, String code, String message, String key) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + message
                + "</Message>\n  <RequestId>" + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n  <Key>"
                + key + "</Key>\n</Error>\n";
        send(ex, status, xml.getBytes(StandardCharsets.UTF_8), "application/xml", false);
    }

    private static void send(HttpExchange ex, int status, byte[] out, String type, boolean headOnly) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (headOnly) ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
        ex.sendResponseHeaders(status, headOnly || out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            if (!headOnly) o.write(out);
        }
    }
}
