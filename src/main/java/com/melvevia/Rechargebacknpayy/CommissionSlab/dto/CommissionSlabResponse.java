package com.melvevia.Rechargebacknpayy.CommissionSlab.dto;

/**
 * Reply holding a response status and a message.
 */
public class CommissionSlabResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
