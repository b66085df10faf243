package com.raltevan.sdk.miura.request;

/** Card data sent to the host for online authorisation. */
public class HostRequest {

	private String isFallbackTransaction;

	public String getIsFallbackTransaction() {
		return isFallbackTransaction;
	}

	public void setIsFallbackTransaction(String isFallbackTransaction) {
		this.isFallbackTransaction = isFallbackTransaction;
	}
}
