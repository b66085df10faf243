/*
 * Shows the recharge plans of one type. It reads a type and a JSON response from its arguments,
 * parses the JSON into a plan reply, keeps the operator entries whose recharge type matches, and
 * lists them in a vertical RecyclerView. When nothing matches, it shows a no-data text instead.
 * The remaining lifecycle overrides only call the superclass.
 */
package com.melvevia.Rechargebacknpayy.BrowsePlan.ui;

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
import com.melvevia.Rechargebacknpayy.R;

import java.util.ArrayList;

public class RechargeTypeFragment extends Fragment {
    RecyclerView recycler_view;
    RechargeTypeAdapter mAdapter;
    ResponsePlan responsePlan = new ResponsePlan();
    ArrayList<OperatorDetail> operatorDetails = new ArrayList<>();
    ArrayList<OperatorDetail> operatorDetailshow = new ArrayList<>();
    String response = "";
    TextView noData;

    public void RechargeTypeFragment(String response) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.recharge_plan_fragment, container, false);
        // Arguments must hold both keys before the view is created, because without arguments
        // getArguments() returns null and this line throws.
        String type = getArguments().getString("type");
        response = getArguments().getString("response");
        recycler_view = (RecyclerView)convertView.findViewById(R.id.recycler_view);
        noData = (TextView)convertView.findViewById(R.id.noData);
        // The JSON must parse to a reply whose operator list is non-null, or the loop below
        // throws.
        responsePlan = new Gson().fromJson(response,ResponsePlan.class);
        operatorDetails = responsePlan.getOperatorDetail();
        // Matches are added to a field list, cleared first so that a second onCreateView on the
        // same instance shows each match once.
        operatorDetailshow.clear();
        for (OperatorDetail operatorDetail:operatorDetails){
            // Matching ignores letter case, so type "topup" keeps an entry marked "TOPUP". A null
            // type matches nothing, and an entry with a null recharge type throws.
            if (operatorDetail.getRechargeType().equalsIgnoreCase(type)){
                operatorDetailshow.add(operatorDetail);
            }
        }
        if (operatorDetailshow!=null&&operatorDetailshow.size()>0){
            noData.setVisibility(View.GONE);
            // The adapter gets only the filtered list, so it shows just the matching entries.
            mAdapter = new RechargeTypeAdapter(operatorDetailshow, getActivity());
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);
        }else {
            // No adapter is set in this case, so the list stays empty behind the no-data text.
            noData.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
