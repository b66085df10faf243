package com.raltevan.sdk.interfaces;

/** Marker shared by the payment calls; the SDK reads no constant from it. */
public interface PaymentTransactionConstants {
}
