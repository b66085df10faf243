/*
 * Exercises device re-registration: a device type is chosen, the scan asks the RD service for
 * DEVICE_INFO, and the serial and model read from that XML fill the form and enable the Change
 * Device button. Pressing it shows a result dialog. On success the dialog's button closes the
 * screen, while a serial the AEPS stub server already holds gives a Failed dialog that only
 * dismisses.
 */
package org.briradex.aepslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.briradex.aepslib.Aeps.ChangeDeviceRegisterActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangeDeviceTest extends AepsScreenTestBase {
    private static final String INFO = "in.gov.uidai.rdservice.fp.INFO";

    /** Chooses the device, scans it (the RD service answers xml), presses Change Device; returns the result dialog. */
    private Dialog change(ChangeDeviceRegisterActivity screen, int device, String xml) throws Exception {
        chooseDevice(screen, R.id.deviceName, device);
        // Before a scan there is no serial to register, so the button must be disabled.
        assertFalse(screen.findViewById(R.id.btn_changeDevice).isClickable());
        screen.findViewById(R.id.ll_scanDevice).performClick();
        answerRd(screen, "DEVICE_INFO", xml);
        assertTrue(screen.findViewById(R.id.btn_changeDevice).isClickable());
        screen.findViewById(R.id.btn_changeDevice).performClick();
        // The dialog appears once the server replies, so it is polled until its title view exists.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Object holder, int id) {
        // Reads a TextView from either a dialog or an activity, since the tests check both.
        View view = holder instanceof Dialog ? ((Dialog) holder).findViewById(id) : ((android.app.Activity) holder).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    @Test
    public void scannedSerialAndModelAreRegistered() throws Exception {
        installRd("com.mantra.rdservice", INFO);
        ChangeDeviceRegisterActivity screen = AepsStart.launch(ChangeDeviceRegisterActivity.class, new Intent());
        Dialog result = change(screen, 1, deviceInfo("MANTRA.MSIPL", "2156791"));
        assertEquals("2156791", text(screen, R.id.edit_deviceSerialNo));
        assertEquals("MANTRA.MSIPL", text(screen, R.id.edit_deviceModelNo));
        // The tick becomes visible only after a scan has yielded a device.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scanTickImageView).getVisibility());
        assertEquals("Success", text(result, R.id.tv_title));
        assertEquals("Your device updated successfully!", text(result, R.id.tv_success_message));
        result.findViewById(R.id.btn_verify).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDeviceAlreadyRegisteredFailsAndTheScreenStays() throws Exception {
        installRd("com.tatvik.bio.tmf20", INFO);
        // The device XML is sent with its line breaks and two-space indents removed, so parsing is
        // also checked on compact XML.
        String tatvik = deviceInfo("TATVIK.TATVIK", "T998877").replace("\n  ", "");
        Dialog first = change(AepsStart.launch(ChangeDeviceRegisterActivity.class, new Intent()), 3, tatvik);
        assertEquals("Success", text(first, R.id.tv_title));

        // The same serial is registered again on a fresh screen, and the server still remembers it
        // from the first call.
        ChangeDeviceRegisterActivity again = AepsStart.launch(ChangeDeviceRegisterActivity.class, new Intent());
        Dialog result = change(again, 3, tatvik);
        assertEquals("Failed", text(result, R.id.tv_title));
        assertEquals("Device T998877 is already registered", text(result, R.id.tv_success_message));
        result.findViewById(R.id.btn_verify).performClick();
        // On failure the dialog's button only dismisses the dialog; the screen stays for another
        // try.
        assertFalse(result.isShowing());
        assertFalse(again.isFinishing());
    }
}
