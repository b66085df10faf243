package com.melvevia.Rechargebacknpayy.BrowsePlan.dto;

import java.util.ArrayList;

/**
 * Reply of RechargePlans: a status, a message and the plans in OperatorDetail.
 */
public class ResponsePlan {

    private String RESPONSESTATUS;
    private String message;
    private ArrayList<OperatorDetail> OperatorDetail;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<OperatorDetail> getOperatorDetail() {
        return OperatorDetail;
    }
}
