package com.ixrorix.mjmfxsdq.custom_views;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab's title. The icon ids are taken for the tab strip's signature; the tabs here show text
 * only.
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
