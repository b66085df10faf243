package com.melvevia.Rechargebacknpayy.FundRecReport.dto;

/**
 * Reply holding a response status and a message.
 */
public class FundRecResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
