// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator), which no
// registry serves: what CommonNavigator tells each title view as the pages move.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** The page of this title has become the selected one. */
    void onSelected(int index, int totalCount);

    /** Another page has become the selected one. */
    void onDeselected(int index, int totalCount);

    /**
     * The page of this title is being scrolled away: leavePercent runs from 0 (fully shown) to 1
     * (fully left). leftToRight is true when the pager moves towards higher pages.
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * The page of this title is being scrolled in: enterPercent runs from 0 to 1 (fully shown).
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
