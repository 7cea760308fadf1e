// Stand-in for FlycoTabLayout's CommonTabLayout: a row of TextView tabs, the selected one on a
// block of the indicator colour. A tap selects a tab and calls the listener; setCurrentTab alone
// does not.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private int mCurrentTab;
    private float mTabWidth;
    private float mTextSize = 14;
    private int mTextSelectColor = Color.WHITE;
    private int mTextUnselectColor = Color.LTGRAY;
    private int mIndicatorColor = Color.rgb(255, 87, 34);
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty list gives an empty row here, whereas FlycoTabLayout throws IllegalStateException
     * on a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        String[] titles = new String[tabEntities.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabEntities.get(i).getTabTitle();
        }
        setTitles(titles);
    }

    protected void setTitles(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(mTextSize);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the listener with no null check, so a tap before
                    // setOnTabSelectListener throws here; FlycoTabLayout skips the call when no
                    // listener is set.
                    if (position == mCurrentTab) {
                        mListener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        mListener.onTabSelect(position);
                    }
                }
            });
            int width = (int) (mTabWidth * getResources().getDisplayMetrics().density);
            addView(tab, new LayoutParams(width, -1, width > 0 ? 0 : 1));
        }
        setCurrentTab(mCurrentTab);
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentTab ? mTextSelectColor : mTextUnselectColor);
            getChildAt(i).setBackgroundColor(i == currentTab ? mIndicatorColor : 0);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setTabWidth(float tabWidth) {
        mTabWidth = tabWidth;
    }

    public void setTextSelectColor(int textSelectColor) {
        mTextSelectColor = textSelectColor;
    }

    public void setTextUnselectColor(int textUnselectColor) {
        mTextUnselectColor = textUnselectColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
    }

    public void setTextsize(float textSize) {
        mTextSize = textSize;
    }

    /** The block here always fills its tab, square and still, so these shape it no further. */
    public void setIndicatorHeight(float indicatorHeight) {
    }

    public void setIndicatorCornerRadius(float indicatorCornerRadius) {
    }

    public void setIndicatorGravity(int indicatorGravity) {
    }

    public void setIndicatorAnimEnable(boolean indicatorAnimEnable) {
    }
}
