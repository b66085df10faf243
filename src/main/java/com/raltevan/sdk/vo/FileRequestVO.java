package com.raltevan.sdk.vo;

/** Request for files from the host. */
public class FileRequestVO {
}
