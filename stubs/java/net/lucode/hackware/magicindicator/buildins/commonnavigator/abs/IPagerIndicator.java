// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which no
// registry serves: the page events an indicator drawn under the titles receives. Every adapter in
// this app returns null for it; a View implementing it is laid over the title strip.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
