/*
 * Checked exception that carries only a message, which callers must catch or declare.
 */
package com.raltevan.sdk.exception;

public class ServiceCallException extends Exception {

	public ServiceCallException(String message) {
		super(message);
	}
}
