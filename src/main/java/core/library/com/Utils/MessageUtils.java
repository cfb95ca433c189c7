/*
 * An EventBus message carrying a single string key. SendEcenBusMessage posts it to the default
 * bus, which delivers it to every registered subscriber for this type.
 */
package core.library.com.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * A keyed EventBus event; the subscribers (BaseActivity/BaseFragment.onEvent) switch on meskey.
 */
public class MessageUtils {
    public String meskey;

    public MessageUtils(String meskey) {
        this.meskey = meskey;
    }

    public static MessageUtils getInstance(String meskey) {
        return new MessageUtils(meskey);
    }

    public void SendEcenBusMessage() {
        EventBus.getDefault().post(this);
    }
}
