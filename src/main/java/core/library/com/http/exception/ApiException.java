/*
 * The exception type that callbacks receive, holding an int code besides the message and cause.
 */
package core.library.com.http.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * The one error type the callbacks receive: a failed HTTP status, a network failure or a local
 * error, with a code (the HTTP status where there is one).
 */
public class ApiException extends Exception {
    public static final int UNKNOWN = 1000;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    private final int code;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        Throwable cause = getCause();
        // A wrapped exception's own message wins; without one, its toString is used, so a bare
        // ConnectException gives "java.net.ConnectException".
        if (cause != null) {
            return cause.getMessage() != null ? cause.getMessage() : cause.toString();
        }
        return super.getMessage();
    }

    public static ApiException handleException(Throwable e) {
        // Maps any failure to an ApiException. An existing one is returned unchanged, a timeout
        // becomes TIMEOUT_ERROR (1003), a refused connection or unresolved host becomes
        // NETWORK_ERROR (1002), and everything else becomes UNKNOWN (1000).
        if (e instanceof ApiException) return (ApiException) e;
        if (e instanceof SocketTimeoutException) return new ApiException(e, TIMEOUT_ERROR);
        if (e instanceof ConnectException || e instanceof UnknownHostException) return new ApiException(e, NETWORK_ERROR);
        return new ApiException(e, UNKNOWN);
    }
}
