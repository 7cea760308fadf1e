/*
 * Pager adapter over a plain list of fragments: position n shows the n-th fragment added, and the
 * count is the list size.
 */
package com.ixrorix.mjmfxsdq.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();

    public ViewPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Add every page before setAdapter; the pager reads getCount when it is attached.
     */
    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
