/*
 * Checks that getSHAEncryptedString returns the SHA-512 digest of "abc" as uppercase hex, and that
 * null input raises DeviceException carrying the SHAH_512_HASH_NULL_POINTER_EXCEPTION name.
 */
package com.raltevan.sdk.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.raltevan.sdk.enums.ErrorCodeEnum;
import com.raltevan.sdk.exception.DeviceException;

import org.junit.Test;

public class SHAH512HashTest {

	@Test
	public void hashesKnownText() throws Exception {
		assertEquals(("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
				+ "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f").toUpperCase(),
				SHAH512Hash.getSHAEncryptedString("abc"));
	}

	@Test
	public void nullTextRaisesDeviceException() {
		try {
			SHAH512Hash.getSHAEncryptedString(null);
			fail();
		} catch (DeviceException e) {
			assertEquals(ErrorCodeEnum.SHAH_512_HASH_NULL_POINTER_EXCEPTION.toString(), e.getMessage());
		}
	}
}
