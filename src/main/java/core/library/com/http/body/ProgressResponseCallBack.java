/*
 * Receives byte counts from ProgressRequestBody; contentLength may be -1 when the body's size is
 * unknown.
 */
package core.library.com.http.body;

/**
 * Progress of an upload body, reported while it is written.
 */
public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
