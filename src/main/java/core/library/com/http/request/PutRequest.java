/*
 * Sends a PUT with BaseBodyRequest.body(). Like POST, this becomes multipart as soon as a file
 * param is added.
 */
package core.library.com.http.request;

import okhttp3.Request;

/**
 * PUT with the params as a form body.
 */
public class PutRequest extends BaseBodyRequest<PutRequest> {
    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected void method(Request.Builder builder) {
        builder.put(body());
    }
}
