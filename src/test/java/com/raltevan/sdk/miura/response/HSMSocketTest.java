package com.raltevan.sdk.miura.response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class HSMSocketTest {

	@Test
	public void sendsRequestAndReturnsReply() throws Exception {
		System.setProperty("raltevan.hsm.ip", "127.0.0.1");
		final byte[] got = new byte[3];
		// HSMSocket is given no port, so the server listens on 5999, the port it connects to; a
		// backlog of 1 is enough for the single connection.
		final ServerSocket hsm = new ServerSocket(5999, 1, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try (Socket s = hsm.accept()) {
					new DataInputStream(s.getInputStream()).readFully(got);
					// The reply echoes the request's third byte, so {0x30, 0x30, 7} shows the
					// reply belongs to this request.
					s.getOutputStream().write(new byte[] { 0x30, 0x30, got[2] });
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		t.start();
		byte[] reply = new HSMSocket(new byte[] { 'N', 'C', 7 }).processRequest();
		// join ensures the server thread has filled got before it is asserted.
		t.join();
		hsm.close();
		assertArrayEquals(new byte[] { 'N', 'C', 7 }, got);
		assertArrayEquals(new byte[] { 0x30, 0x30, 7 }, reply);
		// nothing listening: null
		assertNull(new HSMSocket(new byte[] { 1 }).processRequest());
	}

	@Test
	public void closedWithoutReplyGivesNull() throws Exception {
		System.setProperty("raltevan.hsm.ip", "127.0.0.1");
		try (ServerSocket hsm = new ServerSocket(5999, 1, InetAddress.getByName("127.0.0.1"))) {
			Thread t = new Thread(() -> {
				try (Socket s = hsm.accept()) {
					new DataInputStream(s.getInputStream()).readFully(new byte[3]);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			t.start();
			// The server reads the three bytes and closes without writing, so the read in
			// processRequest gets nothing.
			assertNull(new HSMSocket(new byte[] { 'N', 'C', 7 }).processRequest());
			t.join();
		}
	}
}
