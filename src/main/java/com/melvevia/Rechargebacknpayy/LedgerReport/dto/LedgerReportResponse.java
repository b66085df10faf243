package com.melvevia.Rechargebacknpayy.LedgerReport.dto;

/**
 * Reply holding a response status and a message.
 */
public class LedgerReportResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
