package com.melvevia.Rechargebacknpayy.DisputeReport.dto;

/**
 * Reply holding a response status and a message.
 */
public class DisputeResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
