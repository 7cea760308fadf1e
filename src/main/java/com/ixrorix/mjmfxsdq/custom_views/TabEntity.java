package com.ixrorix.mjmfxsdq.custom_views;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab's title; the tabs here show no icons.
 */
public class TabEntity implements CustomTabEntity {
    private String mTitle;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        mTitle = title;
    }

    @Override
    public String getTabTitle() {
        return mTitle;
    }
}
