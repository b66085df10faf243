/*
 * Formats byte arrays as hex text, as Tag.toString uses it.
 */
package com.raltevan.sdk.miura.emv.tlv;

public class ISOUtil {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	/** Upper-case hex, two digits per byte. */
	public static String hexString(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (byte x : b)
			sb.append(HEX[(x >> 4) & 0x0F]).append(HEX[x & 0x0F]);
		return sb.toString();
	}
}
