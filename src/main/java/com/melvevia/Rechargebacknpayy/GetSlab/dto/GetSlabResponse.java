package com.melvevia.Rechargebacknpayy.GetSlab.dto;

/**
 * Reply holding a response status and a message.
 */
public class GetSlabResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
