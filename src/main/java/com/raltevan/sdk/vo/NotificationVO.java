package com.raltevan.sdk.vo;

/** SMS/e-mail receipt request body. */
public class NotificationVO {
}
