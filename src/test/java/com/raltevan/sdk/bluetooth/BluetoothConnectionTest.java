/*
 * Tests BluetoothConnection with Robolectric's Bluetooth shadows. A helper builds a connection to
 * a fixed MAC address and sets the shadowed device's bond state. The tests check that a bonded
 * reader connects and then disconnects, and that an unbonded reader or a malformed address raises
 * DeviceException whose message is the matching ErrorCodeEnum name.
 */
package com.raltevan.sdk.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.raltevan.sdk.enums.ErrorCodeEnum;
import com.raltevan.sdk.exception.DeviceException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BluetoothConnectionTest {

	private static final String READER = "00:11:22:33:44:55";
	private final Context context = RuntimeEnvironment.getApplication();

	private BluetoothConnection reader(int bondState) throws DeviceException {
		BluetoothConnection c = new BluetoothConnection(context, READER, true);
		// getDeviceName returns the BluetoothDevice itself, so its shadow can set the bond state
		// that connect later checks.
		shadowOf(c.getDeviceName()).setBondState(bondState);
		return c;
	}

	@Test
	public void connectsBondedReaderAndDisconnects() throws Exception {
		BluetoothConnection c = reader(BluetoothDevice.BOND_BONDED);
		BluetoothSocket socket = c.connect();
		assertTrue(socket.isConnected());
		// disConnect must close the returned socket, which the next assertion observes as not
		// connected.
		c.disConnect();
		assertFalse(socket.isConnected());
	}

	@Test
	public void unbondedReaderAndInvalidAddressRaise() throws Exception {
		try {
			reader(BluetoothDevice.BOND_NONE).connect();
			fail();
		} catch (DeviceException e) {
			assertEquals(ErrorCodeEnum.CARD_READER_STATE_BOND_NONE_EXCEPTION.toString(), e.getMessage());
		}
		try {
			// No connect call follows, so the address check happens in the constructor.
			new BluetoothConnection(context, "not-a-mac", false);
			fail();
		} catch (DeviceException e) {
			assertEquals(ErrorCodeEnum.BLUETOOTH_MAC_ADDRESS_INVALID_EXCEPTION.toString(), e.getMessage());
		}
	}
}
