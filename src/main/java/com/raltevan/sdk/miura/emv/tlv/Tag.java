package com.raltevan.sdk.miura.emv.tlv;

/** A BER-TLV tag; toString gives its bytes in hex. */
public class Tag {

	private final byte[] bytes;

	public Tag(byte[] bytes) {
		this.bytes = bytes;
	}

	@Override
	public String toString() {
		return ISOUtil.hexString(bytes);
	}
}
