// Stand-in for the MagicIndicator library (...titles.badge.BadgePagerTitleView): wraps a title view and shows a badge
// view placed by the x/y BadgeRules against the title's text; it can hide the badge once the title is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private boolean autoCancelBadge = true;
    private BadgeRule xBadgeRule, yBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return innerPagerTitleView;
    }

    public void setInnerPagerTitleView(IPagerTitleView view) {
        if (innerPagerTitleView instanceof View) removeView((View) innerPagerTitleView);
        innerPagerTitleView = view;
        if (view instanceof View) addView((View) view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getBadgeView() {
        return badgeView;
    }

    public void setBadgeView(View view) {
        if (badgeView != null) removeView(badgeView);
        badgeView = view;
        if (view != null) {
            LayoutParams lp = view.getLayoutParams() instanceof LayoutParams ? (LayoutParams) view.getLayoutParams()
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(view, lp);
        }
    }

    public boolean isAutoCancelBadge() { return autoCancelBadge; }
    public void setAutoCancelBadge(boolean autoCancelBadge) { this.autoCancelBadge = autoCancelBadge; }
    public BadgeRule getXBadgeRule() { return xBadgeRule; }
    public void setXBadgeRule(BadgeRule rule) { xBadgeRule = rule; requestLayout(); }
    public BadgeRule getYBadgeRule() { return yBadgeRule; }
    public void setYBadgeRule(BadgeRule rule) { yBadgeRule = rule; requestLayout(); }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || !(innerPagerTitleView instanceof View)) return;
        View inner = (View) innerPagerTitleView;
        int textLeft = inner.getLeft(), textRight = inner.getRight(), textTop = inner.getTop(), textBottom = inner.getBottom();
        // Text bounds are measured here on the assumption that the text is centred: a 100 px wide
        // title holding 40 px of text gives textLeft = left + 30, whereas the library asks the
        // title for its own content bounds.
        if (inner instanceof TextView) {
            TextView t = (TextView) inner;
            float w = t.getPaint().measureText(t.getText().toString());
            float h = t.getPaint().getFontMetrics().descent - t.getPaint().getFontMetrics().ascent;
            textLeft = (int) (inner.getLeft() + (inner.getWidth() - w) / 2);
            textRight = (int) (textLeft + w);
            textTop = (int) (inner.getTop() + (inner.getHeight() - h) / 2);
            textBottom = (int) (textTop + h);
        }
        if (xBadgeRule != null) {
            // Any anchor but CONTENT_LEFT gives the text's right edge, and on y any anchor but
            // CONTENT_BOTTOM gives the top, whereas the library rejects a rule whose anchor
            // belongs to the other axis.
            int x = xBadgeRule.getAnchor() == BadgeAnchor.CONTENT_LEFT ? textLeft : textRight;
            badgeView.offsetLeftAndRight(x + xBadgeRule.getOffset() - badgeView.getLeft());
        }
        if (yBadgeRule != null) {
            int y = yBadgeRule.getAnchor() == BadgeAnchor.CONTENT_BOTTOM ? textBottom : textTop;
            badgeView.offsetTopAndBottom(y + yBadgeRule.getOffset() - badgeView.getTop());
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) innerPagerTitleView.onSelected(index, totalCount);
        if (autoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) innerPagerTitleView.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (innerPagerTitleView != null) innerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (innerPagerTitleView != null) innerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
    }
}
