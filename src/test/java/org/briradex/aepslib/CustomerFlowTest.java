/*
 * Drives the customer flow against the AEPS stub server: the mobile screen checks the number and
 * opens the transaction screen for a known customer or registration otherwise, and registration
 * sends an OTP that the OTP screen verifies before opening the transaction screen. Each test
 * starts a new server through AepsStart.startStub, which refills the session and resets
 * aeps.server, so tests that null the agent id or repoint the server leave nothing behind. Helpers
 * poll for the next started activity or the snackbar text and read the OTP back from the server's
 * SMS log.
 */
package org.briradex.aepslib;

import static org.briradex.aepslib.AepsScreenTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import org.briradex.aepslib.Aeps.CashWithdrawActivity;
import org.briradex.aepslib.Aeps.CustomerRegisterActivity;
import org.briradex.aepslib.Aeps.MobileVerActivity;
import org.briradex.aepslib.other.OtpTestingActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import aeps.stub.AepsStubServer;
import maha.MessageType;
import maha.SessionData;

/** Mobile verification, registration and OTP through the screens against the AEPS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFlowTest {
    private static final String CW = "CashWithdrawActivity";
    /**
     * Replaced in each setUp and stopped in tearDown; tests seed its customers map directly.
     */
    private AepsStubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = AepsStart.startStub();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Polls with peek so the Intent isn't consumed, then pops it; a later call returns the one
     * after.
     */
    static Intent next(Activity a) throws Exception {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Polls until a Snackbar's text view is attached, then returns its text.
     */
    static String message(Activity a) throws Exception {
        waitFor(() -> a.findViewById(android.support.design.R.id.snackbar_text) != null);
        return ((TextView) a.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    static Activity mobileScreen() {
        return AepsStart.launch(MobileVerActivity.class, new Intent().putExtra("TransactionType", CW));
    }

    static Activity verify(String number) {
        Activity a = mobileScreen();
        ((EditText) a.findViewById(R.id.edit_mobile_verify)).setText(number);
        a.findViewById(R.id.btn_proceed).performClick();
        return a;
    }

    static Activity registerScreen(String number) {
        return AepsStart.launch(CustomerRegisterActivity.class, new Intent().putExtra("TransactionType", CW).putExtra("edit_mobile_verify", number));
    }

    /** Registers through the registration screen; returns the Intent it starts the OTP screen with. */
    static Intent register(String number, String name) throws Exception {
        Activity a = registerScreen(number);
        ((EditText) a.findViewById(R.id.NameEditText)).setText(name);
        a.findViewById(R.id.ProceedButton).performClick();
        return next(a);
    }

    /** The OTP in the last "SMS" the stand-in sent to the number. */
    String sms(String number) throws Exception {
        // The server exposes sent messages at /sms; only the first line is read and every
        // non-digit stripped, leaving the OTP, four digits in these tests.
        try (Scanner s = new Scanner(new URL("http://127.0.0.1:" + stub.port() + "/sms?mobile=" + number).openStream(), "UTF-8")) {
            return s.nextLine().replaceAll("\\D", "");
        }
    }

    /**
     * Puts one character in each of the four boxes, so the otp must have at least four characters.
     */
    static void typeOtp(Activity a, String otp) {
        int[] ids = {R.id.edit_otp_1, R.id.edit_otp_2, R.id.edit_otp_3, R.id.edit_otp_4};
        for (int k = 0; k < ids.length; k++) {
            ((EditText) a.findViewById(ids[k])).setText(otp.substring(k, k + 1));
        }
    }

    @Test
    public void knownNumberOpensTransactionScreenWithPidOptions() throws Exception {
        // Seeding the server's customers makes the number known, so proceeding goes straight to
        // the transaction screen.
        stub.customers.put("9876543210", "Asha Rao");
        Activity a = verify("9876543210");
        Intent i = next(a);
        assertEquals(CashWithdrawActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Asha Rao", i.getStringExtra("customerName"));
        assertEquals("9876543210", i.getStringExtra("edit_mobile_verify"));
        // The capture options sent by the server carry a 20000 timeout.
        assertTrue(i.getStringExtra("mantraData").contains("timeout=\"20000\""));
        // the device fields the server left empty take its options
        assertEquals(i.getStringExtra("mantraData"), i.getStringExtra("morphoData"));
        assertEquals(i.getStringExtra("mantraData"), i.getStringExtra("starTekData"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void proceedRuleUnknownNumberAndErrorReplies() throws Exception {
        Activity a = mobileScreen();
        ((EditText) a.findViewById(R.id.edit_mobile_verify)).setText("987654321");
        // Nine digits keep proceed disabled; ten enable it.
        assertFalse(a.findViewById(R.id.btn_proceed).isClickable());
        ((EditText) a.findViewById(R.id.edit_mobile_verify)).setText("9876543210");
        assertTrue(a.findViewById(R.id.btn_proceed).isClickable());

        // An unknown number goes to registration, carrying the number and the transaction type
        // forward.
        Intent i = next(verify("9123456780"));
        assertEquals(CustomerRegisterActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("9123456780", i.getStringExtra("edit_mobile_verify"));
        assertEquals(CW, i.getStringExtra("TransactionType"));

        // A number containing a space is refused with an invalid-number message.
        assertEquals("Invalid mobile number", message(verify("98765 4321")));
        // Without an agent id the request fails and the screen reports a server error; the next
        // setUp refills the session.
        SessionData.getInstance().setAgentId(null);
        assertEquals("Server Error.Please try again later", message(verify("9876543210")));
        // Port 0 binds a free port, and the socket closes at the end of the block, so that port
        // refuses connections and the screen reports a connection problem.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("aeps.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        assertEquals("Connection Problem.Please try again later.", message(verify("9876543210")));
    }

    @Test
    public void confirmDialogYesCancelsOrReturnsToVerification() throws Exception {
        Activity a = mobileScreen();
        // Closing with the cross and confirming cancels with the library's cancel status code and
        // message.
        a.findViewById(R.id.cross).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertEquals(MessageType.CANCEL_STATUS_CODE, shadowOf(a).getResultIntent().getStringExtra("StatusCode"));
        assertEquals(MessageType.CANCEL_MESSAGE, shadowOf(a).getResultIntent().getStringExtra("Message"));
        assertTrue(a.isFinishing());

        Activity r = registerScreen("9123456780");
        // On the registration screen, back plus yes returns to mobile verification with the same
        // transaction type.
        r.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Intent i = shadowOf(r).getNextStartedActivity();
        assertEquals(MobileVerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(CW, i.getStringExtra("TransactionType"));
        assertTrue(r.isFinishing());
    }

    @Test
    public void registrationSendsOtpAndOpensOtpScreen() throws Exception {
        Activity a = registerScreen("9123456780");
        EditText phone = a.findViewById(R.id.PhoneNumberEditText);
        // The number comes prefilled from the extra; proceed stays disabled until a name is
        // entered.
        assertFalse(a.findViewById(R.id.ProceedButton).isClickable());
        ((EditText) a.findViewById(R.id.NameEditText)).setText("Ravi Kumar");
        assertTrue(a.findViewById(R.id.ProceedButton).isClickable());
        // A space in the number is refused on proceed.
        phone.setText("91234 5678");
        a.findViewById(R.id.ProceedButton).performClick();
        assertEquals("Invalid mobile number", message(a));

        phone.setText("9123456780");
        a.findViewById(R.id.ProceedButton).performClick();
        Intent i = next(a);
        assertEquals(OtpTestingActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Ravi Kumar", i.getStringExtra("Name"));
        assertEquals("9123456780", i.getStringExtra("edit_mobile_verify"));
        // The server's SMS for that number carries a four-digit OTP.
        assertEquals(4, sms("9123456780").length());
    }

    @Test
    public void anEditedNumberReachesTheOtpScreen() throws Exception {
        Activity a = registerScreen("9123456780");
        ((EditText) a.findViewById(R.id.NameEditText)).setText("Ravi Kumar");
        ((EditText) a.findViewById(R.id.PhoneNumberEditText)).setText("9988776655");
        a.findViewById(R.id.ProceedButton).performClick();
        // The OTP screen gets the number as edited, not the one the registration screen was opened
        // with.
        assertEquals("9988776655", next(a).getStringExtra("edit_mobile_verify"));
    }

    @Test
    public void otpVerifiesAndTheCustomerIsThenKnown() throws Exception {
        Activity a = AepsStart.launch(OtpTestingActivity.class, register("9123456780", "Ravi Kumar"));
        // The OTP typed is the one the server sent, read back from its SMS log.
        typeOtp(a, sms("9123456780"));
        a.findViewById(R.id.btn_verify).performClick();
        Intent i = next(a);
        assertEquals(CashWithdrawActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Ravi Kumar", i.getStringExtra("customerName"));
        assertEquals("9123456780", i.getStringExtra("edit_mobile_verify"));
        // Waits for the success snackbar; its text view sits two levels below the Snackbar layout,
        // whose background carries the colour.
        message(a);
        View bar = (View) a.findViewById(android.support.design.R.id.snackbar_text).getParent().getParent();
        // Success is shown in green, rgb(46, 125, 50).
        assertEquals(Color.rgb(46, 125, 50), ((ColorDrawable) bar.getBackground()).getColor());

        // Once verified the number is known, so verification now opens the transaction screen with
        // the registered name.
        assertEquals("Ravi Kumar", next(verify("9123456780")).getStringExtra("customerName"));
    }

    @Test
    public void otpFocusMovesIncompleteAndWrongOtp() throws Exception {
        Intent otpScreen = register("9123456780", "Ravi Kumar");
        Activity a = AepsStart.launch(OtpTestingActivity.class, otpScreen);
        EditText f2 = a.findViewById(R.id.edit_otp_2), f3 = a.findViewById(R.id.edit_otp_3);
        ((EditText) a.findViewById(R.id.edit_otp_1)).setText("1");
        // Each digit moves focus to the next box; clearing the third moves it back to the second.
        assertTrue(f2.hasFocus());
        f2.setText("2");
        assertTrue(f3.hasFocus());
        f3.setText("3");
        assertTrue(a.findViewById(R.id.edit_otp_4).hasFocus());
        f3.setText("");
        assertTrue(f2.hasFocus());
        // With a box empty, verify is refused.
        a.findViewById(R.id.btn_verify).performClick();
        assertEquals("Please Fill OTP First!", message(a));

        // A second OTP screen from the same Intent checks a wrong code against the same sent OTP.
        Activity b = AepsStart.launch(OtpTestingActivity.class, otpScreen);
        String otp = sms("9123456780");
        // Choosing 1111 only when the real OTP is 0000 makes sure the code typed never matches.
        typeOtp(b, otp.equals("0000") ? "1111" : "0000");
        b.findViewById(R.id.btn_verify).performClick();
        assertEquals("Invalid OTP", message(b));
    }

    @Test
    public void resendSendsNewOtpAndCountsDownTenSeconds() throws Exception {
        Activity a = AepsStart.launch(OtpTestingActivity.class, register("9123456780", "Ravi Kumar"));
        Button resend = a.findViewById(R.id.btn_resend);
        resend.performClick();
        assertEquals("OTP resent to 9123456780", message(a));
        // After a resend the button stays disabled behind a countdown label.
        assertFalse(resend.isEnabled());
        assertTrue(resend.getText().toString().startsWith("RESEND IN "));
        // Nine seconds in, the ten-second countdown is still running; two more, eleven in all, end
        // it and restore the label and the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("RESEND OTP", resend.getText().toString());
        assertTrue(resend.isEnabled());
    }
}
