// Stand-in for iFlytek MSC ErrorCode: result codes of the speech recognizer.
package com.iflytek.cloud;

public final class ErrorCode {

    public static final int SUCCESS = 0;
    /** No recognition service on the device. */
    public static final int ERROR_ENGINE_INIT_FAIL = 20021;

    private ErrorCode() {
    }
}
