/*
 * An insertion-ordered map of header names to values that skips null names and values.
 */
package core.library.com.http.model;

import java.util.LinkedHashMap;

/**
 * Header names and values sent with requests (EasyHttp.addCommonHeaders for all of them).
 */
public class HttpHeaders {
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            // Putting a name again replaces its value but keeps its first position in the order.
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            // Merges another set; its values win for names that both sets share.
            headersMap.putAll(headers.headersMap);
        }
    }

    public boolean isEmpty() {
        return headersMap.isEmpty();
    }
}
