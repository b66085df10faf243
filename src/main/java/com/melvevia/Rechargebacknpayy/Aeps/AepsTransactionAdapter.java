/*
 * Fills a scrolling list of payment transactions, where each row shows a status label, the amount
 * with the rupiya string, the card number, payment id, terminal id and transaction type. An SMS
 * button appears only on successful rows. The adapter keeps the list it was given and reads it by
 * position, so that list's size sets the row count.
 */
package com.melvevia.Rechargebacknpayy.Aeps;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.Rechargebacknpayy.Aeps.dto.MposTransaction;
import com.melvevia.Rechargebacknpayy.R;

import java.util.ArrayList;

public class AepsTransactionAdapter extends RecyclerView.Adapter<AepsTransactionAdapter.MyViewHolder> {


    int resourceId = 0;
    private Context mContext;

    private ArrayList<MposTransaction> transactionsList;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list change what is
     * shown the next time rows are bound.
     */
    public AepsTransactionAdapter(ArrayList<MposTransaction> transactionsList, Context mContext) {
        this.transactionsList = transactionsList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to parent here, because RecyclerView adds the returned holder's
        // view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mpos_tran_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Status must be non-null, since it is compared several times below and a null would throw
        // NullPointerException.
        MposTransaction transaction = transactionsList.get(position);
        // Status codes map "0" to Failed, "1" to Pending and "2" to Success. Any other value clears
        // the text, so a reused row shows no earlier status.
        if (transaction.getStatus().equalsIgnoreCase("0")) {
            holder.status.setText("Failed");

        }
        else if (transaction.getStatus().equalsIgnoreCase("1")) {
            holder.status.setText("Pending");


        } else if (transaction.getStatus().equalsIgnoreCase("2")) {
            holder.status.setText("Success");

        } else {
            holder.status.setText("");
        }
        // Logs each bound status at error level, after a leading space.
        Log.e("Status", " " + transaction.getStatus());
        // For an amount of 500 the text is a space, the rupiya string, a space, then 500.
        holder.amount.setText(" " + mContext.getResources().getString(R.string.rupiya) + " " + transaction.getAmount());
        holder.tr_id.setText("" + transaction.getTerminalid());
        // The card number is written only when non-null. Otherwise card_type is cleared, so a
        // reused row shows no earlier card.
        if (transaction.getCardnumber()!=null)
            holder.card_type.setText(transaction.getCardnumber());
        else
            holder.card_type.setText("");
        holder.tr_id.setText(transaction.getPaymentid());
        // The invoice field shows the terminal id, while tr_id ends up showing the payment id.
        holder.invoice_no.setText(transaction.getTerminalid());
        holder.transactiontype.setText(transaction.getTransactiontype());

        // The SMS button shows when the status is "2" (Success) or "approved", in any letter case.
        // Every other status hides it.
        if (transaction.getStatus().equalsIgnoreCase("2") || transaction.getStatus().equalsIgnoreCase("approved")) {
            holder.smsButton.setVisibility(View.VISIBLE);
        } else {
            holder.smsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return transactionsList.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only sets text and
     * visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatButton smsButton;
        TextView amount, card_type, transactiontype, status, tr_id, invoice_no;

        public MyViewHolder(View view) {
            super(view);

            smsButton = (AppCompatButton) view.findViewById(R.id.smsButton);
            amount = (TextView) view.findViewById(R.id.amount);
            card_type = (TextView) view.findViewById(R.id.card_type);
            transactiontype = (TextView) view.findViewById(R.id.transactiontype);
            status = (TextView) view.findViewById(R.id.status);
            tr_id = (TextView) view.findViewById(R.id.tr_id);
            invoice_no = (TextView) view.findViewById(R.id.invoice_no);
        }
    }

}
