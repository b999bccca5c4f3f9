// Stand-in for MagicIndicator's indicator interface (..buildins.commonnavigator.abs), which no
// registry here serves: the mark under the selected title, told which page is selected (drawn
// when it is a view).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageSelected(int position);
}
