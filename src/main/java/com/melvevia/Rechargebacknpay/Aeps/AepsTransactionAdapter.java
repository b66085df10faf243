/*
 * Binds a list of MposTransaction records into RecyclerView rows inflated from mpos_tran_adapter.
 * The constructor stores the list and a Context. onCreateViewHolder inflates a row and caches its
 * views in MyViewHolder. onBindViewHolder fills those views for one position, turning the status
 * code into a label and showing the SMS button only for successful rows. The caller's list is read
 * on every bind and count.
 */
package com.melvevia.Rechargebacknpay.Aeps;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.Rechargebacknpayy.Aeps.dto.MposTransaction;
import com.melvevia.Rechargebacknpay.R;

import java.util.ArrayList;

public class AepsTransactionAdapter extends RecyclerView.Adapter<AepsTransactionAdapter.MyViewHolder> {

    private Context mContext;
    int resourceId = 0;
    private ArrayList<MposTransaction> transactionsList;

    /**
     * Looks up each row view once at creation, so binding does not search the layout again on
     * every scroll.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView amount;
        TextView card_type;
        TextView invoice_no;
        AppCompatButton smsButton;
        TextView status;
        TextView tr_id;
        TextView transactiontype;

        public MyViewHolder(View view) {
            super(view);
            this.smsButton = (AppCompatButton) view.findViewById(R.id.smsButton);
            this.amount = (TextView) view.findViewById(R.id.amount);
            this.card_type = (TextView) view.findViewById(R.id.card_type);
            this.transactiontype = (TextView) view.findViewById(R.id.transactiontype);
            this.status = (TextView) view.findViewById(R.id.status);
            this.tr_id = (TextView) view.findViewById(R.id.tr_id);
            this.invoice_no = (TextView) view.findViewById(R.id.invoice_no);
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to it appear only
     * after the adapter is notified. The list must be non-null because getItemCount and binding
     * read it directly.
     */
    public AepsTransactionAdapter(ArrayList<MposTransaction> transactionsList, Context mContext) {
        this.transactionsList = transactionsList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mpos_tran_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        MposTransaction mposTransaction = this.transactionsList.get(position);
        // getStatus() must not be null. Codes "0", "1" and "2" map to Failed, Pending and Success.
        // Any other value clears a recycled row's previous status text.
        if (mposTransaction.getStatus().equalsIgnoreCase("0")) {
            myViewHolder.status.setText("Failed");
        } else if (mposTransaction.getStatus().equalsIgnoreCase("1")) {
            myViewHolder.status.setText("Pending");
        } else if (mposTransaction.getStatus().equalsIgnoreCase("2")) {
            myViewHolder.status.setText("Success");
        } else {
            myViewHolder.status.setText("");
        }
        Log.e("Status", " " + mposTransaction.getStatus());
        // For an amount of 150 the text is a space, the rupiya string resource, a space, then 150.
        // The Context is needed only for this resource lookup.
        myViewHolder.amount.setText(" " + this.mContext.getResources().getString(R.string.rupiya) + " " + mposTransaction.getAmount());
        myViewHolder.tr_id.setText("" + mposTransaction.getTerminalid());
        // A null card number clears a recycled row's previous card text.
        if (mposTransaction.getCardnumber() != null) {
            myViewHolder.card_type.setText(mposTransaction.getCardnumber());
        } else {
            myViewHolder.card_type.setText("");
        }
        // Replaces the terminal id written to tr_id above, so the row ends up showing the payment
        // id, while invoice_no shows the terminal id.
        myViewHolder.tr_id.setText(mposTransaction.getPaymentid());
        myViewHolder.invoice_no.setText(mposTransaction.getTerminalid());
        myViewHolder.transactiontype.setText(mposTransaction.getTransactiontype());
        // The SMS button shows for status "2" (Success) or "approved", ignoring case.
        if (mposTransaction.getStatus().equalsIgnoreCase("2") || mposTransaction.getStatus().equalsIgnoreCase("approved")) {
            myViewHolder.smsButton.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.smsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.transactionsList.size();
    }
}
