/*
 * Request body for one transaction. It adds a transaction id, invoice number, payment type,
 * customer details and host request data to the BaseVO credentials. It has setters but no getters,
 * so its values are reached only through reflection-based serialisation such as Gson.
 */
package com.raltevan.sdk.vo;

import com.raltevan.sdk.miura.request.HostRequest;

/** A transaction request to the payment host. */
public class TransactionVO extends BaseVO {

	/**
	 * This is a primitive long, so an id that was never set is 0 rather than null.
	 */
	private long transactionId;
	private String merchantRefInvoiceNo;
	private String paymentType;
	private CustomerDetailsVO customerDetails;
	private HostRequest hostRequest;

	public void setTransactionId(long transactionId) {
		this.transactionId = transactionId;
	}

	public void setMerchantRefInvoiceNo(String merchantRefInvoiceNo) {
		this.merchantRefInvoiceNo = merchantRefInvoiceNo;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public void setCustomerDetails(CustomerDetailsVO customerDetails) {
		this.customerDetails = customerDetails;
	}

	public void setHostRequest(HostRequest hostRequest) {
		this.hostRequest = hostRequest;
	}
}
