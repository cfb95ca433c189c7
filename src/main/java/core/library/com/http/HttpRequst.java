/*
 * Wraps the EasyHttp client in a lazily created singleton. Init stores the application and base
 * URL and sets global timeouts, retries, caching, hostname checks and a signing interceptor; the
 * go overloads then build a signed GET, POST, PUT or DELETE request with headers and params. Each
 * reply string goes to the handler's onGetJson, is parsed with Gson into the handler's declared
 * type argument, and is passed to onResponse. For GET and POST, any error, or a reply whose status
 * or retCode matches the logout codes, clears the cached token, finishes all activities and starts
 * a login activity. upload and download report file transfers through the same handler type.
 */
package core.library.com.http;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import core.library.com.BuildConfig;
import core.library.com.Utils.ActivityManager;
import core.library.com.Utils.Cacher;
import core.library.com.http.body.ProgressResponseCallBack;
import core.library.com.http.cache.converter.SerializableDiskConverter;
import core.library.com.http.callback.CallBack;
import core.library.com.http.callback.DownloadProgressCallBack;
import core.library.com.http.callback.ProgressDialogCallBack;
import core.library.com.http.exception.ApiException;
import core.library.com.http.interceptor.CustomSignInterceptor;
import core.library.com.http.model.HttpHeaders;
import core.library.com.http.request.DeleteRequest;
import core.library.com.http.request.DownloadRequest;
import core.library.com.http.request.GetRequest;
import core.library.com.http.request.PostRequest;
import core.library.com.http.request.PutRequest;
import core.library.com.http.utils.HttpLog;
import core.library.com.http.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpRequst {
    /**
     * The shared instance, created on the first getInstall call and never replaced afterwards.
     */
    private static HttpRequst httprequst;
    private Application application;
    private String baseurl;
    /**
     * Timeouts, 60000 each by default. Init reads them, each go call reads them again, and
     * download reads the read and write values, so changes made after Init still apply to later
     * requests.
     */
    public int ReadTimeOut=60000;
    public int WriteTimeOut=60000;
    public int ConnectTimeout=60000;

    /**
     * Returns the shared instance, creating it when null; Init must still run once before requests
     * are made.
     */
    public static HttpRequst getInstall(){
        if (httprequst==null){
            httprequst=new HttpRequst();
        }return httprequst;
    }
    /**
     * Must run before go, since go checks the application stored here; it also sets EasyHttp's
     * global configuration, including the base URL.
     */
    public void Init(Application context, String baseurl){
        application=context;
        this.baseurl=baseurl;
        EasyHttp.init(context);
        EasyHttp.getInstance()
                .debug("RxEasyHttp", BuildConfig.DEBUG)
                .setReadTimeOut(ReadTimeOut)
                .setWriteTimeOut(WriteTimeOut)
                .setConnectTimeout(ConnectTimeout)//全局连接超时时间
                .setRetryCount(3)//默认网络不好自动重试3次
                .setRetryDelay(500)//每次延时500ms重试
                .setRetryIncreaseDelay(500)//每次延时叠加500ms
                .setBaseUrl(baseurl)//设置全局URL
                .setCacheDiskConverter(new SerializableDiskConverter())//默认缓存使用序列化转化
                .setCacheMaxSize(50 * 1024 * 1024)//设置缓存大小为50M
                .setCacheVersion(1)//全局缓存版本，维护时可换个版本号，缓存就失效了
                .setHostnameVerifier(new UnSafeHostnameVerifier(baseurl))
                .setCertificates()
                .addCommonHeaders(new HttpHeaders())
                .setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        .addInterceptor(new CustomSignInterceptor());
    }
    public class UnSafeHostnameVerifier implements HostnameVerifier {
        private String host;
        public UnSafeHostnameVerifier(String host) {
            this.host = host;
            HttpLog.i("###############\u3000UnSafeHostnameVerifier "+host);
        }
        @Override
        public boolean verify(String hostname, SSLSession session) {
            HttpLog.i("############### verify "+hostname+" "+ host);
            return host != null && !"".equals(host) && host.contains(hostname);
        }
    }

    /**
     * Shorthand for a POST with no params and the default token header.
     */
    public <T> HttpResponse go(final String url, final HttpResponse<T> completionHandler){
        return go(url,null,completionHandler);
    }
    /**
     * Defaults to POST with the default token header.
     */
    public <T> HttpResponse go(final String url, Map<String, ?> params,final HttpResponse<T> completionHandler){
        return go(url,params,null,Method.POST,completionHandler);
    }
    /**
     * Lets the caller choose the method; without caller headers, GET and POST add the token header
     * while PUT and DELETE send none.
     */
    public <T> HttpResponse go(final String url, Map<String, ?> params,Method method,final HttpResponse<T> completionHandler){
        return go(url,params,null,method,completionHandler);
    }
    public <T> HttpResponse go(final String url, Map<String, ?> params,HashMap<String, Object> heard, final HttpResponse<T> completionHandler){
        return go(url,params,heard,Method.POST,completionHandler);
    }


    /**
     * One Gson instance shared by every reply parse in this class.
     */
    private Gson gson=new Gson();
    /**
     * Holds only the disposable of the most recent go call, because each call overwrites it.
     */
    private Disposable Subscription;
    /**
     * Non-null while a download runs; download starts nothing new until onError or onComplete
     * resets it.
     */
    private DownloadRequest down;
    /**
     * Dispatches on method. OPTIONS, HEAD, PATCH, TRACE and CONNECT match no branch, so no request
     * is sent for them. completionHandler itself is returned, and results arrive through its
     * callbacks.
     */
    public <T> HttpResponse go(final String url, Map<String, ?> params,HashMap<String, Object> heard,final Method method,final  HttpResponse<T> completionHandler){
        // Only logs when Init was never called; the request is still built and sent.
        if(application==null){
            Logger.e("请先初始化网络请求框架");
        }
        if (method==Method.GET){
            GetRequest easy= EasyHttp.get(url);
            easy.readTimeOut(ReadTimeOut);
            easy.writeTimeOut(WriteTimeOut);
            easy.connectTimeout(ConnectTimeout);
            /**
             * 添加头
             */
            if (heard!=null){
                for (String key:heard.keySet()) {
                    easy.headers(key,String.valueOf(heard.get(key)));
                }
            }else {
                // Without caller headers, Authorization is "Bearer " plus the cached token; with
                // no token cached, string concatenation yields "Bearer null".
                HashMap<String, Object> headers = new HashMap<>();
                String tokne = (String) Cacher.get("token");
                // Logs whether a token exists, not its value.
                Logger.i("token present:" + (tokne != null));
                headers.put("Authorization", "Bearer " + tokne);
                for (String key : headers.keySet()) {
                    easy.headers(key, String.valueOf(headers.get(key)));
                }
            }
            /**
             * 添加参数
             */
            if (params!=null){
                for (String key:params.keySet()){
                    // Values go through String.valueOf, so a null value is sent as "null" and
                    // other objects as their toString.
                    easy.params(key,String.valueOf(params.get(key)));
                }
            }
            easy.sign(true);
            /**
             * 开始请求
             */
           Subscription= easy.execute(new CallBack<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ApiException e) {
                    // Any GET failure, not only an authorization failure, reaches the handler
                    // first and then logs the user out: the token is cleared, every activity is
                    // finished, and the login activity is started from the current activity.
                    Logger.e("------------onError"+e.getMessage());
                    completionHandler.onError(e,e.getMessage());
                    Cacher.set("token",null);
                    ActivityManager.getInstance().finishAllActivity();
                    Intent intent=new Intent();
                    intent.setClassName(ActivityManager.getInstance().getmCurrentActivity(),"elvivan.ai.LoginActivity");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityManager.getInstance().getmCurrentActivity().startActivity(intent);
                }

                @Override
                public void onSuccess(String json) {
                    Logger.e(url);
                    Logger.json(json);
                    // Raw JSON is delivered before parsing, so onGetJson still fires when parsing
                    // fails.
                    completionHandler.onGetJson(json);

                    try {
                        // The target type comes from the handler's generic superclass, so the
                        // handler must be a subclass with a concrete type argument, such as new
                        // HttpResponse<User>(){}. A raw subclass makes this cast throw, the catch
                        // below swallows it, and onResponse never runs.
                        Type mySuperClass = completionHandler.getClass().getGenericSuperclass();
                        Type entityClass = ((ParameterizedType) mySuperClass).getActualTypeArguments()[0];
                        T data = gson.fromJson(json, entityClass);

                        completionHandler.onResponse(data);
                        // A JSON array body would not parse as BaseModel, so list replies skip the
                        // logout check.
                        if (data.getClass().getName().equals("java.util.ArrayList")){
                            return;
                        }
                        BaseModel dataif=gson.fromJson(json,BaseModel.class);
                        // The body is parsed a second time as BaseModel. Status 401, or retCode
                        // -2282 or -1, logs out after onResponse has already run: {"status":401}
                        // delivers data and then opens the login screen.
                        if (dataif.getStatus()==401||dataif.getRetCode()==-2282||dataif.getRetCode()==-1) {
                            Cacher.set("token",null);
                            ActivityManager.getInstance().finishAllActivity();
                            Intent intent=new Intent();
                            intent.setClassName(ActivityManager.getInstance().getmCurrentActivity(),"elvivan.ai.LoginActivity");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityManager.getInstance().getmCurrentActivity().startActivity(intent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
        }else if (method==Method.POST){
            // Mirrors the GET branch step for step: timeouts, default or caller headers, params,
            // signing, then the same error and success handling.
            PostRequest easy= EasyHttp.post(url);
            easy.readTimeOut(ReadTimeOut);
            easy.writeTimeOut(WriteTimeOut);
            easy.connectTimeout(ConnectTimeout);
            /**
             * 添加头
             */
            if (heard!=null){
                for (String key:heard.keySet()) {
                    easy.headers(key,String.valueOf(heard.get(key)));
                }
            }else {
                HashMap<String, Object> headers = new HashMap<>();
                String tokne = (String) Cacher.get("token");
                headers.put("Authorization", "Bearer " + tokne);
                Logger.i("token present:" + (tokne != null));
                for (String key : headers.keySet()) {
                    easy.headers(key, String.valueOf(headers.get(key)));
                }
            }
            /**
             * 添加参数
             */
            if (params!=null){
                for (String key:params.keySet()){
                    easy.params(key,String.valueOf(params.get(key)));
                }
            }
            easy.sign(true);
            /**
             * 开始请求
             */
            Subscription=  easy.execute(new CallBack<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ApiException e) {
                    // Same logout on every failure as in the GET branch.
                    Logger.e("------------onError"+e.getMessage());
                    completionHandler.onError(e,e.getMessage());
                    Cacher.set("token",null);
                    ActivityManager.getInstance().finishAllActivity();
                    Intent intent=new Intent();
                    intent.setClassName(ActivityManager.getInstance().getmCurrentActivity(),"elvivan.ai.LoginActivity");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityManager.getInstance().getmCurrentActivity().startActivity(intent);
                }

                @Override
                public void onSuccess(String json) {
                    Logger.e(url);
                    Logger.json(json);
                    completionHandler.onGetJson(json);
                    try {
                        Type mySuperClass = completionHandler.getClass().getGenericSuperclass();
                        Type entityClass = ((ParameterizedType) mySuperClass).getActualTypeArguments()[0];
                        T data = gson.fromJson(json, entityClass);

                        completionHandler.onResponse(data);
                        if (data.getClass().getName().equals("java.util.ArrayList")){
                            return;
                        }
                        // Same second parse and logout codes as the GET branch.
                        BaseModel jsondata=gson.fromJson(json,BaseModel.class);

                        if (jsondata.getStatus()==401||jsondata.getRetCode()==-2282||jsondata.getRetCode()==-1) {
                            Cacher.set("token",null);
                            ActivityManager.getInstance().finishAllActivity();
                            Intent intent=new Intent();
                            intent.setClassName(ActivityManager.getInstance().getmCurrentActivity(),"elvivan.ai.LoginActivity");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityManager.getInstance().getmCurrentActivity().startActivity(intent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
        }else if (method==Method.PUT){
            // Unlike GET and POST, PUT adds only caller headers, with no default token header, and
            // neither its error nor its success path logs the user out.
            PutRequest easy= EasyHttp.put(url);
            /**
             * 添加参数
             */
            if (params!=null){
                for (String key:params.keySet()){
                    easy.params(key,String.valueOf(params.get(key)));
                }
            }
            if (heard!=null){
                for (String key:heard.keySet()) {
                    easy.headers(key,String.valueOf(heard.get(key)));
                }
            }
            easy.sign(true);
            easy.readTimeOut(ReadTimeOut);
            easy.writeTimeOut(WriteTimeOut);
            easy.connectTimeout(ConnectTimeout);
             Subscription= easy.execute(new CallBack<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ApiException e) {
                    Logger.e("------------onError"+e.getMessage());

                    // The error is only reported; the token and activities are left alone.
                    completionHandler.onError(e,e.getMessage());
                }

                @Override
                public void onSuccess(String json) {
                    Logger.e(url);
                    Logger.json(json);
                    completionHandler.onGetJson(json);
                    try {
                        Type mySuperClass = completionHandler.getClass().getGenericSuperclass();
                        Type entityClass = ((ParameterizedType) mySuperClass).getActualTypeArguments()[0];
                        T data = gson.fromJson(json, entityClass);
                        completionHandler.onResponse(data);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
        }else if (method==Method.DELETE){
            // Handled like PUT: caller headers only, no logout on error or on any reply code, and
            // the URL is not logged on success.
            DeleteRequest easy= EasyHttp.delete(url);
            /**
             * 添加参数
             */
            if (params!=null){
                for (String key:params.keySet()){
                    easy.params(key,String.valueOf(params.get(key)));
                }
            }
            if (heard!=null){
                for (String key:heard.keySet()) {
                    easy.headers(key,String.valueOf(heard.get(key)));
                }
            }
            easy.sign(true);
            easy.readTimeOut(ReadTimeOut);
            easy.writeTimeOut(WriteTimeOut);
            easy.connectTimeout(ConnectTimeout);
            Subscription=  easy.execute(new CallBack<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ApiException e) {
                    Logger.e("------------onError"+e.getMessage());
                    completionHandler.onError(e,e.getMessage());
                }

                @Override
                public void onSuccess(String json) {
                    Logger.json(json);
                    completionHandler.onGetJson(json);
                    try {
                        Type mySuperClass = completionHandler.getClass().getGenericSuperclass();
                        Type entityClass = ((ParameterizedType) mySuperClass).getActualTypeArguments()[0];
                        T data = gson.fromJson(json, entityClass);
                        completionHandler.onResponse(data);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
        }
        return completionHandler;
    }


    /**
     * Posts the file at path as the "file" param, with its name and a value from
     * Utils.getMD5Three; upload progress is only logged. Success is parsed the same way as in go,
     * but on error only the ProgressDialogCallBack base runs, so completionHandler hears only of
     * success.
     */
    public <T> void upload(String url, String path, final HttpResponse<T> completionHandler) {
        File file = new File(path);
        PostRequest post = EasyHttp.post(url);
        post.params("fileMd5", Utils.getMD5Three(path));
        post.params("fileName", file.getName());
        post.accessToken(true);
        post.timeStamp(true);
        post.params("file", file, new ProgressResponseCallBack() {
            @Override
            public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                Logger.e("*********bytesWritten"+bytesWritten);
                Logger.e("*********contentLength"+contentLength);
                Logger.e("*********done"+done);
            }
        });
        post.accessToken(true);
        post.timeStamp(true);
        post.execute(new ProgressDialogCallBack<String>(null,false,true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(String response) {
                completionHandler.onGetJson(response);
                try {
                    Type mySuperClass = completionHandler.getClass().getGenericSuperclass();
                    Type entityClass = ((ParameterizedType) mySuperClass).getActualTypeArguments()[0];
                    // Needs the same parameterized handler subclass as go; otherwise the exception
                    // is caught and onResponse is skipped.
                    T data = gson.fromJson(response, entityClass);
                    completionHandler.onResponse(data);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }
    /**
     * @param url 下载地址
     * @param savefilepath 存储地址
     * @param completionHandler 回调
     */
    public void download(String url,String savefilepath,String filename,final HttpResponse completionHandler){
        // Creates the save directory if it is missing, then starts a download only when none is
        // running; a call made while down is set is ignored, even for a different url.
        Logger.e("============地址："+savefilepath);
        if (!new File(savefilepath).exists()){
            new File(savefilepath).mkdirs();
        }
        if (down==null){
            down=EasyHttp.downLoad(url);
            down.savePath(savefilepath);
            down.saveName(filename);
            /**
             * readTimeOut：设置下载读取超时
             * writeTimeOut：设置下载写入超时
             */
        down.readTimeOut(ReadTimeOut);
        down.writeTimeOut(WriteTimeOut);

            /**
             * 执行下载任务
             */
            down.execute(new DownloadProgressCallBack<String>() {
                @Override
                public void onStart() {
                    // Signals the handler before any bytes arrive.
                    completionHandler.dwonLoadStart();
                }

                @Override
                public void onError(ApiException e) {
                    completionHandler.onError(e,e.getMessage());
                    // Clearing down here, and in onComplete, is what lets the next download call
                    // start.
                    down=null;
                }

                @Override
                public void update(long bytesRead, long contentLength, boolean done) {
                    // Runs on every progress update, so onDownLoadSuccess receives running byte
                    // counts, not only the final total.
                    completionHandler.onDownLoadSuccess(bytesRead,contentLength,done);

                }

                @Override
                public void onComplete(String path) {
                    // Hands over the saved file's path returned by the download.
                    completionHandler.onComplete(path);
                    down=null;
                }
            });
        }

    }

    public void ondestory(){
    }


}
