// Stand-in for FlycoTabLayout's CustomTabEntity: the data of one tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
