package com.raltevan.sdk.miura.logging;

/** One labelled entry of a command log. */
public class Log {

	private final LogsEnum type;
	private final String value;

	public Log(LogsEnum type, String value) {
		this.type = type;
		this.value = value;
	}

	public LogsEnum getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
