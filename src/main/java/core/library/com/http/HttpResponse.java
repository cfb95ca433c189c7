/*
 * Callback base for HttpRequst: every method is an empty default, subclasses override what they
 * need, and T sets the Gson target.
 */
package core.library.com.http;

abstract public class HttpResponse<T>{
    public void onResponse(T data){

    }
    public void onError(Exception ex, String message){

    }
    public void onResponse(float progress,T data){

    }
    public void onGetJson(String json){}

    public void onDownLoadSuccess(long bytesRead,long contentLength,boolean done){}
    public void onComplete(String path){}
    public void dwonLoadStart(){}
}
