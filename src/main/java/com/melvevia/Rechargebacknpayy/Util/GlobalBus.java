package com.melvevia.Rechargebacknpayy.Util;

import org.greenrobot.eventbus.EventBus;

/**
 * The one event bus that screens post to and subscribe on.
 */
public class GlobalBus {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
