/*
 * Decorates an upload RequestBody so its bytes can be counted as OkHttp writes them, passing the
 * content type and length through from the wrapped body.
 */
package core.library.com.http.body;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps an upload body and reports the bytes written to a ProgressResponseCallBack (at most every
 * 100 ms, and once when done), on the thread that writes the request.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final ProgressResponseCallBack callBack;

    public ProgressRequestBody(RequestBody delegate, ProgressResponseCallBack callBack) {
        this.delegate = delegate;
        this.callBack = callBack;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // This may be -1 when the wrapped body's length is unknown. In that case done never
        // becomes true, and reports come only from the 100 ms throttle.
        final long contentLength = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written = 0L;
            // Starting at 0 makes the first write always report, since now minus 0 is far over
            // 100.
            long lastTime = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                long now = System.currentTimeMillis();
                boolean done = written == contentLength;
                // For example, chunks written 30 ms apart report at 0, 120 and 240 ms and so on.
                // The chunk that brings written up to contentLength always reports, with done
                // true.
                if (callBack != null && (done || now - lastTime >= 100)) {
                    lastTime = now;
                    callBack.onResponseProgress(written, contentLength, done);
                }
            }
        });
        delegate.writeTo(counting);
        // The counting sink is buffered, so flush pushes the last buffered bytes through write,
        // and through the final report, before returning.
        counting.flush();
    }
}
