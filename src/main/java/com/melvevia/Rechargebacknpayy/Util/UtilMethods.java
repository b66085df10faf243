package com.melvevia.Rechargebacknpayy.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

/**
 * Shared helpers: network check, an OK dialog and the stored mobile number.
 */
public enum UtilMethods {
    INSTANCE;

    private static final String PREFS = "RechargePrefs";
    private static final String MOBILE_NUMBER = "mobileNumber";

    public boolean isNetworkAvialable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows title and message with an OK button that closes the dialog. The type is not used.
     */
    public void dialogOk(Context context, String title, String message, int type) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void setMobileNumber(Context context, String number) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(MOBILE_NUMBER, number).apply();
    }
}
