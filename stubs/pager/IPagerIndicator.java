// Stand-in for MagicIndicator's indicator interface (..buildins.commonnavigator.abs) under the
// truncated package an app file imports it from (pager.*), which no registry here serves: the mark
// under the selected title, told which page is selected (drawn when it is a view).
package pager;

public interface IPagerIndicator {
    void onPageSelected(int position);
}
