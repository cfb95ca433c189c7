/*
 * Holds the process-wide http settings in one lazily created singleton and hands out request
 * objects through static factory methods. Settings that belong to OkHttp go into a shared
 * OkHttpClient.Builder. Each such setter drops the built client, and getOkHttpClient builds a new
 * one from the builder on next use, so a change reaches only requests that fetch the client
 * afterwards. Base url, common headers and retry values are plain fields read back through
 * getters. init must be called with the Application before anything calls getContext, which Cacher
 * relies on.
 */
package core.library.com.http;

import android.app.Application;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import core.library.com.http.cache.converter.SerializableDiskConverter;
import core.library.com.http.model.HttpHeaders;
import core.library.com.http.request.DeleteRequest;
import core.library.com.http.request.DownloadRequest;
import core.library.com.http.request.GetRequest;
import core.library.com.http.request.PostRequest;
import core.library.com.http.request.PutRequest;
import core.library.com.http.utils.HttpLog;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The http client's global configuration (one OkHttpClient, base url, common headers, retry
 * settings) and the factory of requests.
 */
public final class EasyHttp {
    /**
     * Default connect, read and write timeout: 60000 ms, that is, 60 s.
     */
    private static final int DEFAULT_MILLISECONDS = 60000;
    private static Application sContext;
    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile EasyHttp singleton;

    private final OkHttpClient.Builder okHttpClientBuilder;
    /**
     * The built client, or null after any builder change until getOkHttpClient rebuilds it.
     */
    private OkHttpClient okHttpClient;
    private String mBaseUrl;
    private int mRetryCount = 3;
    private int mRetryDelay = 500;
    private int mRetryIncreaseDelay = 0;
    private final HttpHeaders mCommonHeaders = new HttpHeaders();
    private SerializableDiskConverter mDiskConverter = new SerializableDiskConverter();
    private long mCacheMaxSize;
    private int mCacheVersion = 1;
    /**
     * Guards debug so that repeated calls add the logging interceptor only once.
     */
    private boolean loggingAdded;

    private EasyHttp() {
        okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);
    }

    public static EasyHttp getInstance() {
        // The first check skips locking once the instance exists. The second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (singleton == null) {
            synchronized (EasyHttp.class) {
                if (singleton == null) {
                    singleton = new EasyHttp();
                }
            }
        }
        return singleton;
    }

    public static void init(Application app) {
        sContext = app;
    }

    /**
     * Null until init has been called.
     */
    public static Context getContext() {
        return sContext;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PutRequest put(String url) {
        return new PutRequest(url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    /**
     * Turns the http log (HttpLog and a line per request and response) on or off under the tag.
     */
    public EasyHttp debug(String tag, boolean isPrintException) {
        HttpLog.customTagPrefix = tag;
        HttpLog.allowI = isPrintException;
        // A later call with false leaves the interceptor on the builder and only clears allowI.
        if (isPrintException && !loggingAdded) {
            loggingAdded = true;
            // As a network interceptor it sees each request actually sent on the wire, including
            // redirects and retries, but not responses served from OkHttp's cache.
            okHttpClientBuilder.addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    long start = System.nanoTime();
                    HttpLog.i("--> " + request.method() + " " + request.url());
                    Response response = chain.proceed(request);
                    HttpLog.i("<-- " + response.code() + " " + request.url() + " ("
                            + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                    return response;
                }
            });
            // Forces the next getOkHttpClient call to rebuild, so the new interceptor takes
            // effect.
            okHttpClient = null;
        }
        return this;
    }

    /**
     * Values are in milliseconds; OkHttp treats 0 as no timeout and rejects negative values.
     */
    public EasyHttp setReadTimeOut(long readTimeOut) {
        okHttpClientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public EasyHttp setWriteTimeOut(long writeTimeout) {
        okHttpClientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public EasyHttp setConnectTimeout(long connectTimeout) {
        okHttpClientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    /**
     * How many times a request that failed on the network is sent again.
     */
    public EasyHttp setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        return this;
    }

    /**
     * Wait before the first retry, in ms.
     */
    public EasyHttp setRetryDelay(int retryDelay) {
        mRetryDelay = retryDelay;
        return this;
    }

    /**
     * Added to the wait before each further retry, in ms.
     */
    public EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        mRetryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
        return this;
    }

    public EasyHttp setCacheDiskConverter(SerializableDiskConverter converter) {
        mDiskConverter = converter;
        return this;
    }

    public EasyHttp setCacheMaxSize(long maxSize) {
        mCacheMaxSize = maxSize;
        return this;
    }

    public EasyHttp setCacheVersion(int cacheVersion) {
        mCacheVersion = cacheVersion;
        return this;
    }

    public EasyHttp setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        okHttpClientBuilder.hostnameVerifier(hostnameVerifier);
        okHttpClient = null;
        return this;
    }

    /**
     * Trusts the given X.509 certificates for https; with none the platform's trust stays.
     */
    public EasyHttp setCertificates(InputStream... certificates) {
        if (certificates == null || certificates.length == 0) return this;
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store, so only the given certificates end up
            // trusted, each under the alias "0", "1" and so on.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                keyStore.setCertificateEntry(Integer.toString(index++), factory.generateCertificate(certificate));
                // Each stream is closed once it has been read, so callers cannot reuse it.
                certificate.close();
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, null);
            // The default TrustManagerFactory yields a single X509TrustManager, which OkHttp needs
            // alongside the socket factory.
            okHttpClientBuilder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
            okHttpClient = null;
        } catch (Exception e) {
            HttpLog.i("setCertificates: " + e);
            // Any failure, such as an unparsable certificate, is rethrown as an
            // IllegalStateException with the original exception as its cause.
            throw new IllegalStateException("setCertificates: " + e, e);
        }
        return this;
    }

    public EasyHttp addCommonHeaders(HttpHeaders commonHeaders) {
        // Merges into the existing headers; a name already present takes the new value.
        mCommonHeaders.put(commonHeaders);
        return this;
    }

    public EasyHttp addInterceptor(Interceptor interceptor) {
        okHttpClientBuilder.addInterceptor(interceptor);
        okHttpClient = null;
        return this;
    }

    /**
     * synchronized, so two threads that find no client build it once and then share it.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = okHttpClientBuilder.build();
        }
        return okHttpClient;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public HttpHeaders getCommonHeaders() {
        return mCommonHeaders;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public int getRetryDelay() {
        return mRetryDelay;
    }

    public int getRetryIncreaseDelay() {
        return mRetryIncreaseDelay;
    }
}
