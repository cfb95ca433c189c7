/*
 * Distinct int codes for a permission check and five recording events, offset from 10000 so that
 * they run from 10001 to 10006.
 */
package elvivan.ai.utils;

public class NotifyConstantsUtils {

    private  static final int BASE_NOTIFY=10000;

    public static final int NOTIFY_CHECK_PERMISSION=BASE_NOTIFY+1;

    public static final int NOTIFY_RECORD_END=BASE_NOTIFY+2;

    public static final int NOTIFY_RECORD_START=BASE_NOTIFY+3;

    public static final int NOTIFY_RECORD_TIMING=BASE_NOTIFY+4;

    public static final int NOTIFY_RECORD_CHECK=BASE_NOTIFY+5;

    public static final int NOTIFY_RECORD_OPERATE=BASE_NOTIFY+6;
}
