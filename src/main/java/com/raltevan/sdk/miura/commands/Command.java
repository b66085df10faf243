package com.raltevan.sdk.miura.commands;

/** A framed command for the card reader: the bytes to send and whether they were built. */
public class Command {

	private byte[] data;
	private boolean commandCreated;

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public boolean isCommandCreated() {
		return commandCreated;
	}

	public void setCommandCreated(boolean commandCreated) {
		this.commandCreated = commandCreated;
	}
}
