/*
 * Opens an RFCOMM socket from the default Bluetooth adapter to one remote device chosen by MAC
 * address. The constructor resolves the device and fails at once when there is no adapter or the
 * address is malformed. connect() builds a secure or insecure socket for the fixed UUID_NO service
 * record and connects it only when the device is already bonded. The socket lives in a field that
 * connect() replaces and disConnect() closes. Failures become a DeviceException carrying an
 * ErrorCodeEnum name.
 */
package com.raltevan.sdk.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.raltevan.sdk.enums.ErrorCodeEnum;
import com.raltevan.sdk.exception.DeviceException;

import java.io.IOException;
import java.util.UUID;

/**
 * This class is used to connect with the Bluetooth device.
 */

public class BluetoothConnection {

	public static final String UUID_NO = "00001101-0000-1000-8000-00805f9b34fb";
	public static final String GET_UUIDS = "getUuids";
	
	private BluetoothDevice device;
	private BluetoothSocket socket;
 	private Context context;
 	private BluetoothAdapter mBtAdapter;
	/**
	 * Selects in connect() between createRfcommSocketToServiceRecord and its insecure variant.
	 */
	private boolean secureConnection;
	
	public BluetoothConnection(Context context,String deviceAddress,boolean secure) throws com.raltevan.sdk.exception.DeviceException {
		this.context = context;
		this.secureConnection = secure;
		mBtAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBtAdapter == null) {
			throw new com.raltevan.sdk.exception.DeviceException(
					ErrorCodeEnum.BLUETOOTH_DOES_NOT_SUPPORT_EXCEPTION.toString());
		}else
		{
			try {
				// getRemoteDevice throws IllegalArgumentException for a malformed address, which
				// is reported as an invalid MAC address.
				device = mBtAdapter.getRemoteDevice(deviceAddress);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				throw new DeviceException(
						ErrorCodeEnum.BLUETOOTH_MAC_ADDRESS_INVALID_EXCEPTION.toString());
			}
		}
	}
	/**
	 * This method is used to connect with the card reader.
	 * 
	 * @throws com.raltevan.sdk.exception.DeviceException
	 */
	@SuppressLint("NewApi")
	public BluetoothSocket connect() throws com.raltevan.sdk.exception.DeviceException {
		
		if (device != null) {
			try {
				if (secureConnection) {
					socket = device.createRfcommSocketToServiceRecord(UUID
							.fromString(UUID_NO));
				} else {
					socket = device.createInsecureRfcommSocketToServiceRecord(UUID
							.fromString(UUID_NO));
				}

				// Always true at this point, because a socket was just assigned; if creating the
				// socket throws, this block is skipped.
				if (isSocketAlive()) {
					mBtAdapter.cancelDiscovery();
					if (BluetoothDevice.BOND_BONDED == device.getBondState()) {
						socket.connect();
					}
					// Bond state is read again after the connect attempt, so a device still
					// bonding or not bonded gets its own error, and the created socket stays in
					// the field unconnected.
					if (BluetoothDevice.BOND_BONDING == device.getBondState()) {
						throw new com.raltevan.sdk.exception.DeviceException(
								ErrorCodeEnum.CARD_READER_STATE_BOND_BONDING_EXCEPTION.toString());
					}
					if (BluetoothDevice.BOND_NONE == device.getBondState()) {
						throw new com.raltevan.sdk.exception.DeviceException(
								ErrorCodeEnum.CARD_READER_STATE_BOND_NONE_EXCEPTION.toString());
					}

				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
				throw new com.raltevan.sdk.exception.DeviceException(
						ErrorCodeEnum.BLUETOOTH_ILLEGAL_STATE_EXCEPTION.toString());
			} catch (IOException e) {
				e.printStackTrace();
				// The socket is closed here, so a retry, which replaces it, leaves none open.
				disConnect();
				// Blocks the calling thread for 5000 ms before the IO error is thrown; an
				// interrupt during the wait is reported with its own error code instead.
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
					throw new com.raltevan.sdk.exception.DeviceException(
							ErrorCodeEnum.BLUETOOTH_IO_EXCEPTION_AFTER_APPLICATION_SLEEP_INTERRUPTED_EXCEPTION
									.toString());
				}
				throw new DeviceException(
						ErrorCodeEnum.BLUETOOTH_IO_EXCEPTION.toString());
			}

		}
		
		// The same socket object is the one a later disConnect() closes.
		return socket;
	}
	
	public BluetoothDevice getDeviceName()
	{
		return device;
	}
	
	/**
	 * Checks only that a socket object exists, not that it is connected or still open.
	 */
	public boolean isSocketAlive() {

		if (socket == null) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Does nothing when no socket was ever created; the reference is kept after closing, so
	 * isSocketAlive() still returns true afterwards.
	 */
	public void disConnect() throws  com.raltevan.sdk.exception.DeviceException {

		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
				throw new com.raltevan.sdk.exception.DeviceException(
						ErrorCodeEnum.BLUETOOTH_IO_EXCEPTION.toString());
			}

		}

	}
	
	

}
