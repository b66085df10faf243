/*
 * Shows user rows in a RecyclerView and lets a search query narrow and highlight them. The
 * constructor snapshots the full list, and filter rebuilds the visible list from that snapshot and
 * stores the lowercased query. onBindViewHolder then uses that query to color the matching part of
 * each name and mobile number. The transfer button saves the row's mobile number, switches the
 * dashboard pager to its first page and posts the number on the global bus.
 */
package com.melvevia.Rechargebacknpayy.UserList.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.Rechargebacknpayy.Dashboard.ui.Dashboard3;
import com.melvevia.Rechargebacknpayy.R;
import com.melvevia.Rechargebacknpayy.UserList.dto.UserListStatus;
import com.melvevia.Rechargebacknpayy.Util.FragmentActivityMessage;
import com.melvevia.Rechargebacknpayy.Util.GlobalBus;
import com.melvevia.Rechargebacknpayy.Util.UtilMethods;

import java.util.ArrayList;
import java.util.Locale;

public class UserListReportAdapter extends RecyclerView.Adapter<UserListReportAdapter.MyViewHolder> {

    /**
     * Visible rows. This is the same list object the caller passed in, so filter clears and
     * refills the caller's list as well.
     */
    private ArrayList<UserListStatus> UsersList;
    private Context mContext;
    int resourceId = 0;

    /**
     * Full snapshot taken once at construction. filter always rebuilds the visible list from it.
     */
    private ArrayList<UserListStatus> arraylist;
    /**
     * Lowercased current query. It starts empty, and an empty string is contained in any text, so
     * before any filter the highlight branches run with a span from 0 to 0.
     */
    String charText = "";

    public UserListReportAdapter(ArrayList<UserListStatus> UsersList, Context mContext) {
        this.UsersList = UsersList;
        this.mContext = mContext;
        // Copied before any filtering, so rows that filter removes can be restored later.
        this.arraylist=new ArrayList<UserListStatus>();
        this.arraylist.addAll(UsersList);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView RetailerName,MobileNumber,CurrentBalance;
        public AppCompatButton fnddeductButton,fndtransButton;

        public MyViewHolder(View view) {
            super(view);
            RetailerName = (AppCompatTextView) view.findViewById(R.id.retailer_name);
            MobileNumber=(AppCompatTextView)view.findViewById(R.id.mobile_number);
            CurrentBalance=(AppCompatTextView)view.findViewById(R.id.current_balance);
            fnddeductButton=(AppCompatButton)view.findViewById(R.id.actionButton);
            fndtransButton=(AppCompatButton)view.findViewById(R.id.fundTrasfer);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.userlist_report_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position indexes the filtered list, not the snapshot.
        final UserListStatus operator = UsersList.get(position);
        holder.RetailerName.setText(""+operator.getName());
        holder.MobileNumber.setText(operator.getMobileno());
        holder.CurrentBalance.setText(""+operator.getBalance_amount());
            // The deduct button is hidden. A view keeps one click listener, so the handler set at
            // 162 replaces this one.
            holder.fnddeductButton.setVisibility(View.GONE);
            holder.fnddeductButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UtilMethods.INSTANCE.isNetworkAvialable(mContext)) {

                    } else {
                        UtilMethods.INSTANCE.dialogOk(mContext, mContext.getResources().getString(R.string.network_error_title), mContext.getResources().getString(R.string.network_error_message), 2);
                    }
                }
            });
            // When online it only logs the row's number; otherwise it shows the network error
            // dialog.
            holder.fnddeductButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UtilMethods.INSTANCE.isNetworkAvialable(mContext)) {

                        Log.e("number",operator.getMobileno());
                    } else {
                        UtilMethods.INSTANCE.dialogOk(mContext, mContext.getResources().getString(R.string.network_error_title), mContext.getResources().getString(R.string.network_error_message), 2);
                    }
                }
            });
        // Saves the number, jumps the pager to page 0 without animation, then posts the number on
        // the bus under the key "retailernumber".
        holder.fndtransButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilMethods.INSTANCE.setMobileNumber(mContext.getApplicationContext(),operator.getMobileno());
                Dashboard3.mViewPager.setCurrentItem(0,false);
                FragmentActivityMessage message = new FragmentActivityMessage(""+operator.getMobileno() , "retailernumber" );
                GlobalBus.getBus().post(message);
            }
        });
        // The lowercase copies are only used to find offsets. The spans go on the original-case
        // text, which works because lowercasing here keeps the same length.
        String text1 = UsersList.get(position).getName().toLowerCase(Locale.getDefault());
        String text2 = UsersList.get(position).getMobileno().toLowerCase(Locale.getDefault());

        // Highlight the current search text in the name and the mobile number
        if (text1.contains(charText)) {

            // For example, with name "Ravi Kumar" and query "kum", indexOf gives 5 and endPos is
            // 8, so "Kum" turns blue and italic.
            int startPos = text1.indexOf(charText);
            int endPos = startPos + charText.length();
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(UsersList.get(position).getName());

            spanText.setSpan(new ForegroundColorSpan(Color.BLUE), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new StyleSpan(Typeface.ITALIC), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.RetailerName.setText(spanText, TextView.BufferType.SPANNABLE);

        } else {
            holder.RetailerName.setText(UsersList.get(position).getName());
        }

        // The mobile number uses the same matching, but in bold purple. For example, "9876543210"
        // with query "543" gets a span from 4 to 7.
        if (text2.contains(charText)) {
            Log.e("test",text2 +" contains: "+charText);
            System.out.println("if search text"+text2);
            int startPos = text2.indexOf(charText);
            int endPos = startPos + charText.length();
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(UsersList.get(position).getMobileno());
            spanText.setSpan(new ForegroundColorSpan(Color.rgb(122, 31, 162)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new StyleSpan(Typeface.BOLD), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.MobileNumber.setText(spanText, TextView.BufferType.SPANNABLE);

        } else {
            holder.MobileNumber.setText(UsersList.get(position).getMobileno());
        }
    }
    @Override
    public int getItemCount() {
        // Counts only the rows that passed the current filter.
        return UsersList.size();
    }


    /**
     * Each row is tested once with a case-insensitive substring match on its number or its name,
     * so a row that matches both is still added only once.
     */
    public void filter(String charText) {
        this.charText = charText.toLowerCase(Locale.getDefault());
        UsersList.clear();
        // Lowercasing never empties a string, so checking the raw argument here is enough. An
        // empty query brings back every snapshot row in its original order.
        if (charText.length() == 0) {
            UsersList.addAll(arraylist);
        }
        else
        {
            for (UserListStatus wp : arraylist)
            {
                if (wp.getMobileno().toLowerCase(Locale.getDefault()).contains(this.charText) || wp.getName().toLowerCase(Locale.getDefault()).contains(this.charText))
                {
                    UsersList.add(wp);
                }
            }
        }
        // Full refresh so every visible row rebinds and picks up the new highlight query.
        notifyDataSetChanged();
    }
}
