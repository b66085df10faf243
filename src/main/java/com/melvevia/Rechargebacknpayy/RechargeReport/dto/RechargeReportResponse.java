package com.melvevia.Rechargebacknpayy.RechargeReport.dto;

/**
 * Reply holding a response status and a message.
 */
public class RechargeReportResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
