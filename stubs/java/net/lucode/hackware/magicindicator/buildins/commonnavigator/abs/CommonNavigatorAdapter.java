// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator), which
// no registry serves: supplies CommonNavigator with its titles and optional indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title for page index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator under the titles, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
