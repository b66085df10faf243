/*
 * Pairs each SDK failure with a short code and a readable message. The first digit of the code
 * groups the failures: E1xx for Bluetooth and the card reader, E2xx for SHA-512 hashing and E3xx
 * for service calls.
 */
package com.raltevan.sdk.enums;

/**
 * Error codes raised by the SDK; toString gives "code: message".
 */
public enum ErrorCodeEnum {

	BLUETOOTH_DOES_NOT_SUPPORT_EXCEPTION("E101", "Bluetooth is not supported on this device"),
	BLUETOOTH_MAC_ADDRESS_INVALID_EXCEPTION("E102", "Card reader MAC address is invalid"),
	CARD_READER_STATE_BOND_BONDING_EXCEPTION("E103", "Card reader is still bonding"),
	CARD_READER_STATE_BOND_NONE_EXCEPTION("E104", "Card reader is not paired"),
	BLUETOOTH_ILLEGAL_STATE_EXCEPTION("E105", "Bluetooth is in an illegal state"),
	BLUETOOTH_IO_EXCEPTION("E106", "Bluetooth connection failed"),
	BLUETOOTH_IO_EXCEPTION_AFTER_APPLICATION_SLEEP_INTERRUPTED_EXCEPTION("E107", "Bluetooth connection failed and the wait was interrupted"),
	SHAH_512_HASH_NULL_POINTER_EXCEPTION("E201", "Text to hash is null"),
	SHAH_512_HASH_NO_SUCH_ALGORITHM_EXCEPTION("E202", "SHA-512 is not available"),
	URL_IS_INVALID("E301", "Service URL is invalid"),
	SERVER_CONNECTION_TIMEOUT_EXCEPTION("E302", "Server connection timed out"),
	CLIENT_PROTOCOL_EXCEPTION("E303", "HTTP protocol error"),
	INTERRUPTED_IO_EXCEPTION("E304", "Service call was interrupted"),
	SERVICE_IO_EXCEPTION("E305", "Unable to connect to the server"),
	SERVICE_UNKNOWN_EXCEPTION("E306", "Unknown service error");

	/**
	 * The code alone, which getCode returns for matching.
	 */
	private final String code;
	private final String message;

	ErrorCodeEnum(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	/**
	 * For example, BLUETOOTH_IO_EXCEPTION prints as "E106: Bluetooth connection failed". The
	 * message has no getter, so this method is the only way to read it.
	 */
	@Override
	public String toString() {
		return code + ": " + message;
	}
}
