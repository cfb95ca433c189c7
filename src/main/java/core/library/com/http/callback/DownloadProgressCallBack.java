/*
 * A CallBack for file downloads that adds progress and file-path hooks.
 */
package core.library.com.http.callback;

/**
 * Download callback: update reports the bytes written to the file, onComplete gives the saved
 * file's path.
 */
public abstract class DownloadProgressCallBack<T> extends CallBack<T> {

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    /**
     * onSuccess and onCompleted do nothing here, leaving onStart, onError, update and onComplete
     * to subclasses.
     */
    @Override
    public void onSuccess(T response) {
    }

    @Override
    public void onCompleted() {
    }
}
