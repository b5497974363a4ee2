/*
 * Builds a horizontal row of text buttons from a KButtonAdapter. Each label is wrapped in a
 * rounded QMUILinearLayout card whose shadow changes when selected, and dividers between
 * neighbours are optional. setAdapter must run first: it fills viewManager with the cards and
 * lineManager with one divider per neighbouring pair, then attaches click listeners. A click goes
 * through selectItem, which sets the selected flags, adjusts the dividers beside the clicked card
 * and then restyles every card through changeSelectShadow, before the OnItemClickListener receives
 * the label and index. Divider k always pairs with cards k and k+1, even when dividers are not
 * added to the layout.
 */
package com.allavio.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * k按钮组
 */
public class KButtonGroupNew extends LinearLayout {
    private KButtonAdapter adapter;
    /**
     * Holds the QMUILinearLayout cards, not the labels; each label is its card's child 0.
     */
    private List<View> viewManager;
    /**
     * Holds one divider container per neighbouring pair of cards. They are kept even when
     * isShowLine stops them being added to the layout, so index k still matches cards k and k+1.
     */
    private List<RelativeLayout> lineManager;
    private OnItemClickListener onItemClickListener;
    private boolean isSingleSelect = true;//是否单选，默认单选
    private boolean isShowLine = true;//是否显示分割线
    private int currentPosition;
    private boolean isAvgWidth = true;//承载view的宽是否平均分
    private Drawable background;
    /**
     * Shadow elevation in pixels for unselected cards, read from attribute index 3 with a default
     * of 0.
     */
    private final int radius;
    /**
     * Shadow elevation in pixels for selected cards, read from attribute index 4 with a default of
     * 0.
     */
    private final int selectRadius;

    /**
     * Package-private; each label gets whatever value it holds when it is built, and it is the
     * base for the bold face.
     */
    Typeface font;

    public KButtonGroupNew(Context context) {
        this(context, null);
    }

    public KButtonGroupNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets up a horizontal row with 8dp side padding and 4dp top and bottom padding. Attributes
     * are read by index: 2 into isSingleSelect, 5 into isShowLine, 0 into isAvgWidth, and 3 and 4
     * into the two shadow sizes.
     */
    public KButtonGroupNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(
                getContext().getResources().getDimensionPixelSize(R.dimen.normal_8dp),
                getContext().getResources().getDimensionPixelSize(R.dimen.normal_4dp),
                getContext().getResources().getDimensionPixelSize(R.dimen.normal_8dp),
                getContext().getResources().getDimensionPixelSize(R.dimen.normal_4dp));
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KButtonGroupNew);
        isSingleSelect = typedArray.getBoolean(2, isSingleSelect);
        isShowLine = typedArray.getBoolean(5, isShowLine);
        isAvgWidth = typedArray.getBoolean(0, true);
        radius = typedArray.getDimensionPixelSize(3, 0);
        selectRadius = typedArray.getDimensionPixelSize(4, 0);
        typedArray.recycle();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Rebuilds the row from scratch. The old cards, dividers and their selection state are
     * discarded, and the lists that the position setters need are created here.
     */
    public void setAdapter(KButtonAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        viewManager = new ArrayList<>();
        lineManager = new ArrayList<>();
        addItemView();
        setViewClickListener();
    }

    public KButtonAdapter getAdapter() {
        return adapter;
    }

    /**
     * Adds children in the order card, divider, card, …, card, leaving out the dividers when
     * isShowLine is false. For three items with dividers shown the order is card0, line0, card1,
     * line1, card2.
     */
    private void addItemView() {
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView view = new TextView(getContext());
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.normal_28sp));
            view.setText(adapter.getViewText(i));

            // The 4dp margins built here are applied to the card, not the label. With isAvgWidth
            // the base width of 0 together with weight 1 splits the row evenly between the cards.
            MarginLayoutParams layoutParams = new MarginLayoutParams(isAvgWidth ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.normal_4dp);
            layoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.normal_4dp);
            layoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.normal_4dp);
            layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.normal_4dp);
            // Copying into LinearLayout.LayoutParams keeps the margins and allows the weight the
            // row needs.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(layoutParams);
            layoutParams1.weight = 1;
            // The label fills its card, while the card carries the row-level size and margins.
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setGravity(Gravity.CENTER);
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTypeface(font);
            view.setIncludeFontPadding(false);
            view.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.base_selector_k_button_text_color_selected));

            QMUILinearLayout qmuiLinearLayout = new QMUILinearLayout(getContext());
            qmuiLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            qmuiLinearLayout.setGravity(Gravity.CENTER);
            qmuiLinearLayout.setLayoutParams(layoutParams1);
            qmuiLinearLayout.setShadowColor(ContextCompat.getColor(getContext(), R.color.BaseColorNewDefault));
            // The elevation set here is replaced by the setRadiusAndShadow call below, which uses
            // the unselected size.
            qmuiLinearLayout.setShadowElevation(selectRadius);
            qmuiLinearLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.base_selector_item_background_white_radius));
            // The arguments are corner radius (8dp), shadow elevation and shadow alpha; unselected
            // cards use radius as the elevation.
            qmuiLinearLayout.setRadiusAndShadow(getResources().getDimensionPixelSize(R.dimen.normal_8dp), radius, 1f);
            qmuiLinearLayout.addView(view);

            viewManager.add(qmuiLinearLayout);
            addView(qmuiLinearLayout);

            // A divider is built after every card except the last: a 2dp-wide, full-height
            // container that centres a 2dp by 20dp line.
            if (i < adapter.getCount() - 1) {
                RelativeLayout layoutLine = new RelativeLayout(getContext());
                layoutLine.setGravity(Gravity.CENTER);
                layoutLine.setLayoutParams(new LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.normal_2dp), ViewGroup.LayoutParams.MATCH_PARENT));
                View lineView = new View(getContext());
                lineView.setLayoutParams(new LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.normal_2dp), getContext().getResources().getDimensionPixelSize(R.dimen.normal_20dp)));
                lineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.BaseColorLine));
                layoutLine.addView(lineView);
                lineManager.add(layoutLine);
                // Only attachment depends on isShowLine. Show and hide calls on a detached divider
                // still change its state but nothing on screen.
                if (isShowLine) {
                    addView(layoutLine);
                }
            }
        }
    }

    private void setViewClickListener() {
        for (int i = 0; i < viewManager.size(); i++) {
            final int position = i;
            // Selection and shadows are updated before the listener runs, so onClick sees the new
            // state.
            viewManager.get(i).setOnClickListener(view -> {
                selectItem(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(adapter.getViewText(position), position);
                }
            });
        }
    }

    // Updates selection, the divider lines next to the clicked item and the item shadows
    private void selectItem(int finalPosition) {
        currentPosition = finalPosition;
        // Single-select marks only the clicked card selected, resets every label and shadow to the
        // unselected look, and shows every divider over transparent. It then hides the dividers
        // beside the clicked card. The bold label and larger shadow come from the final loop.
        if (isSingleSelect) {
            for (int i = 0; i < viewManager.size(); i++) {
                viewManager.get(i).setSelected(i == finalPosition);
                if (viewManager.get(i) instanceof QMUILinearLayout) {
                    View view = ((QMUILinearLayout) viewManager.get(i)).getChildAt(0);
                    if (view instanceof TextView) {
                        ((TextView) view).setTypeface(font);
                    }
                    ((QMUILinearLayout) viewManager.get(i)).setRadiusAndShadow(getResources().getDimensionPixelSize(R.dimen.normal_8dp), radius, 1f);
                }
            }
            for (int i = 0; i < lineManager.size(); i++) {
                showLine(i, R.color.BaseColorTransparent);
            }
            // With a single card, hideLine(0, …) returns at its bounds check, so no separate case
            // is needed.
            if (finalPosition == 0) {
                hideLine(finalPosition, R.color.BaseColorTransparent);
            } else if (finalPosition < viewManager.size() - 1) {
                hideLine(finalPosition, R.color.BaseColorTransparent);
                hideLine(finalPosition - 1, R.color.BaseColorTransparent);
            } else {
                hideLine(finalPosition - 1, R.color.BaseColorTransparent);
            }
        } else {
            // Multi-select toggles the clicked card and then sets each divider beside it. A
            // divider shows over BaseColorNewAlpha when both neighbours are selected, is hidden
            // when exactly one is, and shows over transparent when neither is. Example: with cards
            // 1 and 2 selected and card 0 not, deselecting 1 hides divider 1 and shows divider 0
            // over transparent.
            viewManager.get(finalPosition).setSelected(!viewManager.get(finalPosition).isSelected());
            boolean selected = viewManager.get(finalPosition).isSelected();
            // This check also keeps the neighbour lookups below from reading past the end of the
            // list.
            if (viewManager.size() < 2) {
                // A lone item has no divider to update.
            } else if (finalPosition == 0) {
                if (selected) {
                    if (viewManager.get(finalPosition + 1).isSelected()) {
                        showLine(0, R.color.BaseColorNewAlpha);
                    } else {
                        hideLine(0, R.color.BaseColorNewAlpha);
                    }
                } else {
                    if (viewManager.get(finalPosition + 1).isSelected()) {
                        hideLine(0, R.color.BaseColorTransparent);
                    } else {
                        showLine(0, R.color.BaseColorTransparent);
                    }
                }
            } else if (finalPosition < adapter.getCount() - 1) {
                if (selected) {
                    if (viewManager.get(finalPosition - 1).isSelected() && viewManager.get(finalPosition + 1).isSelected()) {
                        showLine(finalPosition, R.color.BaseColorNewAlpha);
                        showLine(finalPosition - 1, R.color.BaseColorNewAlpha);
                    } else if (!viewManager.get(finalPosition - 1).isSelected() && viewManager.get(finalPosition + 1).isSelected()) {
                        showLine(finalPosition, R.color.BaseColorNewAlpha);
                        hideLine(finalPosition - 1, R.color.BaseColorTransparent);
                    } else if (viewManager.get(finalPosition - 1).isSelected() && !viewManager.get(finalPosition + 1).isSelected()) {
                        hideLine(finalPosition, R.color.BaseColorNewAlpha);
                        showLine(finalPosition - 1, R.color.BaseColorNewAlpha);
                    } else {
                        hideLine(finalPosition, R.color.BaseColorNewAlpha);
                        hideLine(finalPosition - 1, R.color.BaseColorTransparent);
                    }
                } else {
                    if (viewManager.get(finalPosition - 1).isSelected() && viewManager.get(finalPosition + 1).isSelected()) {
                        hideLine(finalPosition, R.color.BaseColorTransparent);
                        hideLine(finalPosition - 1, R.color.BaseColorTransparent);
                    } else if (!viewManager.get(finalPosition - 1).isSelected() && viewManager.get(finalPosition + 1).isSelected()) {
                        hideLine(finalPosition, R.color.BaseColorNewAlpha);
                        showLine(finalPosition - 1, R.color.BaseColorTransparent);
                    } else if (viewManager.get(finalPosition - 1).isSelected() && !viewManager.get(finalPosition + 1).isSelected()) {
                        showLine(finalPosition, R.color.BaseColorTransparent);
                        hideLine(finalPosition - 1, R.color.BaseColorTransparent);
                    } else {
                        showLine(finalPosition, R.color.BaseColorTransparent);
                        showLine(finalPosition - 1, R.color.BaseColorTransparent);
                    }
                }
            } else if (selected) {
                if (viewManager.get(finalPosition - 1).isSelected()) {
                    showLine(finalPosition - 1, R.color.BaseColorNewAlpha);
                } else {
                    hideLine(finalPosition - 1, R.color.BaseColorNewAlpha);
                }
            } else {
                if (viewManager.get(finalPosition - 1).isSelected()) {
                    hideLine(finalPosition - 1, R.color.BaseColorNewAlpha);
                } else {
                    showLine(finalPosition - 1, R.color.BaseColorTransparent);
                }
            }
        }

        // Runs in both modes and restyles every card from its selected flag, so label weight and
        // shadow match the selection after each click.
        for (int i = 0; i < viewManager.size(); i++) {
            changeSelectShadow(i, viewManager.get(i).isSelected());
        }
    }

    /**
     * Selected cards get a bold label and selectRadius elevation, and the others get the plain
     * font and radius elevation. The flag is written back last, which leaves it unchanged when
     * called from selectItem.
     */
    private void changeSelectShadow(int position, boolean select) {
        if (select) {
            if (viewManager.get(position) instanceof QMUILinearLayout) {
                View view = ((QMUILinearLayout) viewManager.get(position)).getChildAt(0);
                if (view instanceof TextView) {
                    ((TextView) view).setTypeface(font, Typeface.BOLD);
                }
                ((QMUILinearLayout) viewManager.get(position)).setRadiusAndShadow(getResources().getDimensionPixelSize(R.dimen.normal_8dp), selectRadius, 1f);
            }
        } else {
            if (viewManager.get(position) instanceof QMUILinearLayout) {
                View view = ((QMUILinearLayout) viewManager.get(position)).getChildAt(0);
                if (view instanceof TextView) {
                    ((TextView) view).setTypeface(font);
                }
                ((QMUILinearLayout) viewManager.get(position)).setRadiusAndShadow(getResources().getDimensionPixelSize(R.dimen.normal_8dp), radius, 1f);
            }
        }
        viewManager.get(position).setSelected(select);

    }

    /**
     * Out-of-range positions are ignored. A valid position acts like a click without notifying the
     * listener.
     */
    public void setItemPosition(int position) {
        if (position >= 0 && position < viewManager.size()) {
            selectItem(position);
        }
    }

    /**
     * Out-of-range indices are ignored, so callers may pass an index with no divider, such as 0
     * when there is one card. Otherwise it paints the container with the colour resource and
     * removes the line from layout.
     */
    public void hideLine(int position, int color) {
        if (lineManager.size() <= position) {
            return;
        }
        RelativeLayout relativeLayout = lineManager.get(position);
        relativeLayout.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        relativeLayout.getChildAt(0).setVisibility(GONE);
    }

    /**
     * Uses the same bounds check as hideLine, then paints the container and makes its line visible
     * again.
     */
    public void showLine(int position, int color) {
        if (lineManager.size() <= position) {
            return;
        }
        RelativeLayout relativeLayout = lineManager.get(position);
        relativeLayout.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        relativeLayout.getChildAt(0).setVisibility(VISIBLE);
    }

    /**
     * Unlike selectItem, this changes only the flags, so label weight, shadows and dividers keep
     * their old look until selectItem next runs. The position must be below the card count,
     * because it is not range-checked.
     */
    public void setItemPositionState(int position, boolean selected) {
        currentPosition = position;
        if (isSingleSelect) {
            for (int i = 0; i < viewManager.size(); i++) {
                viewManager.get(i).setSelected(false);
            }
            viewManager.get(position).setSelected(selected);
        } else {
            viewManager.get(position).setSelected(selected);
        }
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Returns the label at currentPosition, which is the first label before any selection;
     * setAdapter must have run.
     */
    public String getCurrentSelect() {
        return adapter.getViewText(currentPosition);
    }

    /**
     * Provides the card count and each label; positions run from 0 to getCount() - 1.
     */
    public interface KButtonAdapter {
        int getCount();

        String getViewText(int position);
    }

    /**
     * Receives the clicked label and its index after the selection and shadows have been updated.
     */
    public interface OnItemClickListener {
        void onClick(String text, int position);
    }
}
