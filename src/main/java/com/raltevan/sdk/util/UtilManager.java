package com.raltevan.sdk.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilManager {

	/** System property that holds the payment host's base URL. */
	public static final String HOST_URL_PROPERTY = "raltevan.host.url";

	public static String getHostURL() {
		return System.getProperty(HOST_URL_PROPERTY, "http://127.0.0.1:8080");
	}

	/** The "message" of a JSON error body, else the body as text. */
	public static String errorMessage(byte[] data) {
		if (data == null)
			return null;
		String body = new String(data, Charset.forName("UTF-8"));
		try {
			JsonElement json = new JsonParser().parse(body);
			if (json.isJsonObject() && json.getAsJsonObject().has("message"))
				return json.getAsJsonObject().get("message").getAsString();
		} catch (JsonParseException e) {
			// not JSON: the text itself is the message
		}
		return body;
	}

	public static String getCurrentTime(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
	}
}
