package com.raltevan.sdk.vo;

/** Remote key injection request body. */
public class RkiVO {
}
