package com.melvevia.Rechargebacknpayy.Register.dto;

/**
 * Reply holding a response status and a message.
 */
public class RegisterResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
