package com.melvevia.Rechargebacknpayy.Dashboard.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * The dashboard: its pages sit in the static mViewPager, which UserListReportAdapter moves.
 */
public class Dashboard3 extends AppCompatActivity {

    public static ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPager = new ViewPager(this);
        setContentView(mViewPager);
    }
}
