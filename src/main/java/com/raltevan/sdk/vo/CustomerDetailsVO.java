package com.raltevan.sdk.vo;

/** Customer details sent with an online authorisation. */
public class CustomerDetailsVO {
}
