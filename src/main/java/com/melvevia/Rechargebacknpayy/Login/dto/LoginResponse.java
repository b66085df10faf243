package com.melvevia.Rechargebacknpayy.Login.dto;

/**
 * Reply holding a response status and a message.
 */
public class LoginResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
