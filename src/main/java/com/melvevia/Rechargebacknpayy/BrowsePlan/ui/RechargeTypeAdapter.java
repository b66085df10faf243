/*
 * Binds a list of recharge plans to a RecyclerView. onCreateViewHolder inflates the
 * recharge_type_adapter row, and MyViewHolder looks up its three TextViews once. onBindViewHolder
 * then fills those views from the plan at each position. The adapter keeps the caller's list
 * reference rather than a copy, so the row count follows that list.
 */
package com.melvevia.Rechargebacknpayy.BrowsePlan.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.Rechargebacknpayy.BrowsePlan.dto.OperatorDetail;
import com.melvevia.Rechargebacknpayy.R;

import java.util.ArrayList;

/**
 * One row per plan: its recharge type, amount and description.
 */
public class RechargeTypeAdapter extends RecyclerView.Adapter<RechargeTypeAdapter.MyViewHolder> {

    /**
     * Must not be null, because getItemCount calls size on it.
     */
    private ArrayList<OperatorDetail> operatorDetails;
    private Context mContext;

    public RechargeTypeAdapter(ArrayList<OperatorDetail> operatorDetails, Context mContext) {
        this.operatorDetails = operatorDetails;
        this.mContext = mContext;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView type, amount, description;

        /**
         * Finds the three views once per row, so binding does not search the layout again.
         */
        public MyViewHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.type);
            amount = (TextView) view.findViewById(R.id.amount);
            description = (TextView) view.findViewById(R.id.description);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recharge_type_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        OperatorDetail operatorDetail = operatorDetails.get(position);
        holder.type.setText(operatorDetail.getRechargeType());
        // For example, an amount of "199" shows as the rupiya string, a space, then 199.
        holder.amount.setText(mContext.getResources().getString(R.string.rupiya) + " " + operatorDetail.getRechargeAmount());
        holder.description.setText(operatorDetail.getRechargeDescription());
    }

    @Override
    public int getItemCount() {
        return operatorDetails.size();
    }
}
