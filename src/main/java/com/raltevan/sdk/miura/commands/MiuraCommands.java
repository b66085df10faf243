/*
 * Builds byte frames for a card reader, with one static builder per operation. Each builder fills
 * a seven-byte header and hands it to one of three framing routines. The header is cla, ins, p1,
 * then p2 to p5. The routines add to p1 so that, starting from the 0x04 every builder passes, it
 * counts the bytes after it up to the checksum; they append a one-byte data length, the data and
 * an optional le byte, then an XOR of all preceding bytes. Every builder first sets the static
 * command name, which the routine logs with the hex frame into the static logs list, replacing the
 * previous entries. If writing throws, the Command is returned without setData or
 * setCommandCreated having been called.
 */
package com.raltevan.sdk.miura.commands;

import com.raltevan.sdk.miura.emv.tlv.ISOUtil;
import com.raltevan.sdk.miura.logging.Log;
import com.raltevan.sdk.miura.logging.LogsEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is use to send the command to the device for required operation.
 */

public class MiuraCommands {

	/**
	 * Name of the operation being built; each builder sets it just before framing so that the log
	 * entry names the right command.
	 */
	public static String command;
	/**
	 * Holds only the request name and hex frame of the most recent build, because each framing
	 * routine clears it first.
	 */
	public static List<Log> logs = new ArrayList<Log>();

	/**
	 * Builds a frame from the header bytes, the data length, the data and
	 * (when le is zero) a trailing le byte, followed by an XOR checksum.
	 */
	public static Command sendCommand(byte cla, byte ins, byte p1, byte p2,
			byte p3, byte p4, byte p5, byte[] data, byte le) throws IOException {

		int i = 0;
		byte[] comm;

		// Header order: cla, ins, p1, then p2 to p5; p1 is the byte the routine adjusts into a
		// length.
		byte[] init = new byte[7];
		init[0] = cla;
		init[1] = ins;
		init[2] = p1;
		init[3] = p2;
		init[4] = p3;
		init[5] = p4;
		init[6] = p5;

		Command command = new Command();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		try {

			// With null data no frame is built, and the logged request is empty.
			if (data != null) {
				// Adds the length byte and the data to p1; byte arithmetic wraps, so p1 is exact
				// only while the total stays below 256. Example with p1 = 0x04 and 3 data bytes: 4
				// + 3 + 1 = 8.
				init[2] += data.length + 1;

				baos.write(init, 0, init.length);
				// The data length is sent as a single byte, so arrays longer than 255 bytes have
				// their length truncated modulo 256.
				baos.write((byte) data.length);
				baos.write(data);
				if (le == (byte) 0) {
					baos.write(le);

					comm = baos.toByteArray();
					// Counts the appended le byte: in the example p1 becomes 9, matching the 4
					// bytes p2 to p5, the length byte, 3 data bytes and the le byte that follow
					// it.
					comm[2]++;
				} else
					comm = baos.toByteArray();
				// XOR of every byte in the frame so far, including cla and the adjusted p1; for
				// example, bytes 0x01, 0x02 and 0x04 give 0x07.
				byte t = 0;
				for (i = 0; i < comm.length; i++)
					t ^= comm[i];

				// The stream is rewritten from comm because p1 was changed in the copy returned by
				// toByteArray, not in the stream's own buffer.
				baos.reset();
				baos.write(comm, 0, comm.length);
				baos.write(t);
				command.setData(baos.toByteArray());
				command.setCommandCreated(true);
			}
		} catch (Exception ex) {
			// On failure nothing is set on the Command, and the log below records whatever bytes
			// had been written by then.
			ex.printStackTrace();
		} finally {
			baos.close();
		}
		// Runs even when no frame was built; close() on a ByteArrayOutputStream has no effect, so
		// toByteArray() still returns the full frame.
		logs.clear();
		logs.add(new Log(LogsEnum.log_request_command, MiuraCommands.command));
		logs.add(new Log(LogsEnum.log_request, ISOUtil
				.hexString(baos.toByteArray())));
		return command;

	}

	/**
	 * Same framing as sendCommand, but the trailing le byte is appended only
	 * when le is non-zero.
	 */
	public static Command sendReadCommand(byte cla, byte ins, byte p1,
			byte p2, byte p3, byte p4, byte p5, byte[] data, byte le)
			throws IOException {

		int i = 0;
		byte[] comm;

		byte[] init = new byte[7];

		init[0] = cla;
		init[1] = ins;
		init[2] = p1;
		init[3] = p2;
		init[4] = p3;
		init[5] = p4;
		init[6] = p5;

		Command command = new Command();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		try {

			// An empty array still builds a frame, with a data length byte of 0; READ_BINARY
			// passes one for offsets up to 0x7fff.
			if (data != null) {
				init[2] += data.length + 1;

				baos.write(init, 0, init.length);
				baos.write((byte) data.length);
				baos.write(data);
				// This is the opposite test from sendCommand: the le byte is appended and counted
				// in p1 only when it is non-zero, so a READ_BINARY selection whose low byte is 0
				// sends no le byte.
				if (le != (byte) 0) {
					baos.write(le);

					comm = baos.toByteArray();
					comm[2]++;
				} else
					comm = baos.toByteArray();

				byte t = 0;
				for (i = 0; i < comm.length; i++)
					t ^= comm[i];

				baos.reset();
				baos.write(comm, 0, comm.length);
				baos.write(t);

				command.setData(baos.toByteArray());
				command.setCommandCreated(true);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			baos.close();
		}

		logs.clear();
		logs.add(new Log(LogsEnum.log_request_command, MiuraCommands.command));
		logs.add(new Log(LogsEnum.log_request, ISOUtil
				.hexString(baos.toByteArray())));
		return command;
	}

	/**
	 * Builds a frame from the header bytes only, with a trailing le byte when
	 * le is zero, followed by an XOR checksum.
	 */
	public static Command sendCommandWithOutData(byte cla, byte ins, byte p1,
			byte p2, byte p3, byte p4, byte p5, byte le) throws IOException {

		int i = 0;
		byte[] comm;

		byte[] init = new byte[7];

		init[0] = cla;
		init[1] = ins;
		init[2] = p1;
		init[3] = p2;
		init[4] = p3;
		init[5] = p4;
		init[6] = p5;

		Command command = new Command();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			baos.write(init, 0, init.length);
			// Every builder in this class passes le = 0, so their frames are always 9 bytes (7
			// header bytes, the le byte and the checksum), with p1 raised from 4 to 5.
			if (le == (byte) 0) {
				baos.write(le);

				comm = baos.toByteArray();
				comm[2]++;
			} else
				comm = baos.toByteArray();

			byte t = 0;
			for (i = 0; i < comm.length; i++)
				t ^= comm[i];

			baos.reset();
			baos.write(comm, 0, comm.length);
			baos.write(t);
			command.setData(baos.toByteArray());
			command.setCommandCreated(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			baos.close();
		}

		logs.clear();
		logs.add(new Log(LogsEnum.log_request_command, MiuraCommands.command));
		logs.add(new Log(LogsEnum.log_request, ISOUtil
				.hexString(baos.toByteArray())));

		return command;
	}

	public static Command createDisplayText(byte[] data) throws IOException {
		// Builders differ only in p2 to p5 and the logged name; cla = 0x01, ins = 0x00 and p1 =
		// 0x04 in every one, and le = 0 in all but READ_BINARY.
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD2,
				p3 = 0x01,
				p4 = 0x01,
				p5 = 0x00,
				le = 0x00;
		byte cla = 0x01;
		command = "createDisplayText";
		return sendCommand(cla, ins, p1, p2, p3, p4, p5, data, le);
	}

	public static Command resetDevice() throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD0,
				p3 = 0x00,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;
		byte cla = 0x01;
		command = "resetDevice";
		return sendCommandWithOutData(cla, ins, p1, p2, p3, p4, p5, le);
	}

	/**
	 * Same frame as resetDevice except that p4 = 0x01, and it is logged under the same name.
	 */
	public static Command resetDeviceReboot() throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD0,
				p3 = 0x00,
				p4 = 0x01,
				p5 = 0x00,
				le = 0x00;
		byte cla = 0x01;
		command = "resetDevice";
		return sendCommandWithOutData(cla, ins, p1, p2, p3, p4, p5, le);
	}

	public static Command P2PEStatus() throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xEE,
				p3 = (byte) 0xE0,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;
		byte cla = 0x01;
		command = "P2PEStatus";
		return sendCommandWithOutData(cla, ins, p1, p2, p3, p4, p5, le);
	}

	/**
	 * value goes into p4 of the header, not into the data.
	 */
	public static Command CARD_STATUS(byte[] data, byte value)
			throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD0,
				p3 = 0x60,
				p4 = value,
				p5 = 0x00,
				le = 0x00;
		byte cla = 0x01;
		command = "CARD_STATUS";
		return sendCommand(cla, ins, p1, p2, p3, p4, p5, data, le);
	}

	public static Command GET_CONFIGURATION() throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD0,
				p3 = 0x01,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;
		byte cla = 0x01;
		command = "GET_CONFIGURATION";
		return sendCommandWithOutData(cla, ins, p1, p2, p3, p4, p5, le);
	}

	public static Command GET_NUMERIC_DATA(byte[] data) throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD2,
				p3 = 0x04,
				p4 = 0x00,
				p5 = 0x01,
				le = 0x00;
		byte cla = 0x01;
		command = "GET_NUMERIC_DATA";
		return sendCommand(cla, ins, p1, p2, p3, p4, p5, data, le);
	}

	public static Command GET_SECURE_PAN(byte[] data) throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD2,
				p3 = 0x5A,
				p4 = 0x00,
				p5 = 0x01,
				le = 0x00;
		byte cla = 0x01;
		command = "GET_SECURE_PAN";
		return sendCommand(cla, ins, p1, p2, p3, p4, p5, data, le);
	}

	public static Command DISPLAY_IMAGE(byte[] data) throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD2,
				p3 = (byte) 0xD2,
				p4 = 0x00,
				p5 = 0x01,
				le = 0x00;
		byte cla = 0x01;
		command = "DISPLAY_IMAGE";
		return sendCommand(cla, ins, p1, p2, p3, p4, p5, data, le);
	}

	public static Command UPDATE_BOOT_LOGO(byte[] data) throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD2,
				p3 = (byte) 0xB0,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;
		byte cla = 0x01;
		command = "UPDATE_BOOT_LOGO";
		return sendCommand(cla, ins, p1, p2, p3, p4, p5, data, le);
	}

	public static Command PRINT_TEXT(byte[] data) throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD2,
				p3 = (byte) 0xA1,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;
		byte cla = 0x01;
		command = "PRINT_TEXT";
		return sendCommand(cla, ins, p1, p2, p3, p4, p5, data, le);
	}

	/**
	 * p4 and p5 come from the caller; the header matches STREAM_BINARY except for p3.
	 */
	public static Command SELECT_FILE(byte p4, byte p5, byte[] data)
			throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = 0x00,
				p3 = (byte) 0xA4,
				le = 0x00;
		byte cla = 0x01;
		command = "SELECT_FILE";
		return sendCommand(cla, ins, p1, p2, p3, p4, p5, data, le);
	}

	public static Command STREAM_BINARY(byte p4, byte p5, byte[] data)
			throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = 0x00,
				p3 = (byte) 0xD7,
				le = 0x00;

		byte cla = 0x01;
		command = "STREAM_BINARY";
		return sendCommand(cla, ins, p1, p2, p3, p4, p5, data, le);
	}

	/**
	 * Offsets up to 0x7fff go in p4 (high byte) and p5 (low byte); larger
	 * offsets up to 0x7fffff set the top bit of p4.
	 */
	public static Command READ_BINARY(int offset, int selection)
			throws IOException {

		// Example: offset 0x1234 gives p4 0x12, p5 0x34 and no data; offset 0x123456 gives p4 0x12
		// + 0x80 = 0x92, p5 0x34 and one data byte 0x56.
		byte p4 = 0x00, p5 = 0x00;
		byte[] data = new byte[0];
		// Offsets above 0x7fffff match neither branch and are sent as p4 = p5 = 0 with empty data;
		// in this first branch the top bit of p4 stays clear.
		if (offset <= 0x7fff) {
			p4 = (byte) ((offset >> 0x08) & 0xff);
			p5 = (byte) (offset & 0xff);
		} else if (offset > 0x7fff && offset <= 0x7fffff) {
			data = new byte[] { (byte) (offset & 0xff) };
			p4 = (byte) (((offset >> 0x10) & 0xff) + 0x80);
			p5 = (byte) ((offset >> 0x08) & 0xff);
		}

		// le carries the low byte of selection, and because sendReadCommand is used, a zero value
		// leaves le out of the frame.
		byte ins = 0x00,
				p1 = 0x04,
				p2 = 0x00,
				p3 = (byte) 0xB0,
				le = (byte) selection;

		byte cla = 0x01;
		command = "READ_BINARY";
		return sendReadCommand(cla, ins, p1, p2, p3, p4, p5, data, le);
	}

	/**
	 * p4 comes from the caller; without data the frame has the fixed 9-byte form.
	 */
	public static Command KEYBOARD_STATUS(byte p4) throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD0,
				p3 = 0x61,
				p5 = 0x00,
				le = 0x00;
		byte cla = 0x01;
		command = "KEYBOARD_STATUS";
		return sendCommandWithOutData(cla, ins, p1, p2, p3, p4, p5, le);
	}

	public static Command BATTERY_STATUS() throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD0,
				p3 = 0x62,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;
		byte cla = 0x01;
		command = "BATTERY_STATUS";
		return sendCommandWithOutData(cla, ins, p1, p2, p3, p4, p5, le);
	}

	public static Command P2PE_INITIALISE() throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xEE,
				p3 = (byte) 0xE1,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;
		byte cla = 0x01;
		command = "P2PE_INITIALISE";
		return sendCommandWithOutData(cla, ins, p1, p2, p3, p4, p5, le);
	}

	public static Command P2PE_INJECT() throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xEE,
				p3 = (byte) 0xE2,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;

		byte cla = 0x01;
		command = "P2PE_INJECT";
		return sendCommandWithOutData(cla, ins, p1, p2, p3, p4, p5, le);
	}

	public static Command ONLINE_PIN(byte[] data) throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xDE,
				p3 = (byte) 0xD6,
				p4 = 0x01,
				p5 = 0x00,
				le = 0x00;

		byte cla = 0x01;
		command = "ONLINE_PIN";
		return sendCommand(cla, ins, p1, p2, p3, p4, p5, data, le);
	}

	public static Command START_TRANSACTION(byte[] data) throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xDE,
				p3 = (byte) 0xD1,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;

		byte cla = 0x01;
		command = "START_TRANSACTION";
		return sendCommand(cla, ins, p1, p2, p3, p4, p5, data, le);
	}

	public static Command CONTINUE_TRANSACTION(byte[] data) throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xDE,
				p3 = (byte) 0xD2,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;

		byte cla = 0x01;
		command = "CONTINUE_TRANSACTION";
		return sendCommand(cla, ins, p1, p2, p3, p4, p5, data, le);
	}

	/**
	 * Same header as CONTINUE_TRANSACTION, framed without the data length byte or any data.
	 */
	public static Command CONTINUE_TRANSACTION_WITHOUT_DATA()
			throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xDE,
				p3 = (byte) 0xD2,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;

		byte cla = 0x01;
		command = "CONTINUE_TRANSACTION";
		return sendCommandWithOutData(cla, ins, p1, p2, p3, p4, p5, le);
	}

	/**
	 * Shares its header and logged name with SYSTEM_CLOCK; only the absence of data tells the two
	 * frames apart.
	 */
	public static Command GET_SYSTEM_CLOCK() throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD0,
				p3 = 0x10,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;

		byte cla = 0x01;
		command = "SYSTEM_CLOCK";
		return sendCommandWithOutData(cla, ins, p1, p2, p3, p4, p5, le);
	}

	public static Command SYSTEM_CLOCK(byte[] data) throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD0,
				p3 = 0x10,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;

		byte cla = 0x01;
		command = "SYSTEM_CLOCK";
		return sendCommand(cla, ins, p1, p2, p3, p4, p5, data, le);
	}

	/**
	 * p4 and p5 are passed through unchanged into the header.
	 */
	public static Command SYSTEM_LOG(byte p4, byte p5) throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD0,
				p3 = (byte) 0xE1,
				le = 0x00;

		byte cla = 0x01;
		command = "SYSTEM_LOG";
		return sendCommandWithOutData(cla, ins, p1, p2, p3, p4, p5, le);
	}

	public static Command ABORT_TRANSACTION() throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD0,
				p3 = (byte) 0xFF,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;
		byte cla = 0x01;
		command = "ABORT_TRANSACTION";
		return sendCommandWithOutData(cla, ins, p1, p2, p3, p4, p5, le);
	}

	/**
	 * Like the other builders without arguments, always yields the same 9-byte frame.
	 */
	public static Command DISCONNECT() throws IOException {
		byte ins = 0x00,
				p1 = 0x04,
				p2 = (byte) 0xD0,
				p3 = (byte) 0xC0,
				p4 = 0x00,
				p5 = 0x00,
				le = 0x00;
		byte cla = 0x01;
		command = "DISCONNECT";
		return sendCommandWithOutData(cla, ins, p1, p2, p3, p4, p5, le);
	}
	
}
