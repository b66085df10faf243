package com.raltevan.sdk.enums;

/**
 * HTTP status texts, looked up as "S" + status code; toString gives the text.
 */
public enum ServiceResponseCodeEnum {

	S201("Created"), S202("Accepted"), S204("No Content"),
	S301("Moved Permanently"), S302("Found"), S303("See Other"), S304("Not Modified"), S307("Temporary Redirect"),
	S400("Bad Request"), S401("Unauthorized"), S403("Forbidden"), S404("Not Found"), S405("Method Not Allowed"),
	S406("Not Acceptable"), S408("Request Timeout"), S409("Conflict"), S415("Unsupported Media Type"),
	S500("Internal Server Error"), S501("Not Implemented"), S502("Bad Gateway"), S503("Service Unavailable"),
	S504("Gateway Timeout");

	private final String text;

	ServiceResponseCodeEnum(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return name().substring(1) + " " + text;
	}
}
