/*
 * Callback base class for WsManager events. Every method is an empty default, so a subclass
 * overrides only what it needs. onReconnect is called just before each scheduled reconnect
 * attempt.
 */
package core.library.com.http.wsSocket.listener;

import okhttp3.Response;

/**
 * Events of a WsManager connection, called on the main thread. Override the ones needed.
 */
public abstract class WsStatusListener {

    public void onOpen(Response response) {
    }

    public void onMessage(String text) {
    }

    public void onReconnect() {
    }

    public void onClosing(int code, String reason) {
    }

    public void onClosed(int code, String reason) {
    }

    public void onFailure(Throwable t, Response response) {
    }
}
