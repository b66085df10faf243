/*
 * Drives the cash-withdrawal screen: Aadhaar, amount, bank and device are set, and the withdraw
 * click starts an RD capture, preceded by a device-info read for the Morpho choice, whose PID
 * reply the test supplies. A success finishes the screen with RESULT_OK and the AEPS stub server's
 * reply, in which the balance has fallen by the amount. The tests also pin the denomination
 * buttons, the 500 to 3000 amount bounds and the failure shown once the account cannot cover a
 * withdrawal.
 */
package org.briradex.aepslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.briradex.aepslib.Aeps.CashWithdrawActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashWithdrawTest extends AepsScreenTestBase {
    private static final String CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";

    /** Aadhaar and amount typed, bank picked, the device chosen. */
    private CashWithdrawActivity ready(String aadhaar, String amount, int device) throws Exception {
        CashWithdrawActivity screen = AepsStart.launch(CashWithdrawActivity.class, fromMobileVer("CashWithdrawActivity"));
        type((EditText) screen.findViewById(R.id.AadharNumberEditText), aadhaar);
        ((EditText) screen.findViewById(R.id.edit_amount)).setText(amount);
        // Typing "state" picks State Bank of India, the bank the success replies name.
        pickBank(screen, "state");
        chooseDevice(screen, R.id.spinnerDevice, device);
        // With all four inputs set the withdraw button must already be clickable; every caller
        // relies on that.
        assertTrue(screen.findViewById(R.id.btn_cashWithdraw).isClickable());
        return screen;
    }

    /**
     * Waits for the screen to finish, then checks that the reply contains each given fragment,
     * reporting the whole reply on a mismatch.
     */
    private static void finishedWith(final Activity screen, String... parts) throws Exception {
        waitFor(() -> screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        for (String part : parts) {
            assertTrue(result.getStringExtra("Response"), result.getStringExtra("Response").contains(part));
        }
        assertEquals("001", result.getStringExtra("StatusCode"));
        assertEquals("CashWithdrawActivity", result.getStringExtra("TransactionType"));
    }

    @Test
    public void capturedPidWithdrawsTheAmount() throws Exception {
        installRd("com.mantra.rdservice", CAPTURE);
        // The balances imply a starting 10000.00: 10000 − 1500 leaves 8500.00.
        finishedWith(withdraw("456789012345", "1500"), "\"statusCode\":\"001\"", "\"bankName\":\"State Bank of India\"", "\"amount\":\"1500\"", "\"balance\":\"8500.00\"");
    }

    @Test
    public void theWithdrawalCarriesTheCustomersName() throws Exception {
        installRd("com.mantra.rdservice", CAPTURE);
        finishedWith(withdraw("345678901234", "500"), "\"customerName\":\"Asha Devi\"");
    }

    @Test
    public void denominationsAddUpTo3000AndAmountsOutside500To3000AreRefused() throws Exception {
        installRd("com.mantra.rdservice", CAPTURE);
        CashWithdrawActivity screen = ready("567890123456", "700", 1);
        EditText amount = screen.findViewById(R.id.edit_amount);
        // Clearing the amount makes the denomination taps count up from zero.
        amount.setText("");
        tap(screen, screen.findViewById(R.id.addDenomination1));
        tap(screen, screen.findViewById(R.id.addDenomination2));
        // From empty, the first two denomination buttons together add up to 1500.
        assertEquals("1500", amount.getText().toString());
        amount.setText("1000");
        // The third button lifts 1000 to 3000, the upper bound.
        tap(screen, screen.findViewById(R.id.addDenomination3));
        assertEquals("3000", amount.getText().toString());
        // A further tap past 3000 is refused with a message, and the amount is left unchanged.
        tap(screen, screen.findViewById(R.id.addDenomination1));
        assertEquals("Amount Should be less than ₹3000!", snack(screen));
        assertEquals("3000", amount.getText().toString());

        // 499 is just below the 500 minimum and 3001 just above the 3000 maximum; both are
        // rejected on submit.
        amount.setText("499");
        screen.findViewById(R.id.btn_cashWithdraw).performClick();
        assertEquals("Amount should be more than ₹500!", snack(screen));
        amount.setText("3001");
        screen.findViewById(R.id.btn_cashWithdraw).performClick();
        assertEquals("Amount should be less than ₹3000!", snack(screen));
        // Neither refusal starts the RD capture.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void morphoReadsDeviceInfoThenCaptures() throws Exception {
        installRd("com.scl.rdservice", "in.gov.uidai.rdservice.fp.INFO", CAPTURE);
        CashWithdrawActivity screen = ready("678901234567", "500", 2);
        screen.findViewById(R.id.btn_cashWithdraw).performClick();
        // Device 2 first asks com.scl.rdservice for device info and only then sends the capture
        // request, so the replies are given in that order.
        Intent info = answerRd(screen, "DEVICE_INFO", deviceInfo("Morpho.SmartChip", "M1234567"));
        assertEquals("com.scl.rdservice", info.getPackage());
        Intent capture = answerRd(screen, "PID_DATA", pid("0", "Success", false));
        assertEquals(CAPTURE, capture.getAction());
        assertEquals(PID_OPTIONS, capture.getStringExtra("PID_OPTIONS"));
        // 10000 − 500 leaves 9500.00.
        finishedWith(screen, "\"balance\":\"9500.00\"");
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsShownAndTheScreenStays() throws Exception {
        installRd("com.mantra.rdservice", CAPTURE);
        // Three withdrawals of 3000 from the same account leave 7000.00, 4000.00 and 1000.00 in
        // turn.
        for (String left : new String[] {"7000.00", "4000.00", "1000.00"}) {
            finishedWith(withdraw("789012345678", "3000"), "\"balance\":\"" + left + "\"");
        }
        // A fourth 3000 exceeds the remaining 1000; the server's failure is shown as a generic
        // message and the screen stays open.
        final CashWithdrawActivity screen = withdraw("789012345678", "3000");
        waitFor(() -> snack(screen) != null);
        assertEquals("Something went wrong.Please try again later.", snack(screen));
        assertFalse(screen.isFinishing());
    }

    /** A Mantra capture of the amount from the Aadhaar's account. */
    private CashWithdrawActivity withdraw(String aadhaar, String amount) throws Exception {
        // Device position 1 is the Mantra choice, so the capture goes out without a device-info
        // read.
        CashWithdrawActivity screen = ready(aadhaar, amount, 1);
        screen.findViewById(R.id.btn_cashWithdraw).performClick();
        answerRd(screen, "PID_DATA", pid("0", "Success", true));
        return screen;
    }

    /** A finger's tap on the centre of the view, routed through the window as a touch is. */
    private static void tap(Activity screen, View view) {
        int[] at = new int[2];
        // getLocationInWindow fills the view's left and top in window coordinates, the frame the
        // activity's dispatchTouchEvent uses.
        view.getLocationInWindow(at);
        // Example: a 100×40 view at (20, 300) is hit at (70, 320).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms later, so the pair reads as a short tap rather than a long
        // press.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // View turns ACTION_UP into a posted click, so the main looper is drained to run it before
        // the test reads the amount.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
