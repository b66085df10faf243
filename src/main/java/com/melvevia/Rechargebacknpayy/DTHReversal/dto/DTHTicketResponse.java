package com.melvevia.Rechargebacknpayy.DTHReversal.dto;

/**
 * Reply holding a response status and a message.
 */
public class DTHTicketResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
