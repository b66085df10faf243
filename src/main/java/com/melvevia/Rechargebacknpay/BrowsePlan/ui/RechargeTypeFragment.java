/*
 * Shows the recharge plans of one type from a JSON plan response passed in the fragment's
 * arguments. onCreateView parses the "response" argument with Gson into a ResponsePlan and keeps
 * only the OperatorDetail entries whose recharge type equals the "type" argument, ignoring case.
 * It then either hands them to a RechargeTypeAdapter in a vertical list or shows the noData view.
 * The remaining lifecycle overrides only call the superclass.
 */
package com.melvevia.Rechargebacknpay.BrowsePlan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.Rechargebacknpayy.BrowsePlan.dto.OperatorDetail;
import com.melvevia.Rechargebacknpayy.BrowsePlan.dto.ResponsePlan;
import com.melvevia.Rechargebacknpay.R;
import com.melvevia.Rechargebacknpayy.BrowsePlan.ui.RechargeTypeAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class RechargeTypeFragment extends Fragment {
    RechargeTypeAdapter mAdapter;
    TextView noData;
    RecyclerView recycler_view;
    ResponsePlan responsePlan = new ResponsePlan();
    ArrayList<OperatorDetail> operatorDetails = new ArrayList<>();
    ArrayList<OperatorDetail> operatorDetailshow = new ArrayList<>();
    String response = "";

    public void RechargeTypeFragment(String response) {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.recharge_plan_fragment, viewGroup, false);
        // getArguments() must be non-null, so the fragment needs an arguments Bundle before its
        // view is built. A missing "type" gives null, which equalsIgnoreCase never matches,
        // leaving the list empty and noData shown.
        String type = getArguments().getString("type");
        this.response = getArguments().getString("response");
        this.recycler_view = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        this.noData = (TextView) inflate.findViewById(R.id.noData);
        // Gson returns null for a null or empty string, so the "response" argument must hold
        // ResponsePlan JSON whose operator detail list is present, or the next lines throw.
        this.responsePlan = new Gson().fromJson(this.response, ResponsePlan.class);
        this.operatorDetails = this.responsePlan.getOperatorDetail();
        this.operatorDetailshow.clear();
        Iterator<OperatorDetail> it = this.operatorDetails.iterator();
        while (it.hasNext()) {
            OperatorDetail next = it.next();
            // Each entry needs a non-null recharge type; for example, type "topup" keeps an entry
            // whose type is "TOPUP".
            if (next.getRechargeType().equalsIgnoreCase(type)) {
                // operatorDetailshow is a field, cleared above, so a repeated onCreateView on the
                // same instance does not append the matches again.
                this.operatorDetailshow.add(next);
            }
        }
        // With no matches, noData is made visible and the list gets no adapter. Otherwise
        // noData is hidden.
        if (this.operatorDetailshow != null && this.operatorDetailshow.size() > 0) {
            this.noData.setVisibility(View.GONE);
            // The adapter gets the field list itself and the hosting Activity as its Context.
            this.mAdapter = new RechargeTypeAdapter(this.operatorDetailshow, getActivity());
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            this.recycler_view.setLayoutManager(linearLayoutManager);
            this.recycler_view.setItemAnimator(new DefaultItemAnimator());
            this.recycler_view.setAdapter(this.mAdapter);
        } else {
            this.noData.setVisibility(View.VISIBLE);
        }
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
