package com.raltevan.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's data, kept in the SDK's shared preferences: the current login id, the user
 * id stored under each login id, the token stored under user id + "token", and the merchant id.
 */
public class SharedPreferenceDataUtil {

	public static final String PREFS_NAME = "raltevan_sdk";
	public static final String CURRENT_USER_LOGIN_ID = "currentUserLoginId";
	public static final String MERCHANT_ID = "merchantId";

	private final SharedPreferences prefs;

	public SharedPreferenceDataUtil(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public String getCurrentUserLoginId() {
		return prefs.getString(CURRENT_USER_LOGIN_ID, null);
	}

	public String getUserIdByEmailOrMobileNo(String loginId) {
		return prefs.getString(loginId, null);
	}

	public String getToken(String key) {
		return prefs.getString(key, null);
	}

	public String getMerchantId() {
		return prefs.getString(MERCHANT_ID, null);
	}
}
