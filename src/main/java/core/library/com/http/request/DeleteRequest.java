/*
 * Sends a DELETE with no body. The params reach the server through BaseRequest's default
 * resolveUrl, as a query.
 */
package core.library.com.http.request;

import okhttp3.Request;

/**
 * DELETE with the params in the query.
 */
public class DeleteRequest extends BaseRequest<DeleteRequest> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected void method(Request.Builder builder) {
        builder.delete();
    }
}
