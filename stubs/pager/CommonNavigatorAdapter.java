// Stand-in for MagicIndicator's CommonNavigatorAdapter (..buildins.commonnavigator.abs) under the
// truncated package an app file imports it from (pager.*), which no registry here serves: the
// number of titles, each title view and the indicator of a CommonNavigator.
package pager;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
