/*
 * Holds one reply carrying a status string, a message and a list of transactions, through plain
 * getters and setters with no checks. Every field stays null until set, and the list setter keeps
 * the given list itself.
 */
package com.melvevia.Rechargebacknpayy.Aeps.dto;

import java.util.ArrayList;

public class MposTransactionResponse {

    private String RESPONSESTATUS;
    private String message;
    private ArrayList<MposTransaction> Ledger;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String RESPONSESTATUS) {
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<MposTransaction> getLedger() {
        return Ledger;
    }

    public void setLedger(ArrayList<MposTransaction> ledger) {
        Ledger = ledger;
    }
}
