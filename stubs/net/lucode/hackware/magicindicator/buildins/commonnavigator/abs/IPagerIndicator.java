// Stand-in for the MagicIndicator library (...commonnavigator.abs.IPagerIndicator): the mark under the tab titles;
// it gets the titles' bounds (view left/right, text left/right, top, bottom) and the page callbacks.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** per title: left, top, right, bottom of the view, then left and right of its text */
    void onPositionDataProvide(List<int[]> dataList);
}
