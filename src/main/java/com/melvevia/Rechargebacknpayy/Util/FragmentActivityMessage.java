package com.melvevia.Rechargebacknpayy.Util;

/**
 * An event on GlobalBus: a message and a tag saying what it is (e.g. "retailernumber").
 */
public class FragmentActivityMessage {

    private String message;
    private String from;

    public FragmentActivityMessage(String message, String from) {
        this.message = message;
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public String getFrom() {
        return from;
    }
}
