package com.melvevia.Rechargebacknpayy.DMR.dto;

/**
 * Reply holding a response status and a message.
 */
public class LoginSenderResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
