// Stand-in for FlycoTabLayout's SlidingTabLayout: the tab row of CommonTabLayout, bound to a
// ViewPager: a tap on a tab shows its page, and a page change selects its tab.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends CommonTabLayout {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager viewPager, String[] titles) {
        setTitles(titles);
        setCurrentTab(viewPager.getCurrentItem());
        setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }
}
