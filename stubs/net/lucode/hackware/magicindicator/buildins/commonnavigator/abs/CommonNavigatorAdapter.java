// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: gives
// a CommonNavigator its titles and its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** May be null: no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
