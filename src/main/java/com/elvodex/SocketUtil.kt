/*
 * Keeps one shared WebSocket built from a caller-supplied WsManager builder and sends every
 * lifecycle event and incoming text to a single string callback. init must run first, because
 * until it builds the manager send returns false. When keepSend is positive, each open starts a
 * Timer that sends a JSON ping every keepSend milliseconds. The timer and the manager live on the
 * singleton, and stopConnect tears both down; the closing callback also calls it.
 */
package com.elvodex

import android.text.TextUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import core.library.com.http.wsSocket.WsManager
import core.library.com.http.wsSocket.listener.WsStatusListener
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.Timer
import java.util.TimerTask

class SocketUtil private constructor() {
    companion object {
        var Action_Closed = "Socket_Action_Closed"
        var default_command = "ping"
        var closeOnSendFailed = true
        val instance = SocketUtil()
        private val gson = Gson()
        /**
         * Heartbeat period in milliseconds, where 0 or less disables it because onOpen only
         * schedules it when positive; for example, 30000 sends the first ping 30 s after open and
         * then one every 30 s.
         */
        var keepSend: Long = 0L
    }

    var wsManager: WsManager? = null
    var timer: Timer? = null

    /**
     * Builds {"action":command}, for example {"action":"ping"} by default; if serialization
     * throws, it yields an empty string, which send rejects.
     */
    fun createMessage(command: String = default_command) = try {
        gson.toJson(HashMap<String, String>().apply {
            put("action", command)
        })

    } catch (ex: Exception) {
        ""
    }

    @Synchronized
    fun init(callbackFail: Boolean = false, wsManagerBuilder: WsManager.Builder, wsStatusHandler: (response: String) -> Unit) {
        wsManager = wsManagerBuilder.client(OkHttpClient.Builder().build()).build().apply {
            setWsStatusListener(object : WsStatusListener() {
                override fun onOpen(response: Response?) {
                    Logger.e("WsStatusListener: onOpen")
                    super.onOpen(response)
                    if (keepSend > 0) {
                        setKeepSend()
                    }

                    wsStatusHandler.invoke("onOpen")
                }

                override fun onMessage(text: String?) {
                    super.onMessage(text)
                    text?.also {
                        wsStatusHandler.invoke(it)
                    }
                }

                // Stops the link and the heartbeat before reporting, so the handler gets
                // Action_Closed here and again from onClosed if that follows.
                override fun onClosing(code: Int, reason: String?) {
                    super.onClosing(code, reason)
                    try {
                        this@SocketUtil.stopConnect()
                        wsStatusHandler.invoke(Action_Closed)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    Logger.e("WsStatusListener: onClosing:$code, $reason")
                }

                override fun onClosed(code: Int, reason: String?) {
                    super.onClosed(code, reason)
                    stopAutoTask()
                    reason?.also {
                        wsStatusHandler.invoke(it)
                    }
                    wsStatusHandler.invoke(Action_Closed)
                    Logger.e("WsStatusListener: onClosed:$code, $reason")
                }

                override fun onFailure(t: Throwable?, response: Response?) {
                    super.onFailure(t, response)
                    stopAutoTask()
                    // Failures reach the handler only when init got callbackFail true; otherwise
                    // they are only logged, and the heartbeat stops either way.
                    if (t != null && callbackFail) {
                        wsStatusHandler.invoke(t.toString())
                    }

                    Logger.e("WsStatusListener: onFailure:$t")
                }
            })
        }
        wsManager!!.startConnect()
    }

    private fun setKeepSend() {
        // Cancels any earlier timer first, so a reopen never leaves two heartbeats running.
        stopAutoTask()
        timer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's own thread; a failed send closes the link only while
                    // closeOnSendFailed is true.
                    val send = send(createMessage())
                    if (!send && closeOnSendFailed) {
                        stopConnect()
                    }
                }
            }, keepSend, keepSend)
        }
    }

    private fun stopAutoTask() {
        if (timer != null) {
            try {
                timer!!.cancel()
            } catch (ex: Exception) {
            }
            timer = null
        }
    }

    fun send(msg: String?): Boolean {

        if (TextUtils.isEmpty(msg)) {
            return false
        }
        if (wsManager == null) {
            return false
        }

        // A link that is not connected starts a reconnect, then the message goes to sendMessage
        // straight away and its result is returned.
        if (!wsManager!!.isWsConnected) {
            wsManager!!.startConnect()
        }

        val send = wsManager!!.sendMessage(msg)
        Logger.e("Socket send:$msg\n $send")

        return send
    }

    fun stopConnect() {
        wsManager?.let {
            if (it.isWsConnected) {
                it.stopConnect()
            }
        }
        stopAutoTask()
    }
}
