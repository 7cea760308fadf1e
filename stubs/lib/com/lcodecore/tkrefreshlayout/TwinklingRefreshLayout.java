// Stand-in for TwinklingRefreshLayout: a FrameLayout around a list. A downward pull of more than
// 48dp from the list's top shows the header and calls onRefresh; finishRefreshing hides it.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private View mHeaderView;
    private RefreshListenerAdapter mListener;
    private float mDownY = -1;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        mHeaderView.setVisibility(GONE);
        addView(mHeaderView, new LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL));
    }

    /** This stand-in offers no loading at the bottom, so there is nothing to turn off. */
    public void setEnableLoadmore(boolean enableLoadmore) {
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = getChildAt(0).canScrollVertically(-1) ? -1 : event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mDownY >= 0
                && event.getY() - mDownY > 48 * getResources().getDisplayMetrics().density) {
            mHeaderView.setVisibility(VISIBLE);
            mListener.onRefresh(this);
        }
        return super.dispatchTouchEvent(event);
    }

    public void finishRefreshing() {
        mHeaderView.setVisibility(GONE);
    }
}
