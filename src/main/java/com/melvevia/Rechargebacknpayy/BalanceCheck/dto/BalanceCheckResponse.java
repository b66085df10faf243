package com.melvevia.Rechargebacknpayy.BalanceCheck.dto;

/**
 * Reply holding a response status and a message.
 */
public class BalanceCheckResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
