// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator.abs.IPagerNavigator): what a
// MagicIndicator shows and forwards the page callbacks to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
