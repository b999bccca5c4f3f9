// Stand-in for MagicIndicator's title view interface (..buildins.commonnavigator.abs) under the
// truncated package an app file imports it from (pager.*), which no registry here serves: a tab
// title (a view) that the navigator tells when it becomes selected or not.
package pager;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
