// Stand-in for the MagicIndicator library (...titles.badge.BadgeAnchor): the edge of the title's text a badge aligns to.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_LEFT, CONTENT_TOP, CONTENT_RIGHT, CONTENT_BOTTOM
}
