/*
 * Tests ServiceInitiation's HTTP calls. voidTransactionRequest, aimed at a local MockWebServer,
 * must POST the TransactionVO as JSON with Content-Type application/json and return the status
 * code and raw body bytes. getEMIBankList must turn a refused connection and an unparseable URL
 * into ServiceCallException whose message is the matching ErrorCodeEnum name.
 */
package com.raltevan.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltevan.sdk.enums.ErrorCodeEnum;
import com.raltevan.sdk.exception.ServiceCallException;
import com.raltevan.sdk.vo.TransactionVO;

import java.net.InetAddress;
import java.net.ServerSocket;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceInitiationTest {

	@Test
	public void postsVoAsJsonAndReturnsStatusAndBody() throws Exception {
		MockWebServer host = new MockWebServer();
		// A 201 status, not 200, shows that getResponseCode passes the real status through.
		host.enqueue(new MockResponse().setResponseCode(201).setBody("{\"ok\":true}"));
		host.start(InetAddress.getByName("127.0.0.1"), 0);
		TransactionVO vo = new TransactionVO();
		vo.setUserId("u1");
		vo.setTransactionId(42);
		BaseService bs = ServiceInitiation.voidTransactionRequest(
				"http://127.0.0.1:" + host.getPort() + "/payment/void", vo);
		// The call has already returned, so the recorded request is available at once; the server
		// can then be shut down before the assertions.
		RecordedRequest r = host.takeRequest();
		host.shutdown();
		assertEquals(201, bs.getResponseCode());
		assertEquals("{\"ok\":true}", new String(bs.getResponse(), "UTF-8"));
		assertEquals("POST /payment/void HTTP/1.1", r.getRequestLine());
		assertEquals("application/json", r.getHeader("Content-Type"));
		JsonObject sent = new JsonParser().parse(r.getBody().readUtf8()).getAsJsonObject();
		assertEquals("u1", sent.get("userId").getAsString());
		assertEquals(42, sent.get("transactionId").getAsLong());
	}

	@Test
	public void refusedConnectionAndBadUrlMapToErrorCodes() throws Exception {
		// Binding and immediately closing port 0 gives a port with no listener, so connecting
		// there is refused.
		ServerSocket s = new ServerSocket(0);
		s.close();
		String[][] cases = { { "http://127.0.0.1:" + s.getLocalPort() + "/x", ErrorCodeEnum.SERVICE_IO_EXCEPTION.toString() },
				{ "http://bad host/x", ErrorCodeEnum.URL_IS_INVALID.toString() } };
		for (String[] c : cases) {
			try {
				// fail(c[0]) names the URL that unexpectedly returned without throwing.
				ServiceInitiation.getEMIBankList(null, new TransactionVO(), c[0]);
				fail(c[0]);
			} catch (ServiceCallException e) {
				assertEquals(c[1], e.getMessage());
			}
		}
	}
}
