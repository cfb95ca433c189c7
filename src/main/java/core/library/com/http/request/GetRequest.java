/*
 * Sends a GET with no body. The params are appended to the query by BaseRequest's default
 * resolveUrl.
 */
package core.library.com.http.request;

import okhttp3.Request;

/**
 * GET with the params in the query.
 */
public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected void method(Request.Builder builder) {
        builder.get();
    }
}
