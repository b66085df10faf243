package com.melvevia.Rechargebacknpayy.Util.dto;

/**
 * Reply holding a response status and a message.
 */
public class ServicesResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
