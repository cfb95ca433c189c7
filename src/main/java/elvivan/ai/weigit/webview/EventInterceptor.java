package elvivan.ai.weigit.webview;

/**
 * Callers use the return value to decide whether the default action runs.
 */
interface EventInterceptor {
    /**
     * true: intercept,do't perform the default action
     * false: don't intercept,perform the default action
     */
    boolean event();
}
