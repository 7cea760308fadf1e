// Stand-in for FlycoTabLayout's CommonTabLayout: a row of TextView tabs, the selected one on a
// rounded block in the indicator colour. A tap selects a tab and calls the listener;
// setCurrentTab alone does not.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
    private float mIndicatorCornerRadius;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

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
                    if (position == mCurrentTab) {
                        mListener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        mListener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(dp(mTabWidth), -1, mTabWidth > 0 ? 0 : 1));
        }
        setCurrentTab(mCurrentTab);
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable indicator = new GradientDrawable();
            indicator.setColor(mIndicatorColor);
            indicator.setCornerRadius(dp(mIndicatorCornerRadius));
            ((TextView) getChildAt(i)).setTextColor(i == currentTab ? mTextSelectColor : mTextUnselectColor);
            getChildAt(i).setBackground(i == currentTab ? indicator : null);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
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

    public void setIndicatorCornerRadius(float indicatorCornerRadius) {
        mIndicatorCornerRadius = indicatorCornerRadius;
    }

    public void setTextsize(float textSize) {
        mTextSize = textSize;
    }

    /** The block always fills its tab and never moves with an animation. */
    public void setIndicatorGravity(int indicatorGravity) {
    }

    public void setIndicatorHeight(float indicatorHeight) {
    }

    public void setIndicatorAnimEnable(boolean indicatorAnimEnable) {
    }
}
