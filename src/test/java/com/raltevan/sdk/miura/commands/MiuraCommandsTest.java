package com.raltevan.sdk.miura.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.raltevan.sdk.miura.emv.tlv.ISOUtil;
import com.raltevan.sdk.miura.logging.LogsEnum;

import org.junit.Test;

public class MiuraCommandsTest {

	private static String hex(Command c) {
		return ISOUtil.hexString(c.getData());
	}

	@Test
	public void displayTextIsFramedWithChecksumAndLogged() throws Exception {
		Command c = MiuraCommands.createDisplayText("ABC".getBytes("US-ASCII"));
		assertEquals("01 00 09 D2 01 01 00 03 41 42 43 00 99".replace(" ", ""), hex(c));
		assertEquals(LogsEnum.log_request_command, MiuraCommands.logs.get(0).getType());
		assertEquals("createDisplayText", MiuraCommands.logs.get(0).getValue());
		assertEquals(LogsEnum.log_request, MiuraCommands.logs.get(1).getType());
		assertEquals(hex(c), MiuraCommands.logs.get(1).getValue());
	}

	@Test
	public void builderFramesWithAndWithoutDataAndLe() throws Exception {
		// without data: le zero adds the le byte, le non-zero leaves it out
		assertEquals("010005D000000000D4", hex(MiuraCommands.resetDevice()));
		assertEquals("010004D0000000D5", hex(MiuraCommands.sendCommandWithOutData(
				(byte) 1, (byte) 0, (byte) 4, (byte) 0xD0, (byte) 0, (byte) 0, (byte) 0, (byte) 0x10)));
		// with data and non-zero le: no le byte
		assertEquals("010006D2010100014195", hex(MiuraCommands.sendCommand((byte) 1, (byte) 0,
				(byte) 4, (byte) 0xD2, (byte) 1, (byte) 1, (byte) 0, new byte[] { 0x41 }, (byte) 0x10)));
		// null data: nothing built, empty request logged
		Command none = MiuraCommands.createDisplayText(null);
		assertFalse(none.isCommandCreated());
		assertNull(none.getData());
		assertEquals("", MiuraCommands.logs.get(1).getValue());
	}

	@Test
	public void readBinaryOffsetFormsAndSelection() throws Exception {
		// short offset in p4/p5; a selection becomes a trailing le byte, zero leaves it out
		assertEquals("01000600B012340020B1", hex(MiuraCommands.READ_BINARY(0x1234, 0x20)));
		assertEquals("01000500B012340092", hex(MiuraCommands.READ_BINARY(0x1234, 0)));
		// long offset: top bit in p4, low byte as the one data byte
		byte[] f = MiuraCommands.READ_BINARY(0x123456, 0x10).getData();
		assertEquals(7 + 1 + 1 + 1 + 1, f.length);
		assertEquals("01000700B09234" + "0156", ISOUtil.hexString(java.util.Arrays.copyOf(f, 9)));
		assertEquals(0x10, f[f.length - 2]);
		byte x = 0;
		for (byte b : f)
			x ^= b;
		assertEquals(0, x);
	}

	@Test
	public void readBinaryLongOffsetSendsItsLowByteAsData() throws Exception {
		// offset 0x012345: p4 0x81, p5 0x23, data 45
		assertEquals("01000600B08123014551", hex(MiuraCommands.READ_BINARY(0x12345, 0)));
	}
}
