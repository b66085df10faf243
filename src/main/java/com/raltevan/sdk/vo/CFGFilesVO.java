package com.raltevan.sdk.vo;

/** Request for configuration file updates. */
public class CFGFilesVO {
}
