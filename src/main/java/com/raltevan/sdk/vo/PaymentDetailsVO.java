package com.raltevan.sdk.vo;

/** One transaction record as the host returns it. */
public class PaymentDetailsVO {

	private long transactionId;
	private String status;

	public long getTransactionId() {
		return transactionId;
	}

	public String getStatus() {
		return status;
	}
}
