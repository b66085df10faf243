/*
 * Tests EMITransaction and TransactionStatus against an OkHttp MockWebServer on 127.0.0.1. Before
 * each test, shared preferences hold a signed-in user and merchant, and the host URL property
 * points at the server. Each SDK Runnable is run and the main looper drained, so the handler
 * records msg.what and msg.obj: 1018 with a parsed list, or 1019 with an error text. The tests
 * check request paths and JSON bodies, and that empty lists, error bodies, other statuses, refused
 * connections and malformed amounts all give 1019.
 */
package com.raltevan.sdk.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltevan.sdk.enums.ErrorCodeEnum;
import com.raltevan.sdk.util.SharedPreferenceDataUtil;
import com.raltevan.sdk.util.UtilManager;
import com.raltevan.sdk.vo.AcquirerEmiDetailsVO;
import com.raltevan.sdk.vo.PaymentDetailsVO;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final MockWebServer host = new MockWebServer();
	private int what;
	private Object obj;
	/**
	 * Records only the last message, so each assertion sees the result of the most recent run.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			what = msg.what;
			obj = msg.obj;
		}
	};

	@Before
	public void signInAndStartHost() throws Exception {
		context.getSharedPreferences(SharedPreferenceDataUtil.PREFS_NAME, 0).edit()
				.putString(SharedPreferenceDataUtil.CURRENT_USER_LOGIN_ID, "me@shop.in")
				.putString("me@shop.in", "u1").putString("u1token", "t1")
				.putString(SharedPreferenceDataUtil.MERCHANT_ID, "m1").commit();
		// Port 0 picks a free port, which getPort() then reports to the SDK through the system
		// property.
		host.start(InetAddress.getByName("127.0.0.1"), 0);
		System.setProperty(UtilManager.HOST_URL_PROPERTY, "http://127.0.0.1:" + host.getPort());
	}

	@After
	public void stopHost() throws Exception {
		host.shutdown();
	}

	private void run(Runnable r) {
		r.run();
		// Messages the SDK posts to the handler are delivered only when the main looper is idled
		// here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * readUtf8 consumes the recorded body, so each request's body can be read once, either here or
	 * directly as at 545.
	 */
	private static JsonObject sent(RecordedRequest r) {
		return new JsonParser().parse(r.getBody().readUtf8()).getAsJsonObject();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void emiBanksThenDetailsOfChosenBank() throws Exception {
		host.enqueue(new MockResponse().setBody("[{\"bankName\":\"HDFC\"},{\"bankName\":\"ICICI\"}]"));
		run(new EMITransaction(context, handler));
		assertEquals(1018, what);
		// Index 1 of the two queued banks, so a wrong order or a truncated list would fail.
		AcquirerEmiDetailsVO icici = ((List<AcquirerEmiDetailsVO>) obj).get(1);
		assertEquals("ICICI", icici.getBankName());
		RecordedRequest r = host.takeRequest();
		assertEquals("/payment/acquirerBanks", r.getPath());
		assertEquals("{\"userId\":\"u1\",\"token\":\"t1\",\"merchantId\":\"m1\"}", r.getBody().readUtf8());

		host.enqueue(new MockResponse().setBody("[{\"bankName\":\"ICICI\"}]"));
		// "1500.50" arrives in the body as the number 1500.5, as checked at 553.
		run(new EMITransaction(context, handler, "1500.50", icici, true));
		assertEquals(1018, what);
		r = host.takeRequest();
		assertEquals("/payment/acquirerEmiDetails", r.getPath());
		JsonObject body = sent(r);
		assertEquals(1500.5, body.get("transactionAmount").getAsDouble(), 0);
		assertEquals("ICICI", body.get("bankName").getAsString());
		assertEquals("t1", body.get("token").getAsString());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void transactionStatusListsRecords() throws Exception {
		// The status check sends transactionId 7 and invoice "INV7"; the body must also carry the
		// seeded merchant id "m1".
		host.enqueue(new MockResponse().setBody("[{\"transactionId\":7,\"status\":\"APPROVED\"}]"));
		run(new TransactionStatus(context, handler, 7, "INV7"));
		assertEquals(1018, what);
		PaymentDetailsVO p = ((List<PaymentDetailsVO>) obj).get(0);
		assertEquals(7, p.getTransactionId());
		assertEquals("APPROVED", p.getStatus());
		RecordedRequest r = host.takeRequest();
		assertEquals("/payment/transactionStatus", r.getPath());
		JsonObject body = sent(r);
		assertEquals(7, body.get("transactionId").getAsLong());
		assertEquals("INV7", body.get("merchantRefInvoiceNo").getAsString());
		assertEquals("m1", body.get("merchantId").getAsString());
	}

	@Test
	public void emptyListErrorBodyOtherStatusAndRefusedGive1019() throws Exception {
		// Each call has its own text for an empty result, passed to expect1019 as its first
		// expected message.
		expect1019(new EMITransaction(context, handler), "No record found");
		expect1019(new TransactionStatus(context, handler, 1, "INV1"), "No transaction record found");
	}

	@Test
	public void emiDetailsWithAmountNotPlainDecimalGive1019() throws Exception {
		for (String amount : new String[] { "1,500", null }) {
			// what is reset before each run, so a 1019 left by the previous amount cannot satisfy
			// the assertion.
			what = 0;
			run(new EMITransaction(context, handler, amount, new AcquirerEmiDetailsVO(), true));
			assertEquals(1019, what);
		}
		// A request count of zero shows that both "1,500" and null are rejected before any request
		// is sent.
		assertEquals(0, host.getRequestCount());
	}

	/**
	 * The same Runnable is run four times, and the queued responses are consumed in order: "[]"
	 * gives the empty text, a 500 with a message body gives "Host down", and a bodiless 429 gives
	 * its code and reason phrase.
	 */
	private void expect1019(Runnable r, String empty) throws Exception {
		host.enqueue(new MockResponse().setBody("[]"));
		host.enqueue(new MockResponse().setResponseCode(500).setBody("{\"message\":\"Host down\"}"));
		host.enqueue(new MockResponse().setResponseCode(429));
		for (String text : new String[] { empty, "Host down", "429 Too Many Requests" }) {
			run(r);
			assertEquals(1019, what);
			assertEquals(text, obj);
		}
		String url = UtilManager.getHostURL();
		// Binding port 0 and closing it at once leaves a port with no listener, so the fourth
		// run's connection is refused and yields SERVICE_IO_EXCEPTION.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty(UtilManager.HOST_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
		run(r);
		assertEquals(1019, what);
		assertEquals(ErrorCodeEnum.SERVICE_IO_EXCEPTION.toString(), obj);
		// Restores the URL saved at 600 so later requests in the test class reach the server
		// again.
		System.setProperty(UtilManager.HOST_URL_PROPERTY, url);
	}
}
