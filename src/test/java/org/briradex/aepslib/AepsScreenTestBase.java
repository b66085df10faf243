/*
 * Shared setup and helpers for the AEPS screen tests under Robolectric. The AepsStubServer starts
 * once per test class and stops after it, and before each test the SessionData singleton is
 * refilled with a fixed agent. The helpers drive screens the way a user and an RD-service app
 * would: polling the main looper, building the extras a transaction screen receives, registering
 * RD packages for given intent actions and answering their requests with XML, running the bank
 * picker, and reading Snackbar text.
 */
package org.briradex.aepslib;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.briradex.aepslib.Aeps.BankSelectionActivity;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.Callable;

import aeps.stub.AepsStubServer;
import maha.SessionData;

/** What the screen tests share: the AEPS stand-in, the agent, RD-service apps, waiting. */
public abstract class AepsScreenTestBase {
    static AepsStubServer stub;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = AepsStart.startStub();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @Before
    public void agent() {
        // SessionData is a singleton shared by every test, so these fields are rewritten before
        // each test rather than relying on what an earlier test left.
        SessionData s = SessionData.getInstance();
        s.setUserId("retailer1");
        s.setPassword("secret");
        s.setAgentId("AG1001");
        s.setAgentPin("4321");
        s.setAgentCode("AC01");
        s.setOutletId("OUT7");
        s.setTerminalId("T01");
        s.setRole("retailer");
        s.setShopId("SHOP3");
    }

    /** Runs the main looper until done is true (10 s at most). */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // 1000 rounds of idle plus a 10 ms sleep give about 10 seconds; idling first runs posted
        // callbacks, and the sleep lets background work such as calls to the server finish.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /**
     * Passed as both device options in fromMobileVer's extras.
     */
    static final String PID_OPTIONS = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" env=\"P\"/></PidOptions>";

    /** The extras MobileVerActivity hands a transaction screen. */
    static Intent fromMobileVer(String transactionType) {
        return new Intent().putExtra("TransactionType", transactionType).putExtra("customerName", "Asha Devi")
                .putExtra("edit_mobile_verify", "9876543210").putExtra("mantraData", PID_OPTIONS).putExtra("morphoData", PID_OPTIONS);
    }

    /** Chooses a device in a screen's device spinner. */
    static void chooseDevice(Activity screen, int spinnerId, int position) {
        ((android.widget.Spinner) screen.findViewById(spinnerId)).setSelection(position);
        // Idling lets the spinner's selection callback run before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Installs an RD-service app whose activity answers the actions. */
    static void installRd(String pkg, String... actions) {
        // A package alone is not enough: the activity and an IntentFilter for each action must
        // also be registered so the screen's lookup for those actions finds the app.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        pm.installPackage(info);
        ComponentName rd = new ComponentName(pkg, pkg + ".RdActivity");
        pm.addActivityIfNotPresent(rd);
        for (String action : actions) {
            pm.addIntentFilterForActivity(rd, new IntentFilter(action));
        }
    }

    /** The RD service's answer to the request the screen started last: extra holds the XML. */
    static Intent answerRd(Activity screen, String extra, String xml) {
        ShadowActivity shadow = shadowOf(screen);
        // Takes a pending started-for-result request from the shadow; this throws if the screen
        // started none.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // The request intent lets Robolectric match the result to its request code, so the
        // screen's onActivityResult receives the XML under the given extra.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(extra, xml));
        return request;
    }

    /**
     * The serial goes into the srno Param of additional_info.
     */
    static String deviceInfo(String dpId, String serial) {
        return "<DeviceInfo dpId=\"" + dpId + "\" rdsId=\"" + dpId + ".AND.001\" rdsVer=\"1.0.4\" mi=\"MFS100\" mc=\"MIIEcert\" dc=\"dc-77f1\">\n"
                + "<additional_info>\n  <Param name=\"srno\" value=\"" + serial + "\"/>\n</additional_info></DeviceInfo>";
    }

    /** A PID_DATA reply; a failed capture carries only Resp. */
    static String pid(String errCode, String errInfo, boolean withDevice) {
        // Only errCode "0" counts as success; for example, pid("700", "x", true) returns just
        // PidData wrapping Resp, without DeviceInfo or the data elements.
        String resp = "<Resp errCode=\"" + errCode + "\" errInfo=\"" + errInfo + "\" fCount=\"1\" fType=\"0\" nmPoints=\"38\" qScore=\"72\"/>";
        if (!errCode.equals("0")) {
            return "<PidData>" + resp + "</PidData>";
        }
        // withDevice false leaves DeviceInfo out of a successful capture, so a test can check how
        // a screen handles a reply without device details.
        return "<PidData>" + resp + (withDevice ? deviceInfo("MANTRA.MSIPL", "2156791") : "")
                + "<Skey ci=\"20250929\">c2Vzc2lvbktleQ==</Skey><Hmac>aG1hYw==</Hmac><Data type=\"X\">cGlkQmxvY2s=</Data></PidData>";
    }

    /** Types digits one at a time, as a keyboard does. */
    static void type(EditText field, String text) {
        // Appending one character at a time fires any text watcher once per character, not once
        // for the whole string.
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    /** Opens the bank picker from a transaction screen, filters by text, taps the first row. */
    static void pickBank(Activity screen, String filter) throws Exception {
        screen.findViewById(R.id.BankLayout).performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // Building the picker from the intent the screen started passes the screen's extras on to
        // it.
        BankSelectionActivity picker = Robolectric.buildActivity(BankSelectionActivity.class, request).setup().get();
        final ListView list = picker.findViewById(R.id.listView);
        // The list has no adapter until the bank list has loaded, so its full count is read only
        // after that.
        waitFor(() -> list.getAdapter() != null);
        final int all = list.getCount();
        type((EditText) picker.findViewById(R.id.filterEditText), filter);
        // The filter must drop at least one row; a filter that matches every bank makes this wait
        // time out.
        waitFor(() -> list.getCount() < all);
        list.performItemClick(null, 0, 0);
        // Hands the picker's result code and intent back to the screen as the answer to its
        // request.
        shadow.receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The text of the newest Snackbar on the screen. */
    static String snack(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Children are scanned from last to first, so the most recently added Snackbar is found
        // first; null means none is shown.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View text = content.getChildAt(i).findViewById(android.support.design.R.id.snackbar_text);
            if (text != null) {
                return ((TextView) text).getText().toString();
            }
        }
        return null;
    }
}
