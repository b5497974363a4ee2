/*
 * Builds a horizontal row of one-line text buttons from a KButtonAdapter, puts a thin divider
 * between each neighbouring pair, and tracks which buttons are selected. setAdapter must run
 * first. It clears the row, fills viewManager with the TextViews and lineManager with the divider
 * containers, then attaches a click listener to each button. A click goes to selectItem, which
 * updates the selected flags, typefaces and divider visibility, and then the OnItemClickListener
 * receives the button's text and index. Divider k in lineManager always sits between buttons k and
 * k+1, and the selection logic depends on that pairing.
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

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * k按钮组
 */
public class KButtonGroup extends LinearLayout {
    /**
     * Supplies the button count and labels, and is read again on each click and by
     * getCurrentSelect.
     */
    private KButtonAdapter adapter;
    /**
     * Holds the buttons in left-to-right order. It is null until setAdapter runs, so the position
     * setters need an adapter first.
     */
    private List<View> viewManager;
    /**
     * Holds the divider containers, one fewer than the buttons; entry k separates button k from
     * button k+1.
     */
    private List<RelativeLayout> lineManager;
    private OnItemClickListener onItemClickListener;
    private boolean isSingleSelect = true;//是否单选，默认单选
    /**
     * Index last passed to selectItem or setItemPositionState. It stays 0 until then, and in
     * multi-select mode it is the last toggled button even if that toggle cleared it.
     */
    private int currentPosition;
    private boolean isAvgWidth = true;//承载view的宽是否平均分
    private Drawable background;

    /**
     * Package-private, so code in the same package can set it; each label gets whatever value it
     * holds when addItemView builds it.
     */
    Typeface font;

    public KButtonGroup(Context context) {
        this(context, null);
    }

    public KButtonGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Fixes a horizontal row with 2dp padding and vertically centred children, then reads the
     * styleable attributes by index: index 2 into isSingleSelect (default true), index 0 into
     * isAvgWidth (default true) and index 1 as the background drawable.
     */
    public KButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(
                getContext().getResources().getDimensionPixelSize(R.dimen.normal_2dp),
                getContext().getResources().getDimensionPixelSize(R.dimen.normal_2dp),
                getContext().getResources().getDimensionPixelSize(R.dimen.normal_2dp),
                getContext().getResources().getDimensionPixelSize(R.dimen.normal_2dp));
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KButtonGroup);
        isSingleSelect = typedArray.getBoolean(2, isSingleSelect);
        isAvgWidth = typedArray.getBoolean(0, true);
        background = typedArray.getDrawable(1);
        // When no drawable is supplied, getDrawable returns null and the view is left without a
        // background.
        setBackground(background);
        typedArray.recycle();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Rebuilds the whole row: old children are removed and both lists are replaced, so any
     * previous selection state is lost with the removed views.
     */
    public void setAdapter(KButtonAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        viewManager = new ArrayList<>();
        lineManager = new ArrayList<>();
        addItemView();
        // Listeners are attached after addItemView so that each one captures a button already
        // present in viewManager.
        setViewClickListener();
    }

    public KButtonAdapter getAdapter() {
        return adapter;
    }

    /**
     * Adds children in the order button, divider, button, …, button. For three items the child
     * list is text0, line0, text1, line1, text2.
     */
    private void addItemView() {
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView view = new TextView(getContext());
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.normal_28sp));
            view.setText(adapter.getViewText(i));
            // Every button has weight 1. With isAvgWidth the base width is 0, so the row's width
            // is split evenly; otherwise each button keeps its wrapped width and the leftover
            // space is shared evenly.
            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(isAvgWidth ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            view.setLayoutParams(textLayoutParams);
            view.setGravity(Gravity.CENTER);
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTypeface(font);
            view.setIncludeFontPadding(false);
            // A colour state list, so the text colour can follow view state such as the selected
            // flag set in selectItem.
            view.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.base_selector_k_button_text_color_selected));
            // The first, middle and last buttons get different background selectors. A single-item
            // adapter takes only the first-button background, because index 0 is tested first.
            if (i == 0) {
                view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.base_selector_k_button_text_background_start_pressed));
            } else if (i < adapter.getCount() - 1) {
                view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.base_selector_k_button_text_background_common_pressed));
            } else {
                view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.base_selector_k_button_text_background_end_pressed));
            }
            viewManager.add(view);
            addView(view);
            // A divider follows every button except the last: a 2dp-wide, full-height container
            // that centres a 2dp by 20dp line.
            if (i < adapter.getCount() - 1) {
                RelativeLayout layoutLine = new RelativeLayout(getContext());
                layoutLine.setGravity(Gravity.CENTER);
                layoutLine.setLayoutParams(new LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.normal_2dp), ViewGroup.LayoutParams.MATCH_PARENT));
                View lineView = new View(getContext());
                lineView.setLayoutParams(new LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.normal_2dp), getContext().getResources().getDimensionPixelSize(R.dimen.normal_20dp)));
                lineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.BaseColorLine));
                layoutLine.addView(lineView);
                lineManager.add(layoutLine);
                addView(layoutLine);
            }
        }
    }

    private void setViewClickListener() {
        for (int i = 0; i < viewManager.size(); i++) {
            final int position = i;
            // Selection is updated before the listener runs, so inside onClick getCurrentPosition
            // and the selected flags already reflect the click.
            viewManager.get(i).setOnClickListener(view -> {
                selectItem(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(adapter.getViewText(position), position);
                }
            });
        }
    }

    // Updates selection and the divider lines next to the clicked item
    private void selectItem(int finalPosition) {
        currentPosition = finalPosition;
        // Single-select resets every button to unselected with the plain font and shows every
        // divider over white. It then selects the clicked button and hides the dividers beside it.
        // Example: with four buttons, a click on 2 hides dividers 1 and 2 and leaves divider 0
        // visible.
        if (isSingleSelect) {
            for (int i = 0; i < viewManager.size(); i++) {
                viewManager.get(i).setSelected(false);
                if (viewManager.get(i) instanceof TextView) {
                    ((TextView) viewManager.get(i)).setTypeface(font);
                }
            }
            for (int i = 0; i < lineManager.size(); i++) {
                showLine(lineManager.get(i), R.color.BaseColorWhite);
            }
            viewManager.get(finalPosition).setSelected(true);
            // Covers the single-button case, which has no divider to hide.
            if (!lineManager.isEmpty()) {
                if (finalPosition == 0) {
                    hideLine(lineManager.get(finalPosition), R.color.BaseColorWhite);
                } else if (finalPosition < viewManager.size() - 1) {
                    hideLine(lineManager.get(finalPosition), R.color.BaseColorWhite);
                    hideLine(lineManager.get(finalPosition - 1), R.color.BaseColorWhite);
                } else {
                    hideLine(lineManager.get(finalPosition - 1), R.color.BaseColorWhite);
                }
            }
        } else {
            // Multi-select toggles the clicked button, then recomputes only its neighbouring
            // dividers from the neighbours' current flags.
            viewManager.get(finalPosition).setSelected(!viewManager.get(finalPosition).isSelected());
            boolean selected = viewManager.get(finalPosition).isSelected();
            // Everything below, including the bold label, runs only when there are at least two
            // buttons.
            if (!lineManager.isEmpty()) {
                if (selected) {
                    if (viewManager.get(finalPosition) instanceof TextView) {
                        ((TextView) viewManager.get(finalPosition)).setTypeface(font, Typeface.BOLD);
                    }
                } else {
                    if (viewManager.get(finalPosition) instanceof TextView) {
                        ((TextView) viewManager.get(finalPosition)).setTypeface(font);
                    }
                }
                // Each divider beside the clicked button follows one rule. It is visible over
                // BaseColorNewAlpha when both sides are selected, hidden when exactly one side is,
                // and visible over white when neither is. Example: with buttons 0 and 2 selected,
                // clicking 1 selects it, so dividers 0 and 1 both show over BaseColorNewAlpha.
                if (finalPosition == 0) {
                    if (selected) {
                        if (viewManager.get(finalPosition + 1).isSelected()) {
                            showLine(lineManager.get(0), R.color.BaseColorNewAlpha);
                        } else {
                            hideLine(lineManager.get(0), R.color.BaseColorNewAlpha);
                        }
                    } else {
                        if (viewManager.get(finalPosition + 1).isSelected()) {
                            hideLine(lineManager.get(0), R.color.BaseColorWhite);
                        } else {
                            showLine(lineManager.get(0), R.color.BaseColorWhite);
                        }
                    }
                } else if (finalPosition < adapter.getCount() - 1) {
                    if (selected) {
                        if (viewManager.get(finalPosition - 1).isSelected() && viewManager.get(finalPosition + 1).isSelected()) {
                            showLine(lineManager.get(finalPosition), R.color.BaseColorNewAlpha);
                            showLine(lineManager.get(finalPosition - 1), R.color.BaseColorNewAlpha);
                        } else if (!viewManager.get(finalPosition - 1).isSelected() && viewManager.get(finalPosition + 1).isSelected()) {
                            showLine(lineManager.get(finalPosition), R.color.BaseColorNewAlpha);
                            hideLine(lineManager.get(finalPosition - 1), R.color.BaseColorWhite);
                        } else if (viewManager.get(finalPosition - 1).isSelected() && !viewManager.get(finalPosition + 1).isSelected()) {
                            hideLine(lineManager.get(finalPosition), R.color.BaseColorNewAlpha);
                            showLine(lineManager.get(finalPosition - 1), R.color.BaseColorNewAlpha);
                        } else {
                            hideLine(lineManager.get(finalPosition), R.color.BaseColorNewAlpha);
                            hideLine(lineManager.get(finalPosition - 1), R.color.BaseColorWhite);
                        }
                    } else {
                        if (viewManager.get(finalPosition - 1).isSelected() && viewManager.get(finalPosition + 1).isSelected()) {
                            hideLine(lineManager.get(finalPosition), R.color.BaseColorWhite);
                            hideLine(lineManager.get(finalPosition - 1), R.color.BaseColorWhite);
                        } else if (!viewManager.get(finalPosition - 1).isSelected() && viewManager.get(finalPosition + 1).isSelected()) {
                            hideLine(lineManager.get(finalPosition), R.color.BaseColorNewAlpha);
                            showLine(lineManager.get(finalPosition - 1), R.color.BaseColorWhite);
                        } else if (viewManager.get(finalPosition - 1).isSelected() && !viewManager.get(finalPosition + 1).isSelected()) {
                            showLine(lineManager.get(finalPosition), R.color.BaseColorWhite);
                            hideLine(lineManager.get(finalPosition - 1), R.color.BaseColorWhite);
                        } else {
                            showLine(lineManager.get(finalPosition), R.color.BaseColorWhite);
                            showLine(lineManager.get(finalPosition - 1), R.color.BaseColorWhite);
                        }
                    }

                } else {
                    // For the last button, only the divider on its left, index finalPosition - 1,
                    // can change.
                    if (!lineManager.isEmpty()) {
                        if (selected) {
                            if (viewManager.get(finalPosition - 1).isSelected()) {
                                showLine(lineManager.get(finalPosition - 1), R.color.BaseColorNewAlpha);
                            } else {
                                hideLine(lineManager.get(finalPosition - 1), R.color.BaseColorNewAlpha);
                            }
                        } else {
                            if (viewManager.get(finalPosition - 1).isSelected()) {
                                hideLine(lineManager.get(finalPosition - 1), R.color.BaseColorNewAlpha);
                            } else {
                                showLine(lineManager.get(finalPosition - 1), R.color.BaseColorWhite);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Out-of-range positions are ignored. A valid position behaves like a click but does not call
     * the listener.
     */
    public void setItemPosition(int position) {
        if (position >= 0 && position < viewManager.size()) {
            selectItem(position);
        }
    }

    /**
     * Paints the container with the given colour resource and removes its line from layout. The
     * 2dp-wide container stays, so the gap between the buttons keeps its width.
     */
    public void hideLine(RelativeLayout relativeLayout, int color) {
        relativeLayout.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        relativeLayout.getChildAt(0).setVisibility(GONE);
    }

    public void showLine(RelativeLayout relativeLayout, int color) {
        relativeLayout.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        relativeLayout.getChildAt(0).setVisibility(VISIBLE);
    }

    /**
     * Sets only the selected flag; typefaces, dividers and the listener are left alone. In
     * single-select mode every other button is cleared first, so passing false leaves none
     * selected. The position is not range-checked, so it must be below the button count.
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
     * Returns the label at currentPosition, which is the first label when nothing has been
     * selected yet; setAdapter must have run.
     */
    public String getCurrentSelect() {
        return adapter.getViewText(currentPosition);
    }

    /**
     * Provides the number of buttons and each label; positions run from 0 to getCount() - 1.
     */
    public interface KButtonAdapter {
        int getCount();

        String getViewText(int position);
    }

    /**
     * Receives the clicked label and its index after the selection has been updated.
     */
    public interface OnItemClickListener {
        void onClick(String text, int position);
    }
}
