package com.raltevan.sdk.vo;

/** Login request body. */
public class LoginRequestVO {
}
