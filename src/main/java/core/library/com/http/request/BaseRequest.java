/*
 * Holds everything for one HTTP request and turns it into an OkHttp call. Fluent setters fill the
 * url, timeouts, headers, params and three flags. buildRequest then resolves the url, applies
 * EasyHttp's common headers and then this request's own, attaches the flags as a tag, and lets the
 * subclass set the method and body. send runs one blocking call with a client carrying any timeout
 * overrides. withRetry resubscribes on IOExceptions with growing waits. execute wraps all of this
 * in an Observable that works on the io scheduler and reports on the main thread.
 */
package core.library.com.http.request;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import core.library.com.http.EasyHttp;
import core.library.com.http.callback.CallBack;
import core.library.com.http.exception.ApiException;
import core.library.com.http.interceptor.CustomSignInterceptor;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request: url (relative ones are resolved against EasyHttp's base url), headers, params,
 * timeouts in ms and the sign flags. execute sends it on the io scheduler and calls back on the
 * main thread; network failures are retried as EasyHttp's retry settings say.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    /**
     * All three timeouts are in milliseconds. A value of zero or less keeps the shared client's
     * setting (see client()).
     */
    protected long readTimeOut;
    protected long writeTimeOut;
    protected long connectTimeout;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    /**
     * These flags are not read here. buildRequest attaches them to the request as a
     * CustomSignInterceptor.Flags tag.
     */
    protected boolean sign;
    protected boolean timeStamp;
    protected boolean accessToken;

    public BaseRequest(String url) {
        this.url = url;
    }

    public R readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return (R) this;
    }

    public R writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return (R) this;
    }

    public R connectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R sign(boolean sign) {
        this.sign = sign;
        return (R) this;
    }

    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }

    public R accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return (R) this;
    }

    /**
     * Sets the method and body of the request on the builder.
     */
    protected abstract void method(Request.Builder builder);

    /** The url with the params in its query; requests with a body send them there instead. */
    protected HttpUrl resolveUrl() {
        HttpUrl.Builder builder = absoluteUrl().newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    /** The url, joined with the base url when it is relative. */
    protected HttpUrl absoluteUrl() {
        // HttpUrl.parse returns null for anything without an http or https scheme, so a relative
        // path such as "user/info" falls through to the base url.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            String baseUrl = EasyHttp.getInstance().getBaseUrl();
            HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
            httpUrl = base == null ? null : base.resolve(url);
        }
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        return httpUrl;
    }

    protected Request buildRequest() {
        Request.Builder builder = new Request.Builder().url(resolveUrl());
        // Common headers are set first and this request's headers after them. Because header()
        // replaces rather than adds, a request header with the same name wins.
        for (Map.Entry<String, String> e : EasyHttp.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        // Storing the flags under their class as a tag lets an interceptor on the client read them
        // back with request.tag(Flags.class).
        builder.tag(CustomSignInterceptor.Flags.class, new CustomSignInterceptor.Flags(sign, timeStamp, accessToken));
        // The method is set last, after the url and headers, so body-building subclasses see a
        // fully prepared builder.
        method(builder);
        return builder.build();
    }

    protected OkHttpClient client() {
        OkHttpClient client = EasyHttp.getInstance().getOkHttpClient();
        // With no overrides the shared client is reused as is. Otherwise newBuilder keeps its pool
        // and interceptors and changes only the timeouts that were set. Example: readTimeOut 5000
        // alone gives a client with a 5 s read timeout and the shared write and connect timeouts.
        if (readTimeOut <= 0 && writeTimeOut <= 0 && connectTimeout <= 0) return client;
        OkHttpClient.Builder builder = client.newBuilder();
        if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        if (connectTimeout > 0) builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    /**
     * Sends the request once; a status other than 2xx becomes an ApiException with that code.
     */
    protected Response send() throws IOException, ApiException {
        Response response = client().newCall(buildRequest()).execute();
        if (!response.isSuccessful()) {
            // The response is closed before throwing so its connection is released. Its code and
            // message are still readable after close.
            response.close();
            throw new ApiException("HTTP " + response.code() + " " + response.message(), response.code());
        }
        return response;
    }

    /**
     * Sends the request again after a network failure, up to EasyHttp's retry count, waiting the
     * retry delay plus the increase for every earlier retry.
     */
    protected <T> Observable<T> withRetry(Observable<T> upstream) {
        // The retry settings are read once when the chain is built, so later changes to EasyHttp
        // do not affect a request that is already running.
        final EasyHttp http = EasyHttp.getInstance();
        final int retryCount = http.getRetryCount();
        final long retryDelay = http.getRetryDelay();
        final long increase = http.getRetryIncreaseDelay();
        return upstream.retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> errors) {
                return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    // The counter lives in the flatMap function, which is created once per
                    // retryWhen subscription. Every execute therefore starts again from zero, and
                    // the counter keeps growing across the retries of that one run.
                    int attempt = 0;

                    @Override
                    public ObservableSource<?> apply(Throwable t) {
                        if (t instanceof IOException && attempt < retryCount) {
                            // Example: with retryDelay 500, increase 1000 and retryCount 3, the
                            // waits are 500, 1500 and 2500 ms. A fourth IOException is passed on
                            // as an error.
                            long delay = retryDelay + increase * attempt;
                            attempt++;
                            return Observable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.io());
                        }
                        // Any error that is not an IOException, and any IOException after the
                        // retries run out, ends the chain at once and reaches onError.
                        return Observable.error(t);
                    }
                });
            }
        });
    }

    /**
     * Runs the request and hands its body text to the callback.
     */
    public <T> Disposable execute(final CallBack<T> callBack) {
        // fromCallable runs the callable again on every subscription. Each retry therefore builds
        // and sends a completely new request.
        Observable<String> observable = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                Response response = send();
                try {
                    ResponseBody body = response.body();
                    // A response without a body is delivered as an empty string rather than null.
                    return body == null ? "" : body.string();
                } finally {
                    // Closing in finally releases the connection even when reading the body
                    // throws.
                    response.close();
                }
            }
        });
        // Both the retry waits and the call itself run on io threads. Only the CallBack methods
        // are moved to the main thread.
        return withRetry(observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    protected void onStart() {
                        if (callBack != null) callBack.onStart();
                    }

                    @Override
                    public void onNext(String body) {
                        // The body text is passed on as it is. No parsing happens here, and the
                        // cast to T is unchecked.
                        if (callBack != null) callBack.onSuccess((T) body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error goes through ApiException.handleException before it reaches
                        // the callback.
                        if (callBack != null) callBack.onError(ApiException.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        if (callBack != null) callBack.onCompleted();
                    }
                });
    }
}
