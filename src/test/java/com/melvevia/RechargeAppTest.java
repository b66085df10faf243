/*
 * Robolectric tests for the recharge app's report adapters, plan fragments and endpoint interface.
 * Adapters are bound row by row through RechargeHelpers.row against a Dashboard3 taken through its
 * lifecycle. Fragments are committed with JSON arguments, and a MockWebServer records how requests
 * are encoded. Several tests run the same check on same-named classes in two parallel packages, so
 * both sets must behave alike.
 */
package com.melvevia;

import static com.melvevia.RechargeHelpers.pages;
import static com.melvevia.RechargeHelpers.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.RechargeHelpers.Subscriber;
import com.melvevia.Rechargebacknpayy.Aeps.AepsTransactionAdapter;
import com.melvevia.Rechargebacknpayy.Aeps.dto.MposTransaction;
import com.melvevia.Rechargebacknpayy.Aeps.dto.MposTransactionResponse;
import com.melvevia.Rechargebacknpayy.BrowsePlan.ui.RechargeTypeFragment;
import com.melvevia.Rechargebacknpayy.Dashboard.ui.Dashboard3;
import com.melvevia.Rechargebacknpayy.R;
import com.melvevia.Rechargebacknpayy.UserList.dto.UserListReportResponse;
import com.melvevia.Rechargebacknpayy.UserList.dto.UserListStatus;
import com.melvevia.Rechargebacknpayy.UserList.ui.UserListReportAdapter;
import com.melvevia.Rechargebacknpayy.Util.EndPointInterface;
import com.melvevia.Rechargebacknpayy.Util.GlobalBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class RechargeAppTest {

    /**
     * setup() drives create, start and resume, giving adapters and fragments a live activity
     * context.
     */
    private static Dashboard3 dashboard() {
        return Robolectric.buildActivity(Dashboard3.class).setup().get();
    }

    /**
     * Reads a row child's text as a plain String, dropping any spans.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Single quotes parse because Gson's fromJson reads leniently. The four entries have status 0,
     * 1, 2 and Approved, and only the first carries a cardnumber.
     */
    private static final String LEDGER = "{'RESPONSESTATUS':'1','message':'ok','Ledger':["
            + "{'status':'0','amount':'150','terminalid':'T1','cardnumber':'XXXX1234','paymentid':'P1','transactiontype':'CW'},"
            + "{'status':'1','amount':'20','terminalid':'T2','paymentid':'P2','transactiontype':'BE'},"
            + "{'status':'2','amount':'30','terminalid':'T3','paymentid':'P3','transactiontype':'CW'},"
            + "{'status':'Approved','amount':'40','terminalid':'T4','paymentid':'P4','transactiontype':'CW'}]}";

    @Test
    public void aepsReportRowsShowStatusAmountIdsAndSmsForSuccessOrApproved() {
        Dashboard3 context = dashboard();
        MposTransactionResponse response = new Gson().fromJson(LEDGER, MposTransactionResponse.class);
        AepsTransactionAdapter adapter = new AepsTransactionAdapter(response.getLedger(), context);
        // Each ledger entry gives exactly one row.
        assertEquals(4, adapter.getItemCount());

        // Status 0 shows Failed and hides the SMS button, 1 shows Pending, and 2 shows Success
        // with the SMS button visible.
        View failed = row(adapter, context, 0);
        assertEquals("Failed", text(failed, R.id.status));
        // The amount reads as a space, the rupiya string resource, a space, then the raw amount,
        // so 150 ends as " 150".
        assertEquals(" " + context.getString(R.string.rupiya) + " 150", text(failed, R.id.amount));
        assertEquals("P1", text(failed, R.id.tr_id));
        assertEquals("T1", text(failed, R.id.invoice_no));
        assertEquals("XXXX1234", text(failed, R.id.card_type));
        assertEquals("CW", text(failed, R.id.transactiontype));
        assertEquals(View.GONE, failed.findViewById(R.id.smsButton).getVisibility());
        assertEquals("Pending", text(row(adapter, context, 1), R.id.status));
        View success = row(adapter, context, 2);
        assertEquals("Success", text(success, R.id.status));
        assertEquals(View.VISIBLE, success.findViewById(R.id.smsButton).getVisibility());

        // A status outside 0 to 2 leaves the status text empty, yet the SMS button still shows for
        // it.
        View approved = row(adapter, context, 3);
        assertEquals("", text(approved, R.id.status));
        assertEquals(View.VISIBLE, approved.findViewById(R.id.smsButton).getVisibility());
    }

    @Test
    public void aepsReportRowReusedForATransactionWithoutCardShowsNoCard() {
        Dashboard3 context = dashboard();
        ArrayList<MposTransaction> ledger = new Gson().fromJson(LEDGER, MposTransactionResponse.class).getLedger();
        // The same ledger is bound through both adapter classes. row is called with positions 0
        // and 1, and card_type must end empty because entry 1 has no cardnumber, so no card text
        // may survive from entry 0.
        RecyclerView.Adapter[] adapters = {new AepsTransactionAdapter(ledger, context),
                new com.melvevia.Rechargebacknpay.Aeps.AepsTransactionAdapter(ledger, context)};
        for (RecyclerView.Adapter adapter : adapters) {
            assertEquals("", text(row(adapter, context, 0, 1), R.id.card_type));
        }
    }

    /**
     * Commits synchronously into the activity's content, so getView is ready on return. The
     * response carries three plans typed Topup, 3G and TOPUP.
     */
    private static <F extends Fragment> F plans(Dashboard3 activity, F fragment, String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("response", "{'RESPONSESTATUS':'1','OperatorDetail':["
                + "{'RechargeType':'Topup','RechargeAmount':'10','RechargeDescription':'Talktime 7.47'},"
                + "{'RechargeType':'3G','RechargeAmount':'98','RechargeDescription':'1GB 28 days'},"
                + "{'RechargeType':'TOPUP','RechargeAmount':'20','RechargeDescription':'Talktime 14.95'}]}");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void browsePlansListsThePlansOfTheTypeOrNoData() {
        Dashboard3 activity = dashboard();
        View view = plans(activity, new RechargeTypeFragment(), "topup").getView();
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, view.findViewById(R.id.noData).getVisibility());
        // Type topup matches both Topup and TOPUP, so matching ignores case. That keeps 2 of the 3
        // plans in reply order, with TOPUP second.
        assertEquals(2, list.getAdapter().getItemCount());
        View second = row(list.getAdapter(), activity, 1);
        assertEquals("TOPUP", text(second, R.id.type));
        // Only the ending is checked, leaving whatever precedes the amount free.
        assertTrue(text(second, R.id.amount).endsWith(" 20"));
        assertEquals("Talktime 14.95", text(second, R.id.description));

        // With no SMS plans the noData view shows, and no adapter is set at all rather than an
        // empty one.
        view = plans(activity, new RechargeTypeFragment(), "SMS").getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.noData).getVisibility());
        assertNull(((RecyclerView) view.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void browsePlansShownAgainAfterItsViewIsRecreatedListsEachPlanOnce() {
        Dashboard3 activity = dashboard();
        // Detach then attach destroys and recreates each fragment's view. The count must stay 2 in
        // both classes, so the plans are not added a second time.
        Fragment[] fragments = {plans(activity, new RechargeTypeFragment(), "topup"),
                plans(activity, new com.melvevia.Rechargebacknpay.BrowsePlan.ui.RechargeTypeFragment(), "topup")};
        for (Fragment fragment : fragments) {
            activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
            assertEquals(2, list.getAdapter().getItemCount());
        }
    }

    /**
     * Every user gets the balance 100.50, so the balance check only confirms that the field is
     * bound.
     */
    private static UserListStatus user(String name, String number) {
        UserListStatus user = new UserListStatus();
        user.setName(name);
        user.setMobileno(number);
        user.setBalance_amount("100.50");
        return user;
    }

    @Test
    public void userListFilterKeepsMatchesAndHighlightsThem() {
        Dashboard3 context = dashboard();
        ArrayList<UserListStatus> users = new ArrayList<>(Arrays.asList(
                user("Ravi Kumar", "9876543210"), user("Anita", "9123456780"), user("Kavi", "9988776655")));
        UserListReportAdapter adapter = new UserListReportAdapter(users, context);

        // AVI occurs, ignoring case, in two of the three names. In the first name it covers chars
        // 1 to 3, so the blue italic span runs from 1 to 4.
        adapter.filter("AVI");
        assertEquals(2, adapter.getItemCount());
        View ravi = row(adapter, context, 0);
        assertEquals("100.50", text(ravi, R.id.current_balance));
        Spanned name = (Spanned) ((TextView) ravi.findViewById(R.id.retailer_name)).getText();
        ForegroundColorSpan blue = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.BLUE, blue.getForegroundColor());
        assertEquals(1, name.getSpanStart(blue));
        assertEquals(4, name.getSpanEnd(blue));
        assertEquals(Typeface.ITALIC, name.getSpans(0, name.length(), StyleSpan.class)[0].getStyle());
        // A name match leaves the mobile number as plain text with no spans.
        assertFalse(((TextView) ravi.findViewById(R.id.mobile_number)).getText() instanceof Spanned);

        // Each filter starts from the full original set: the second user was dropped by AVI yet
        // matches here, with 4567 starting at index 4 of its number. The caller's users list
        // itself is replaced, shrinking to 1.
        adapter.filter("4567");
        assertEquals(1, users.size());
        Spanned number = (Spanned) ((TextView) row(adapter, context, 0).findViewById(R.id.mobile_number)).getText();
        ForegroundColorSpan purple = number.getSpans(0, number.length(), ForegroundColorSpan.class)[0];
        // Number matches are rgb(122, 31, 162) and bold, unlike name matches, which are blue and
        // italic.
        assertEquals(Color.rgb(122, 31, 162), purple.getForegroundColor());
        assertEquals(4, number.getSpanStart(purple));
        assertEquals(Typeface.BOLD, number.getSpans(0, number.length(), StyleSpan.class)[0].getStyle());

        // An empty query puts all three users back into the same list.
        adapter.filter("");
        assertEquals(3, users.size());
    }

    @Test
    public void fundTransferStoresNumberMovesPagerToFirstPageAndPostsOnBus() {
        Dashboard3 dashboard = dashboard();
        // The pager is static on Dashboard3. It gets three pages and starts on page 2, so that a
        // move to page 0 can be seen.
        Dashboard3.mViewPager.setAdapter(pages(3));
        Dashboard3.mViewPager.setCurrentItem(2);
        UserListReportAdapter adapter = new UserListReportAdapter(
                new ArrayList<>(Arrays.asList(user("Ravi", "9876543210"))), dashboard);
        // The subscriber is registered only around the click and unregistered in finally. Its
        // event is read after performClick returns, so the post must already have been delivered
        // by then.
        Subscriber subscriber = new Subscriber();
        GlobalBus.getBus().register(subscriber);
        try {
            row(adapter, dashboard, 0).findViewById(R.id.fundTrasfer).performClick();
        } finally {
            GlobalBus.getBus().unregister(subscriber);
        }
        // The click stores the number as mobileNumber in RechargePrefs, moves the pager to page 0,
        // and posts an event whose message is the number and whose from is retailernumber.
        assertEquals("9876543210", dashboard.getSharedPreferences("RechargePrefs", 0).getString("mobileNumber", null));
        assertEquals(0, Dashboard3.mViewPager.getCurrentItem());
        assertEquals("9876543210", subscriber.received.getMessage());
        assertEquals("retailernumber", subscriber.received.getFrom());
    }

    @Test
    public void fundDeductWithoutNetworkShowsTheNetworkError() {
        Dashboard3 dashboard = dashboard();
        // A null active network makes the connectivity check fail, so the deduct click must show
        // the network error dialog.
        shadowOf((ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        UserListReportAdapter adapter = new UserListReportAdapter(
                new ArrayList<>(Arrays.asList(user("Ravi", "9876543210"))), dashboard);
        row(adapter, dashboard, 0).findViewById(R.id.actionButton).performClick();
        // getLatestDialog returns the dialog shown last, and its message view must hold the
        // resource text exactly.
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(dashboard.getString(R.string.network_error_message), message.getText().toString());
    }

    @Test
    public void endPointCallParsesTheReplyIntoItsResponseClass() throws Exception {
        MockWebServer server = new MockWebServer();
        // Queued replies are served in order, one per request.
        server.enqueue(new MockResponse().setBody("{\"RESPONSESTATUS\":\"1\",\"message\":\"Success\","
                + "\"UserList\":[{\"Name\":\"Ravi\",\"mobileno\":\"9876543210\",\"balance_amount\":\"12.5\"}]}"));
        server.start();
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create()).build();
            EndPointInterface api = retrofit.create(EndPointInterface.class);
            // The three arguments go as POST form fields _UMobile, UPassword and _Search, in that
            // order, to the UserList path, with nothing in the query string.
            UserListReportResponse reply = api.UserListStatus("9000000001", "secret", "Ra").execute().body();
            assertEquals("1", reply.getRESPONSESTATUS());
            assertEquals("Success", reply.getMessage());
            assertEquals("12.5", reply.getUserList().get(0).getBalance_amount());
            RecordedRequest request = server.takeRequest();
            assertEquals("/api/B2BSecureService.asmx/UserList", request.getRequestUrl().encodedPath());
            assertEquals("POST", request.getMethod());
            assertNull(request.getRequestUrl().queryParameter("UPassword"));
            assertEquals("_UMobile=9000000001&UPassword=secret&_Search=Ra", request.getBody().readUtf8());
            // Two replies are queued for two changePinPassword calls, one through each package's
            // interface. Both must send exactly the _UMobile and _OldPass form fields.
            server.enqueue(new MockResponse().setBody("{\"RESPONSESTATUS\":\"1\"}"));
            server.enqueue(new MockResponse().setBody("{\"RESPONSESTATUS\":\"1\"}"));
            api.changePinPassword("9000000001", "old").execute();
            retrofit.create(com.melvevia.Rechargebacknpay.Util.EndPointInterface.class).changePinPassword("9000000001", "old").execute();
            for (int i = 0; i < 2; i++) {
                request = server.takeRequest();
                assertEquals("POST", request.getMethod());
                assertEquals("_UMobile=9000000001&_OldPass=old", request.getBody().readUtf8());
            }
        } finally {
            // Shutting down in finally frees the server even when an assertion fails.
            server.shutdown();
        }
    }
}
