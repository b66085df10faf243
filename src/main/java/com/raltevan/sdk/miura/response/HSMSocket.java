package com.raltevan.sdk.miura.response;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;

public class HSMSocket {

	private final byte[] request;

	public HSMSocket(byte[] request) {
		this.request = request;
	}

	/**
	 * Sends the whole request in one write and returns only the bytes from the first read, at most
	 * 1024. Returns null if connecting or I/O fails, or if the server closes without a reply.
	 */
	protected byte[] processRequest() {
		String ip = System.getProperty("raltevan.hsm.ip", "192.168.1.200");
		try (Socket socket = new Socket(ip, 5999)) {
			DataInputStream dis = new DataInputStream(socket.getInputStream());
			DataOutputStream dos = new DataOutputStream(socket.getOutputStream());
			dos.write(request);
			byte[] result = new byte[1024];
			int count = dis.read(result);
			// Trims the buffer to the count that read reported; -1 (closed, no reply) gives null.
			return count < 0 ? null : Arrays.copyOf(result, count);
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
}
