/*
 * Hashes a string with SHA-512 and returns the digest as hex text via ISOUtil. A null input or a
 * missing algorithm becomes a DeviceException carrying the matching error code.
 */
package com.raltevan.sdk.security;

import com.raltevan.sdk.enums.ErrorCodeEnum;
import com.raltevan.sdk.exception.DeviceException;
import com.raltevan.sdk.miura.emv.tlv.ISOUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHAH512Hash {
	
	public static String getSHAEncryptedString(String password) throws DeviceException{
		
		byte [] hashBytes = null;
		MessageDigest mdigest;
		try {
			mdigest = MessageDigest.getInstance("SHA-512");
			// getBytes() uses the platform default charset, so the same text can hash differently
			// on a device with another default.
			mdigest.update(password.getBytes());
			hashBytes = mdigest.digest();
		} 
		catch (NullPointerException e) {
			e.printStackTrace();
			throw new DeviceException(ErrorCodeEnum.SHAH_512_HASH_NULL_POINTER_EXCEPTION.toString());
		}
		catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			throw new DeviceException(ErrorCodeEnum.SHAH_512_HASH_NO_SUCH_ALGORITHM_EXCEPTION.toString());
		}
		
		return ISOUtil.hexString(hashBytes);
	}

}
