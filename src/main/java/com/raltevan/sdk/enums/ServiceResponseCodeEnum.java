/*
 * Maps HTTP status codes to their standard reason phrases. Each constant is named S plus the
 * three-digit code because a Java name cannot start with a digit. A caller can look one up with
 * valueOf("S" + status). valueOf throws IllegalArgumentException for a code that is not listed,
 * such as 306 or 418.
 */
package com.raltevan.sdk.enums;

/**
 * The standard HTTP status texts, looked up as "S" + status code; toString gives the code and text.
 */
public enum ServiceResponseCodeEnum {

	S100("Continue"), S101("Switching Protocols"), S102("Processing"), S103("Early Hints"),
	S200("OK"), S201("Created"), S202("Accepted"), S203("Non-Authoritative Information"), S204("No Content"),
	S205("Reset Content"), S206("Partial Content"), S207("Multi-Status"), S208("Already Reported"), S226("IM Used"),
	S300("Multiple Choices"), S301("Moved Permanently"), S302("Found"), S303("See Other"), S304("Not Modified"),
	S305("Use Proxy"), S307("Temporary Redirect"), S308("Permanent Redirect"),
	S400("Bad Request"), S401("Unauthorized"), S402("Payment Required"), S403("Forbidden"), S404("Not Found"),
	S405("Method Not Allowed"), S406("Not Acceptable"), S407("Proxy Authentication Required"), S408("Request Timeout"),
	S409("Conflict"), S410("Gone"), S411("Length Required"), S412("Precondition Failed"), S413("Content Too Large"),
	S414("URI Too Long"), S415("Unsupported Media Type"), S416("Range Not Satisfiable"), S417("Expectation Failed"),
	S421("Misdirected Request"), S422("Unprocessable Content"), S423("Locked"), S424("Failed Dependency"),
	S425("Too Early"), S426("Upgrade Required"), S428("Precondition Required"), S429("Too Many Requests"),
	S431("Request Header Fields Too Large"), S451("Unavailable For Legal Reasons"),
	S500("Internal Server Error"), S501("Not Implemented"), S502("Bad Gateway"), S503("Service Unavailable"),
	S504("Gateway Timeout"), S505("HTTP Version Not Supported"), S506("Variant Also Negotiates"),
	S507("Insufficient Storage"), S508("Loop Detected"), S510("Not Extended"), S511("Network Authentication Required");

	/**
	 * Holds only the reason phrase; the number lives in the constant's name.
	 */
	private final String text;

	ServiceResponseCodeEnum(String text) {
		this.text = text;
	}

	/**
	 * Drops the leading S from the name, so S404 gives "404 Not Found".
	 */
	@Override
	public String toString() {
		return name().substring(1) + " " + text;
	}
}
