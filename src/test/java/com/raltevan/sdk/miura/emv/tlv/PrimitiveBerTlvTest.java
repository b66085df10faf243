/*
 * Checks that a PrimitiveBerTlv built from tag 9F02 and a six-byte value returns that value, has
 * no children, finds nothing even for its own tag, and prints as the tag hex, a colon and the
 * value hex.
 */
package com.raltevan.sdk.miura.emv.tlv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PrimitiveBerTlvTest {

	@Test
	public void primitiveHoldsValueWithoutChildren() {
		Tag amount = new Tag(new byte[] { (byte) 0x9F, 0x02 });
		byte[] value = { 0, 0, 0, 1, 0x50, 0 };
		BerTlv tlv = new PrimitiveBerTlv(amount, value);
		assertArrayEquals(value, tlv.getValue());
		assertTrue(tlv.getChildren().isEmpty());
		assertNull(tlv.findTlv(amount));
		assertTrue(tlv.findTlvs(amount).isEmpty());
		assertEquals("9F02: 000000015000", tlv.toString());
	}
}
