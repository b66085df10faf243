package com.melvevia.Rechargebacknpayy.ROffer.dto;

/**
 * Reply holding a response status and a message.
 */
public class ROfferResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
