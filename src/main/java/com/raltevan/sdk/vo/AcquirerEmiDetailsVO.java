package com.raltevan.sdk.vo;

/** An EMI bank or one of its EMI offers, as the host lists them. */
public class AcquirerEmiDetailsVO extends BaseVO {

	private String bankName;
	private double transactionAmount;

	public String getBankName() {
		return bankName;
	}

	public void setTransactionAmount(double transactionAmount) {
		this.transactionAmount = transactionAmount;
	}
}
