/*
 * Manages one WebSocket connection and reconnects it. startConnect clears the manual-close flag
 * and opens the socket through buildConnect. OkHttp then calls mWebSocketListener on its own
 * thread, where status and socket are updated directly and every event is re-posted to the
 * WsStatusListener through a main-looper Handler. On failure, tryReconnect schedules
 * reconnectRunnable on that Handler, unless reconnecting is off or stopConnect was called.
 * stopConnect cancels any pending reconnect and closes the socket.
 */
package core.library.com.http.wsSocket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import core.library.com.http.utils.HttpLog;
import core.library.com.http.wsSocket.listener.WsStatusListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * One OkHttp WebSocket connection to wsUrl. Events go to the WsStatusListener on the main thread.
 * After a failure that stopConnect did not cause, it reconnects (when needReconnect) with a wait
 * that grows by 10 s per attempt up to 120 s.
 */
public class WsManager {
    /**
     * The status only moves DISCONNECTED → CONNECTING → CONNECTED and back to DISCONNECTED. It is
     * changed through the synchronized setCurrentStatus.
     */
    private static final int DISCONNECTED = -1;
    private static final int CONNECTING = 0;
    private static final int CONNECTED = 1;
    private static final int RECONNECT_INTERVAL = 10 * 1000;
    private static final long RECONNECT_MAX_TIME = 120 * 1000;

    private final Context mContext;
    private final String wsUrl;
    private final boolean isNeedReconnect;
    private OkHttpClient mOkHttpClient;
    private WebSocket mWebSocket;
    private WsStatusListener wsStatusListener;
    private int mCurrentStatus = DISCONNECTED;
    /**
     * Set by stopConnect and cleared by startConnect. While set, failures do not schedule a
     * reconnect.
     */
    private boolean isManualClose;
    /**
     * Counts reconnect attempts since the last successful open or disconnect, and sets the next
     * wait.
     */
    private int reconnectCount = 0;
    /**
     * Uses the main looper, so listener events and reconnect attempts run on the main thread
     * whatever thread OkHttp reports from.
     */
    private final Handler wsMainHandler = new Handler(Looper.getMainLooper());

    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (wsStatusListener != null) {
                wsStatusListener.onReconnect();
            }
            // buildConnect ignores this call if a connection is already open or being opened.
            buildConnect();
        }
    };

    private final WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(final WebSocket webSocket, final Response response) {
            // State is updated on OkHttp's thread before the event is posted, so isWsConnected is
            // already true when the listener's onOpen runs.
            mWebSocket = webSocket;
            setCurrentStatus(CONNECTED);
            // A successful open resets the count, so the next failure retries at once (delay 0).
            reconnectCount = 0;
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) wsStatusListener.onOpen(response);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) wsStatusListener.onMessage(text);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, final int code, final String reason) {
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) wsStatusListener.onClosing(code, reason);
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            // Clearing the socket makes sendMessage return false from now on.
            mWebSocket = null;
            setCurrentStatus(DISCONNECTED);
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) wsStatusListener.onClosed(code, reason);
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
            mWebSocket = null;
            setCurrentStatus(DISCONNECTED);
            // The reconnect is scheduled before the failure event is posted. Both go to the main
            // Handler, so onFailure runs before the delayed onReconnect.
            tryReconnect();
            wsMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) wsStatusListener.onFailure(t, response);
                }
            });
        }
    };

    private WsManager(Builder builder) {
        mContext = builder.mContext;
        wsUrl = builder.wsUrl;
        isNeedReconnect = builder.needReconnect;
        mOkHttpClient = builder.mOkHttpClient;
    }

    public void setWsStatusListener(WsStatusListener wsStatusListener) {
        this.wsStatusListener = wsStatusListener;
    }

    public synchronized boolean isWsConnected() {
        return mCurrentStatus == CONNECTED;
    }

    private synchronized void setCurrentStatus(int currentStatus) {
        this.mCurrentStatus = currentStatus;
    }

    public void startConnect() {
        isManualClose = false;
        buildConnect();
    }

    public void stopConnect() {
        isManualClose = true;
        disconnect();
    }

    private synchronized void buildConnect() {
        // This guard stops a second socket from being opened while one is open or still
        // connecting. Because the method is synchronized, the check and the status change happen
        // together.
        if (mCurrentStatus == CONNECTED || mCurrentStatus == CONNECTING) return;
        setCurrentStatus(CONNECTING);
        if (mOkHttpClient == null) {
            // Created only when no client came from the Builder, and kept for later reconnects.
            mOkHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true).build();
        }
        Request request = new Request.Builder().url(wsUrl).build();
        mWebSocket = mOkHttpClient.newWebSocket(request, mWebSocketListener);
    }

    private void tryReconnect() {
        if (!isNeedReconnect || isManualClose) return;
        // Example: attempts 0, 1, 2 wait 0, 10 000 and 20 000 ms. From the 13th attempt on (count
        // 12, 12 × 10 000 = 120 000) the wait stays at 120 000 ms.
        long delay = Math.min((long) reconnectCount * RECONNECT_INTERVAL, RECONNECT_MAX_TIME);
        reconnectCount++;
        HttpLog.i("WsManager reconnect in " + delay + "ms");
        // Removing any earlier runnable first means at most one reconnect is ever pending.
        wsMainHandler.removeCallbacks(reconnectRunnable);
        wsMainHandler.postDelayed(reconnectRunnable, delay);
    }

    private void disconnect() {
        wsMainHandler.removeCallbacks(reconnectRunnable);
        // The pending reconnect is cancelled and the count reset before the status check, so this
        // happens even when already disconnected.
        reconnectCount = 0;
        if (mCurrentStatus == DISCONNECTED) return;
        if (mWebSocket != null) {
            // Code 1000 is the normal-closure code. close returns false when the socket is already
            // closing or cancelled, and then cancel drops it at once.
            boolean isClosed = mWebSocket.close(1000, "normal close");
            if (!isClosed) {
                mWebSocket.cancel();
            }
        }
        // The status becomes DISCONNECTED right away, without waiting for onClosed.
        setCurrentStatus(DISCONNECTED);
    }

    /**
     * Sends a text frame; false when not connected or the frame was not queued.
     */
    public boolean sendMessage(String msg) {
        // The status check uses the synchronized getter. A null message is refused rather than
        // handed to OkHttp.
        if (mWebSocket == null || !isWsConnected() || msg == null) return false;
        boolean isSend = mWebSocket.send(msg);
        if (!isSend) {
            // A send that is refused (the socket is closing, or its outgoing buffer is full) also
            // schedules a reconnect when reconnecting is on.
            tryReconnect();
        }
        return isSend;
    }

    public static final class Builder {
        private final Context mContext;
        private String wsUrl;
        /**
         * Reconnecting is on unless needReconnect(false) is called.
         */
        private boolean needReconnect = true;
        private OkHttpClient mOkHttpClient;

        public Builder(Context val) {
            mContext = val;
        }

        public Builder wsUrl(String val) {
            wsUrl = val;
            return this;
        }

        public Builder client(OkHttpClient val) {
            mOkHttpClient = val;
            return this;
        }

        public Builder needReconnect(boolean val) {
            needReconnect = val;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
