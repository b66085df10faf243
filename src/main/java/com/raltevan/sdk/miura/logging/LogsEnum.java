package com.raltevan.sdk.miura.logging;

/** Labels of the entries in a command log. */
public enum LogsEnum {
	log_request_command, log_request
}
