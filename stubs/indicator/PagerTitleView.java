// Stand-in for a MagicIndicator indicator under the truncated package an app file imports it from
// (indicator.*), which no registry here serves: the plain indicator a navigator gets when its tabs
// mark the selected title themselves. It keeps the selected page and draws nothing.
package indicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class PagerTitleView implements IPagerIndicator {
    private int position;

    @Override
    public void onPageSelected(int position) {
        this.position = position;
    }
}
