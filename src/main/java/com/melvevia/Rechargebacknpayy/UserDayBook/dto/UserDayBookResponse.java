package com.melvevia.Rechargebacknpayy.UserDayBook.dto;

/**
 * Reply holding a response status and a message.
 */
public class UserDayBookResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
