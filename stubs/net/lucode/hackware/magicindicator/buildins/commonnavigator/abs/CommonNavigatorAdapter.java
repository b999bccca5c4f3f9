// Stand-in for MagicIndicator's CommonNavigatorAdapter (..buildins.commonnavigator.abs), which no
// registry here serves: the number of titles, each title view and the indicator of a
// CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
