package com.raltevan.sdk.vo;

/** Credentials that every request to the payment host carries. */
public class BaseVO {

	private String userId;
	private String token;
	private String merchantId;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
}
