/*
 * Runs the payments SDK from one Robolectric test. It starts PaymentHostStub on a free port and
 * HsmStub, puts the host URL and HSM address in system properties, and seeds shared preferences
 * with a signed-in user, token and merchant. It then prints a Miura display-text frame in hex and
 * a SHA-512 hash, runs three SDK Runnables whose results arrive on a main-looper handler, and
 * exchanges one request with the HSM. The handler keeps the last message's obj in a field, so the
 * second EMI call depends on the bank list from the first.
 */
package com.raltevan.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.raltevan.sdk.miura.commands.MiuraCommands;
import com.raltevan.sdk.miura.emv.tlv.ISOUtil;
import com.raltevan.sdk.miura.response.HSMSocket;
import com.raltevan.sdk.payment.EMITransaction;
import com.raltevan.sdk.payment.TransactionStatus;
import com.raltevan.sdk.security.SHAH512Hash;
import com.raltevan.sdk.util.ObjectMapperUtil;
import com.raltevan.sdk.util.SharedPreferenceDataUtil;
import com.raltevan.sdk.util.UtilManager;
import com.raltevan.sdk.vo.AcquirerEmiDetailsVO;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.stub.HsmStub;
import sdk.stub.PaymentHostStub;

/**
 * The SDK example: runs the payments SDK the way a calling app does, with Robolectric as its host.
 * Starts the payment-host and HSM stand-ins, points the settings at them, signs a merchant in
 * where the SDK reads it, then makes each kind of call once and prints the results.
 * Run: mvn -q test -Dtest=SdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

	private final Context context = RuntimeEnvironment.getApplication();
	private Object obj;
	/**
	 * Bound to the main looper, so it only handles messages when run() drains that looper; strings
	 * print as they are and other objects as JSON.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			obj = msg.obj;
			System.out.println("  handler: " + msg.what + " " + (obj instanceof String ? obj : ObjectMapperUtil.convertObjectToJSONString(obj)));
		}
	};

	/**
	 * Without idle() the handler would not yet have run, and obj would still hold the previous
	 * call's result.
	 */
	private void run(String title, Runnable r) {
		System.out.println(title);
		r.run();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void example() throws Exception {
		// Port 0 lets the stub pick a free port, which host.port() then reports.
		PaymentHostStub host = new PaymentHostStub(0);
		HsmStub hsm = new HsmStub();
		System.setProperty(UtilManager.HOST_URL_PROPERTY, "http://127.0.0.1:" + host.port());
		System.setProperty("raltevan.hsm.ip", "127.0.0.1");
		// The login id points to user id "u1", and the token is stored under that id plus "token";
		// PaymentTest shows userId, token and merchantId from these entries arriving in the
		// request body.
		context.getSharedPreferences(SharedPreferenceDataUtil.PREFS_NAME, 0).edit()
				.putString(SharedPreferenceDataUtil.CURRENT_USER_LOGIN_ID, "me@shop.in")
				.putString("me@shop.in", "u1").putString("u1token", "t1")
				.putString(SharedPreferenceDataUtil.MERCHANT_ID, "m1").commit();

		byte[] text = "PAY 15000.00".getBytes(StandardCharsets.US_ASCII);
		System.out.println("Miura display-text frame: " + ISOUtil.hexString(MiuraCommands.createDisplayText(text).getData()));
		System.out.println("SHA-512 of \"secret\": " + SHAH512Hash.getSHAEncryptedString("secret"));
		run("EMI banks of merchant m1:", new EMITransaction(context, handler));
		// Takes the first bank from the list the previous call left in obj; an empty list would
		// throw here.
		AcquirerEmiDetailsVO bank = ((List<AcquirerEmiDetailsVO>) obj).get(0);
		run("EMI details of " + bank.getBankName() + " for 15000.00 (transactionAmount = monthly instalment):",
				new EMITransaction(context, handler, "15000.00", bank, true));
		run("Status of transaction 7, INV7:", new TransactionStatus(context, handler, 7, "INV7"));

		byte[] request = "NCTEST".getBytes(StandardCharsets.US_ASCII);
		// var keeps the anonymous subclass's type, so its exchange method can be called on the
		// next lines.
		var socket = new HSMSocket(request) {
			byte[] exchange() {
				return processRequest();
			}
		};
		System.out.println("HSM reply to NCTEST: " + new String(socket.exchange(), StandardCharsets.US_ASCII));
		// Stops both servers after all calls are done.
		hsm.stop();
		host.stop();
	}
}
