package com.ixrorix.mjmfxsdq.utils;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ViewsUtils {

    /** Gives the refresh layout a spinner as its header. */
    public static void setRefreshLayoutHead(Context context, TwinklingRefreshLayout refreshLayout) {
        refreshLayout.setHeaderView(new ProgressBar(context));
    }

    /** Disables the view for half a second, so a quick second tap does nothing. */
    public static void setViewNotDoubleClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
    }
}
