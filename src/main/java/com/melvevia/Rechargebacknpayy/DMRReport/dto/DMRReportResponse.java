package com.melvevia.Rechargebacknpayy.DMRReport.dto;

/**
 * Reply holding a response status and a message.
 */
public class DMRReportResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
