// Stand-in for MagicIndicator's title view interface (..buildins.commonnavigator.abs), which no
// registry here serves: a tab title (a view) that the navigator tells when it becomes selected or
// not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
