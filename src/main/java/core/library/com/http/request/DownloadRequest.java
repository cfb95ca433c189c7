/*
 * Downloads a file with a GET request. The subscribe body calls send, works out the target file,
 * copies the response stream into it in 8 KB chunks and emits progress as long arrays of {read,
 * total, done}. It then emits the file's absolute path and completes. The observer tells the two
 * kinds of item apart by type and maps them to update and onComplete. Errors and retries follow
 * BaseRequest's withRetry.
 */
package core.library.com.http.request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import core.library.com.http.callback.DownloadProgressCallBack;
import core.library.com.http.exception.ApiException;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * GET that streams the body into savePath/saveName (the url's last segment when no name is
 * set), reporting progress and then the file's path on the main thread.
 */
public class DownloadRequest extends BaseRequest<DownloadRequest> {
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected void method(Request.Builder builder) {
        builder.get();
    }

    public <T> Disposable execute(final DownloadProgressCallBack<T> callBack) {
        Observable<Object> observable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                Response response = send();
                try {
                    ResponseBody body = response.body();
                    String name = saveName;
                    if (name == null || name.isEmpty()) {
                        name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
                        // getName keeps only the part after the last separator, so the name cannot
                        // point into another folder.
                        name = new File(name).getName();
                    }
                    // With no savePath, new File(null, name) is just the bare name, which resolves
                    // against the process's working directory.
                    File dir = savePath == null ? null : new File(savePath);
                    if (dir != null && !dir.exists()) dir.mkdirs();
                    File file = new File(dir, name);
                    // contentLength is -1 when the server sends no length. That value is passed to
                    // update as the total.
                    long total = body == null ? 0 : body.contentLength();
                    long read = 0;
                    // Starting lastTime at 0 makes the first chunk always report progress.
                    long lastTime = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            // Returning here stops the download once the subscriber is disposed.
                            // The try-with-resources and the finally still close the streams and
                            // the response.
                            if (emitter.isDisposed()) return;
                            out.write(buffer, 0, len);
                            read += len;
                            long now = System.currentTimeMillis();
                            // Progress goes out at most once every 100 ms, so a fast download does
                            // not flood the main thread with updates.
                            if (now - lastTime >= 100) {
                                lastTime = now;
                                emitter.onNext(new long[]{read, total, 0});
                            }
                        }
                        out.flush();
                    }
                    // This final report with flag 1 always comes after the loop, so the done state
                    // is delivered even if the last chunk fell inside a 100 ms window.
                    emitter.onNext(new long[]{read, total, 1});
                    emitter.onNext(file.getAbsolutePath());
                    emitter.onComplete();
                } finally {
                    response.close();
                }
            }
        });
        // A retry runs subscribe again from the start. The request is sent anew and
        // FileOutputStream truncates the file, so the download restarts from byte zero.
        return withRetry(observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    protected void onStart() {
                        callBack.onStart();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Only progress arrays are long[]. Any other item is the saved file's path
                        // string.
                        if (o instanceof long[]) {
                            long[] progress = (long[]) o;
                            callBack.update(progress[0], progress[1], progress[2] == 1);
                        } else {
                            callBack.onComplete((String) o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(ApiException.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        callBack.onCompleted();
                    }
                });
    }
}
