package com.melvevia;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melvevia.Rechargebacknpayy.Util.FragmentActivityMessage;

import org.greenrobot.eventbus.Subscribe;

/** What RechargeAppTest and RechargeExample share: an adapter's row, pages for Dashboard3's pager, a bus subscriber. */
public final class RechargeHelpers {

    private RechargeHelpers() {
    }

    /** One row, bound to each position in turn, as a reused row is. */
    static View row(RecyclerView.Adapter adapter, Context context, int... positions) {
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        for (int position : positions) {
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    /** Plain pages, standing in for the dashboard pages of the app that calls these parts. */
    static PagerAdapter pages(final int count) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
    }

    public static class Subscriber {
        FragmentActivityMessage received;

        @Subscribe
        public void onMessage(FragmentActivityMessage message) {
            received = message;
        }
    }
}
