/*
 * Abstract receiver for one request's lifecycle, typed by the result handed to onSuccess;
 * subclasses implement all four methods.
 */
package core.library.com.http.callback;

import core.library.com.http.exception.ApiException;

/**
 * Result of one request, delivered on the Android main thread: onStart when it is sent, then
 * onSuccess and onCompleted, or onError.
 */
public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
