// Stand-in for MagicIndicator's ViewPagerHelper (net.lucode.hackware.magicindicator), which no
// registry serves: passes a ViewPager's page events to a MagicIndicator, written from the calls
// in this app (bind after setNavigator).
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    /**
     * Page scrolls and selections of the pager reach the indicator's navigator from now on; the
     * pager's current page is selected in it at once.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
