/*
 * Holds one recharge plan as three plain strings. RechargeTypeAdapter reads them through the
 * getters and shows each plan as one row.
 */
package com.melvevia.Rechargebacknpayy.BrowsePlan.dto;

/**
 * One recharge plan: its type, amount and description.
 */
public class OperatorDetail {

    private String RechargeType;
    /**
     * The amount is text, not a number; the adapter puts the currency string in front of it.
     */
    private String RechargeAmount;
    private String RechargeDescription;

    public String getRechargeType() {
        return RechargeType;
    }

    public String getRechargeAmount() {
        return RechargeAmount;
    }

    public String getRechargeDescription() {
        return RechargeDescription;
    }
}
