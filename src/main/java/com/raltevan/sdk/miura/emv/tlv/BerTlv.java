package com.raltevan.sdk.miura.emv.tlv;

import java.util.List;

/** A BER-TLV element: a tag and either a value or nested elements. */
public abstract class BerTlv {

	private final Tag tag;

	BerTlv(Tag tag) {
		this.tag = tag;
	}

	public Tag getTag() {
		return tag;
	}

	public abstract byte[] getValue();

	public abstract BerTlv findTlv(Tag tag);

	public abstract List<BerTlv> findTlvs(Tag tag);

	public abstract List<BerTlv> getChildren();
}
