// Stands for the Newland device SDK's com.newland.mtype.util.ISOUtils (not obtainable): only hex2byte, which the SDK calls.
package com.newland.mtype.util;

public class ISOUtils {

	/** Two hex digits per byte, either case. */
	public static byte[] hex2byte(String s) {
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		return b;
	}
}
