// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout.listener), which no registry
// serves: one tab of a CommonTabLayout, its title and its two icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    /** Drawable resource shown while the tab is selected. */
    int getTabSelectedIcon();

    /** Drawable resource shown while another tab is selected. */
    int getTabUnselectedIcon();
}
