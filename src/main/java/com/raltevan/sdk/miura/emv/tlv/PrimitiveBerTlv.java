package com.raltevan.sdk.miura.emv.tlv;

import java.util.Collections;
import java.util.List;

/**
 * Representation of a primitive BER-TLV. Basic element of TLV structure.
 */
public class PrimitiveBerTlv extends BerTlv {

	/** Element's value byte array */
	private final byte[] value;

	/**
	 * Creates primitive BER-TLV
	 * 
	 * @param tag
	 *            BER-TLV Tag
	 * @param value
	 *            byte array representation of element value
	 */
	PrimitiveBerTlv(Tag tag, byte[] value) {
		// The array is kept as given, not copied, so a caller changing it later changes this
		// element's value.
		super(tag);
		
		this.value = value;
	}

	@Override
	public byte[] getValue() {
		return value;
	}

	@Override
	public BerTlv findTlv(Tag tag) {
		// A primitive element has no nested elements, so lookups always find nothing: null for
		// one, an empty list for many.
		return null;
	}

	@Override
	public List<BerTlv> findTlvs(Tag tag) {
		return Collections.emptyList();
	}
	
	@Override
	public List<BerTlv> getChildren() {
		return Collections.emptyList();
	}
	
	@Override
	public String toString() {
		return getTag() + ": " + ISOUtil.hexString(value);
	}
	
	

}
