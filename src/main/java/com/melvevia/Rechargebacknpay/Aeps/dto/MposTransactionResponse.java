/*
 * Carries a transaction-list response: a status string, a message and a list of MposTransaction
 * entries, each held in a field with a plain getter and setter and no checks.
 */
package com.melvevia.Rechargebacknpay.Aeps.dto;

import com.melvevia.Rechargebacknpayy.Aeps.dto.MposTransaction;

import java.util.ArrayList;

public class MposTransactionResponse {
    private ArrayList<MposTransaction> Ledger;
    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return this.RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String RESPONSESTATUS) {
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the held reference, which is null until it is set.
     */
    public ArrayList<MposTransaction> getLedger() {
        return this.Ledger;
    }

    public void setLedger(ArrayList<MposTransaction> ledger) {
        this.Ledger = ledger;
    }
}
