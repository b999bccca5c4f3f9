// Stand-in for MagicIndicator's navigator interface (net.lucode.hackware.magicindicator.abs),
// which no registry here serves: what a MagicIndicator shows and tells about the selected page.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);

    /** The data changed: rebuild from it. */
    void notifyDataSetChanged();
}
