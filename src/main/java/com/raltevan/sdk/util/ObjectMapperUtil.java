package com.raltevan.sdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.raltevan.sdk.vo.AcquirerEmiDetailsVO;
import com.raltevan.sdk.vo.PaymentDetailsVO;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;

/** JSON conversions of the request and reply objects (UTF-8). */
public class ObjectMapperUtil {

	private static final Gson GSON = new Gson();
	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static String convertObjectToJSONString(Object o) {
		return GSON.toJson(o);
	}

	public static byte[] convertObjectToJSONByteArray(Object o) {
		return GSON.toJson(o).getBytes(UTF8);
	}

	/** A JSON array of EMI banks/offers; null when there is no body or it is not such an array. */
	public static ArrayList<AcquirerEmiDetailsVO> convertJSONToBankList(byte[] data) {
		return fromJSON(data, new TypeToken<ArrayList<AcquirerEmiDetailsVO>>() {
		}.getType());
	}

	/** A JSON array of transaction records; null when there is no body or it is not such an array. */
	public static ArrayList<PaymentDetailsVO> convertJSONToArrayList(byte[] data) {
		return fromJSON(data, new TypeToken<ArrayList<PaymentDetailsVO>>() {
		}.getType());
	}

	private static <T> T fromJSON(byte[] data, Type type) {
		if (data == null)
			return null;
		try {
			return GSON.fromJson(new String(data, UTF8), type);
		} catch (JsonParseException e) {
			e.printStackTrace();
			return null;
		}
	}
}
