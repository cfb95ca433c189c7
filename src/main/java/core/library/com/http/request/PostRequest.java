/*
 * Sends a POST whose body comes from BaseBodyRequest.body(): a form, or multipart when a file has
 * been added.
 */
package core.library.com.http.request;

import okhttp3.Request;

/**
 * POST with the params as a form body (multipart when a file is added).
 */
public class PostRequest extends BaseBodyRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected void method(Request.Builder builder) {
        builder.post(body());
    }
}
