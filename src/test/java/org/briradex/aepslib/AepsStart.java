package org.briradex.aepslib;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.briradex.aepslib.Aeps.MobileVerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import aeps.stub.AepsStubServer;
import maha.SessionData;

/**
 * The start: runs the library in Robolectric the way a host app does. Starts the AEPS stand-in
 * (-Daeps.port, default a free port), fills SessionData, starts MobileVerActivity for a cash
 * withdrawal and prints what the screen shows. Run: mvn -q test -Dtest=AepsStart
 */
@RunWith(RobolectricTestRunner.class)
public class AepsStart {

    /** Starts the stand-in, points the screens' base URLs at it and fills the agent's session. */
    static AepsStubServer startStub() throws Exception {
        AepsStubServer stub = new AepsStubServer(Integer.getInteger("aeps.port", 0));
        System.setProperty("aeps.server", "http://127.0.0.1:" + stub.port());
        SessionData s = SessionData.getInstance();
        s.setAgentId("AG1001");
        s.setUserId("retailer1");
        s.setClientId("CL01");
        s.setPassword("secret");
        s.setToken("tok-1");
        return stub;
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static void print(View v, String indent) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        text += v instanceof TextView && ((TextView) v).getHint() != null ? " hint=\"" + ((TextView) v).getHint() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + text + (v.isClickable() ? " clickable" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void start() throws Exception {
        AepsStubServer stub = startStub();
        Activity screen = launch(MobileVerActivity.class, new Intent().putExtra("TransactionType", "CashWithdrawActivity"));
        System.out.println(screen.getClass().getSimpleName() + " (AEPS stand-in on " + System.getProperty("aeps.server") + ")");
        print(screen.findViewById(R.id.parentLayout), "  ");
        stub.stop();
    }
}
