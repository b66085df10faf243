/*
 * Builds Dashboard3 under Robolectric, gives its static pager three plain pages and puts it on
 * page 2, then prints three lists row by row as the visible TextView texts of each row. First a
 * RechargeTypeFragment gets a plan type and a raw plans JSON in its arguments and is attached so
 * its RecyclerView exists. Next the user JSON is parsed with Gson, its second row's fund-transfer
 * view is clicked while a Subscriber listens on GlobalBus, and the stored mobile number, the pager
 * page and the received message are printed. Last the AEPS ledger is parsed and printed the same
 * way.
 */
package com.melvevia;

import static com.melvevia.RechargeHelpers.pages;
import static com.melvevia.RechargeHelpers.row;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.RechargeHelpers.Subscriber;
import com.melvevia.Rechargebacknpayy.Aeps.AepsTransactionAdapter;
import com.melvevia.Rechargebacknpayy.Aeps.dto.MposTransactionResponse;
import com.melvevia.Rechargebacknpayy.BrowsePlan.ui.RechargeTypeFragment;
import com.melvevia.Rechargebacknpayy.Dashboard.ui.Dashboard3;
import com.melvevia.Rechargebacknpayy.R;
import com.melvevia.Rechargebacknpayy.UserList.dto.UserListReportResponse;
import com.melvevia.Rechargebacknpayy.UserList.dto.UserListStatus;
import com.melvevia.Rechargebacknpayy.UserList.ui.UserListReportAdapter;
import com.melvevia.Rechargebacknpayy.Util.GlobalBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The recharge example: uses the recharge parts in Dashboard3 the way the app that calls them does,
 * with Robolectric as its host, and prints what they show: the plans of one type, a user list whose
 * second user's Fund Transfer is tapped, and an AEPS report. Run: mvn -q test -Dtest=RechargeExample
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeExample {

    /**
     * The three plans spell their RechargeType differently ('Topup', '3G', 'TOPUP'), while the
     * fragment is asked for "topup", so the printed rows show which spellings it keeps.
     */
    private static final String PLANS = "{'RESPONSESTATUS':'1','OperatorDetail':["
            + "{'RechargeType':'Topup','RechargeAmount':'10','RechargeDescription':'Talktime 7.47'},"
            + "{'RechargeType':'3G','RechargeAmount':'98','RechargeDescription':'1GB/day, 28 days'},"
            + "{'RechargeType':'TOPUP','RechargeAmount':'50','RechargeDescription':'Talktime 39.37'}]}";
    /**
     * Three users; index 1 is the row tapped later, and the third has a zero balance.
     */
    private static final String USERS = "{'RESPONSESTATUS':'1','message':'Success','UserList':["
            + "{'Name':'Ravi Kumar','mobileno':'9876543210','balance_amount':'1250.00'},"
            + "{'Name':'Anita Shah','mobileno':'9123456780','balance_amount':'310.75'},"
            + "{'Name':'Kavi Rao','mobileno':'9988776655','balance_amount':'0.00'}]}";
    /**
     * The ledger mixes numeric statuses '2' and '0' with the word 'Approved', and one row has
     * amount '0', so the printout shows how the adapter renders each case.
     */
    private static final String REPORT = "{'RESPONSESTATUS':'1','message':'Success','Ledger':["
            + "{'status':'2','amount':'1500','terminalid':'T1','cardnumber':'XXXX1234','paymentid':'P101','transactiontype':'CW'},"
            + "{'status':'0','amount':'500','terminalid':'T1','cardnumber':'XXXX9876','paymentid':'P102','transactiontype':'CW'},"
            + "{'status':'Approved','amount':'0','terminalid':'T2','cardnumber':'XXXX5555','paymentid':'P103','transactiontype':'BE'}]}";

    /** Prints each row of the list: the texts of its shown views. */
    private static void print(String title, RecyclerView.Adapter adapter, Context context) {
        // Each position gets a freshly created holder from row(), so one row's binding cannot leak
        // into the next printed line.
        System.out.println(title);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The cast assumes each adapter's row root is a ViewGroup; any other root type would
            // throw ClassCastException here.
            ViewGroup row = (ViewGroup) row(adapter, context, i);
            StringBuilder line = new StringBuilder();
            // Only direct children are scanned, so text nested inside an inner layout of the row
            // is not printed.
            for (int j = 0; j < row.getChildCount(); j++) {
                View view = row.getChildAt(j);
                if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
                    // The first text is indented by two spaces and later ones are joined with " |
                    // ", for example "  10 | Talktime 7.47".
                    line.append(line.length() == 0 ? "  " : " | ").append(((TextView) view).getText());
                }
            }
            System.out.println(line);
        }
    }

    @Test
    public void run() {
        // setup() takes the activity through create, start and resume, so its views and static
        // mViewPager exist before the next lines use them.
        Dashboard3 dashboard = Robolectric.buildActivity(Dashboard3.class).setup().get();
        // Three pages make index 2 valid; starting on page 2 lets the page printed after the tap
        // show whether the tap moved the pager.
        Dashboard3.mViewPager.setAdapter(pages(3));
        Dashboard3.mViewPager.setCurrentItem(2);

        Bundle args = new Bundle();
        args.putString("type", "topup");
        args.putString("response", PLANS);
        RechargeTypeFragment plans = new RechargeTypeFragment();
        plans.setArguments(args);
        // commitNow runs the transaction synchronously; with a plain commit, getView() on the next
        // line would still be null.
        dashboard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plans).commitNow();
        print("Plans of type topup:", ((RecyclerView) plans.getView().findViewById(R.id.recycler_view)).getAdapter(), dashboard);

        // The same list feeds the adapter and users.get(1), so the name printed later belongs to
        // the row clicked at position 1.
        ArrayList<UserListStatus> users = new Gson().fromJson(USERS, UserListReportResponse.class).getUserList();
        UserListReportAdapter userList = new UserListReportAdapter(users, dashboard);
        print("Users:", userList, dashboard);
        Subscriber subscriber = new Subscriber();
        // The subscriber must be registered before the click so an event posted during the click
        // reaches it, and is unregistered afterwards so it does not stay on the shared bus.
        GlobalBus.getBus().register(subscriber);
        // row() binds position 1, the second user, into a new holder and clicks that row's
        // fund-transfer view.
        row(userList, dashboard, 1).findViewById(R.id.fundTrasfer).performClick();
        GlobalBus.getBus().unregister(subscriber);
        // If the click posted no FragmentActivityMessage, subscriber.received stays null and
        // getMessage throws; the stored number prints as null when "mobileNumber" was never
        // written.
        System.out.println("Fund Transfer of " + users.get(1).getName() + " tapped on Dashboard3's page 2: stored number "
                + dashboard.getSharedPreferences("RechargePrefs", Context.MODE_PRIVATE).getString("mobileNumber", null)
                + ", pager page " + Dashboard3.mViewPager.getCurrentItem() + ", GlobalBus subscriber received FragmentActivityMessage(\""
                + subscriber.received.getMessage() + "\", \"" + subscriber.received.getFrom() + "\")");

        // Gson maps the JSON into MposTransactionResponse, and getLedger supplies the adapter's
        // rows.
        MposTransactionResponse report = new Gson().fromJson(REPORT, MposTransactionResponse.class);
        print("AEPS report:", new AepsTransactionAdapter(report.getLedger(), dashboard), dashboard);
    }
}
