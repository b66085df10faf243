/*
 * Drives the balance-inquiry screen the way a host app reaches it after mobile verification: an
 * Aadhaar is typed, a bank picked and an RD device chosen, and the submit click starts an RD
 * capture whose PID reply the test supplies. A successful capture finishes the screen with
 * RESULT_OK and the server's reply in its extras. A PID error or an absent RD app keeps the screen
 * open. The tests also pin the Aadhaar field's four-digit grouping and the rule that submit is
 * clickable only with all three inputs set.
 */
package org.briradex.aepslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import org.briradex.aepslib.Aeps.BalanceInquiryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BalanceInquiryTest extends AepsScreenTestBase {

    /** Aadhaar typed, bank picked, Mantra chosen. */
    private BalanceInquiryActivity ready(String aadhaar) throws Exception {
        BalanceInquiryActivity screen = AepsStart.launch(BalanceInquiryActivity.class, fromMobileVer("BalanceInquiryActivity"));
        type((EditText) screen.findViewById(R.id.AadharNumberEditText), aadhaar);
        pickBank(screen, "icici");
        // Device position 1 is the one the capture tests pair with the com.mantra.rdservice RD
        // app.
        chooseDevice(screen, R.id.spinnerDevice, 1);
        return screen;
    }

    @Test
    public void capturedPidIsPostedAndTheReplyReturned() throws Exception {
        installRd("com.mantra.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
        final BalanceInquiryActivity screen = ready("123456789012");
        screen.findViewById(R.id.btn_balInq).performClick();
        // The Intent answerRd hands back is the capture request the click started, so its
        // PID_OPTIONS extra can be compared.
        Intent capture = answerRd(screen, "PID_DATA", pid("0", "Success", true));
        assertEquals(PID_OPTIONS, capture.getStringExtra("PID_OPTIONS"));

        // The screen finishes only once the AEPS stub server has replied, so the test polls for
        // that before reading the result.
        waitFor(() -> screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String response = result.getStringExtra("Response");
        // The Aadhaar comes back masked: 123456789012 keeps only its last four digits, giving
        // XXXXXXXX9012.
        assertTrue(response, response.contains("\"statusCode\":\"001\"") && response.contains("\"bankName\":\"ICICI Bank\"")
                && response.contains("\"aadharNumber\":\"XXXXXXXX9012\"") && response.contains("\"balance\":\"10000.00\""));
        assertEquals("001", result.getStringExtra("StatusCode"));
        assertEquals("Transaction Successful", result.getStringExtra("Message"));
        assertEquals("BalanceInquiryActivity", result.getStringExtra("TransactionType"));
    }

    @Test
    public void aadhaarIsFormattedAndSubmitNeedsAllThree() throws Exception {
        BalanceInquiryActivity screen = AepsStart.launch(BalanceInquiryActivity.class, fromMobileVer("BalanceInquiryActivity"));
        EditText aadhaar = screen.findViewById(R.id.AadharNumberEditText);
        View submit = screen.findViewById(R.id.btn_balInq);
        type(aadhaar, "12345");
        // After four digits a space is inserted, so 12345 reads "1234 5".
        assertEquals("1234 5", aadhaar.getText().toString());
        // Deleting the 5 leaves "1234 ", and the formatter drops the now-trailing space, hence the
        // expected "1234".
        aadhaar.getText().delete(5, 6);
        assertEquals("1234", aadhaar.getText().toString());
        type(aadhaar, "56789012");
        assertEquals("1234 5678 9012", aadhaar.getText().toString());
        // Twelve digits alone don't enable submit; a bank and a device are still needed.
        assertFalse(submit.isClickable());

        pickBank(screen, "axis");
        assertEquals("Axis Bank", ((android.widget.TextView) screen.findViewById(R.id.BankNameTextView)).getText().toString());
        assertFalse(submit.isClickable());
        chooseDevice(screen, R.id.spinnerDevice, 4);
        assertTrue(submit.isClickable());
        // Removing the last digit leaves eleven, and submit turns unclickable again.
        aadhaar.getText().delete(13, 14);
        assertFalse(submit.isClickable());
    }

    @Test
    public void aPidErrorIsShownAsCodeAndMessage() throws Exception {
        installRd("com.mantra.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
        BalanceInquiryActivity screen = ready("234567890123");
        screen.findViewById(R.id.btn_balInq).performClick();
        answerRd(screen, "PID_DATA", pid("700", "Capture timed out", false));
        // The error is shown as the PID's error code and message joined by " : ", and the screen
        // stays open for another try.
        assertEquals("700 : Capture timed out", snack(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aMissingRdServiceOffersItsStorePage() throws Exception {
        BalanceInquiryActivity screen = ready("345678901234");
        // Position 2 pairs with com.scl.rdservice, which this test never installs, so the click
        // offers that app's store page instead of capturing.
        chooseDevice(screen, R.id.spinnerDevice, 2);
        screen.findViewById(R.id.btn_balInq).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the main looper is
        // drained before the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.scl.rdservice",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
