/*
 * Holds one MPOS transaction row as six strings that are read only through getters. The class has
 * no setters and no constructor arguments, so each field stays null unless something outside this
 * class fills it.
 */
package com.melvevia.Rechargebacknpayy.Aeps.dto;

/**
 * One transaction of the Mpostransactions Ledger, read by AepsTransactionAdapter.
 */
public class MposTransaction {

    private String status;
    /**
     * The amount is text, so any arithmetic on it needs parsing first.
     */
    private String amount;
    private String terminalid;
    private String cardnumber;
    private String paymentid;
    private String transactiontype;

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getTerminalid() {
        return terminalid;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public String getPaymentid() {
        return paymentid;
    }

    public String getTransactiontype() {
        return transactiontype;
    }
}
