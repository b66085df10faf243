package com.melvevia.Rechargebacknpayy.Util.dto;

/**
 * Reply holding a response status and a message.
 */
public class KeyUpdateResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
