/*
 * Builds a horizontal row of image buttons from a KImageAdapter, with a thin divider cell between
 * each pair, and tracks single- or multi-select state. setAdapter creates the ImageViews and
 * dividers and attaches click handlers. A tap goes to selectItem, which updates selection, divider
 * visibility and colour, and the tint of every icon, then notifies the optional listener.
 * viewManager and lineManager are parallel lists: divider i sits between item i and item i + 1.
 * Both lists are null until setAdapter runs, so every other public method needs the adapter set
 * first.
 */
package com.allavio.base.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带分割线的图片按钮组，支持单选和多选
 */
public class KImageGroupNew extends LinearLayout {
    /**
     * Read from index 1 of the KImageGroup styled attributes, default false. When true, selecting
     * an item clears all the others.
     */
    private final boolean isSingleSelect;
    /**
     * Read from index 2 of the same attribute array. When true, every item gets a plain white
     * background instead of the position-dependent selector drawables.
     */
    private final boolean notChangeBgColor;
    private KImageAdapter adapter;
    /**
     * Holds the ImageViews in adapter order, so the list index equals the item position used by
     * every other method.
     */
    private List<View> viewManager;
    /**
     * Holds the divider containers. For n items there are n - 1 entries, and none for a single
     * item, which is why the line logic checks isEmpty before indexing.
     */
    private List<RelativeLayout> lineManager;
    /**
     * May stay null. Taps still change selection; only the callback is skipped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public KImageGroupNew(Context context) {
        this(context, null);
    }

    public KImageGroupNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ResourceAsColor")
    public KImageGroupNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setBackground(ContextCompat.getDrawable(context, R.drawable.base_shape_stroke_gray));
        // Applies a uniform 2dp inset on all four sides, so the stroked background drawable stays
        // visible around the items.
        setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.normal_2dp),
                getContext().getResources().getDimensionPixelSize(R.dimen.normal_2dp), getContext().
                        getResources().getDimensionPixelSize(R.dimen.normal_2dp), getContext().getResources()
                        .getDimensionPixelSize(R.dimen.normal_2dp));
        setGravity(Gravity.CENTER_VERTICAL);

        // The attribute values are read by positional index in the styleable array. The array is
        // recycled right after both booleans are taken.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KImageGroup);
        isSingleSelect = typedArray.getBoolean(1, false);
        notChangeBgColor = typedArray.getBoolean(2, false);
        typedArray.recycle();

    }

    public KImageAdapter getAdapter() {
        return adapter;
    }

    /**
     * Views must be built before listeners are attached, because setViewClickListener walks the
     * viewManager filled by addItemView.
     */
    public void setAdapter(KImageAdapter adapter) {
        this.adapter = adapter;
        viewManager = new ArrayList<>();
        lineManager = new ArrayList<>();
        addItemView();
        setViewClickListener();
    }

    @SuppressLint("ResourceAsColor")
    private void addItemView() {
        // Each image gets weight 1, so the items share the remaining width equally after the fixed
        // 2dp dividers.
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
            // Picks a start, middle or end selector so the first and last items can be drawn
            // differently. With a single item, only the i == 0 branch runs.
            if (i == 0) {
                if (notChangeBgColor) {
                    imageView.setBackgroundColor(Color.WHITE);
                } else {
                    imageView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.base_selector_k_button_text_background_start_pressed));
                }
            } else if (i < adapter.getCount() - 1) {
                if (notChangeBgColor) {
                    imageView.setBackgroundColor(Color.WHITE);
                } else {
                    imageView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.base_selector_k_button_text_background_common_pressed));
                }
            } else {
                if (notChangeBgColor) {
                    imageView.setBackgroundColor(Color.WHITE);
                } else {
                    imageView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.base_selector_k_button_text_background_end_pressed));
                }

            }

            imageView.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.normal_10dp), 0,
                    getContext().getResources().getDimensionPixelSize(R.dimen.normal_10dp));

            // The adapter returns a drawable resource id for each position, not a View.
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), adapter.getView(i)));
            viewManager.add(imageView);
            addView(imageView);
            // A divider is added after every item except the last, keeping lineManager one shorter
            // than viewManager.
            if (i < adapter.getCount() - 1) {
                // The outer cell is 2dp wide and full height, and its background colour is what
                // showLine and hideLine change. The centred 2dp by 20dp child is the grey line
                // itself, reached later through getChildAt(0).
                RelativeLayout relativeLayout=new RelativeLayout(getContext());
                relativeLayout.setGravity(Gravity.CENTER);
                LayoutParams layoutParams1=new LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.normal_2dp), ViewGroup.LayoutParams.MATCH_PARENT);
                relativeLayout.setLayoutParams(layoutParams1);

                View view = new View(getContext());
                LayoutParams layoutParams = new LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.normal_2dp), getContext().getResources().getDimensionPixelSize(R.dimen.normal_20dp));
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.BaseColorLine));
                relativeLayout.addView(view);
                lineManager.add(relativeLayout);
                addView(relativeLayout);
            }
        }
    }

    private void setViewClickListener() {
        for (int i = 0; i < viewManager.size(); i++) {
            // Copies the loop index so the lambda captures a fixed value for each item.
            int position = i;
            viewManager.get(i).setOnClickListener(v -> {
                // Selection is updated before the listener runs, so getItemPositionState already
                // reports the new state inside the callback.
                selectItem(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(adapter.getText(position), position);
                }
            });
        }
    }

    /**
     * 用于改变选中的item框颜色
     *
     * @param position item位置
     */
    private void selectItem(int position) {
        /*
         * 当item为单选的时候
         * */

        if (isSingleSelect) {
            for (int i = 0; i < viewManager.size(); i++) {
                viewManager.get(i).setSelected(false);
            }
            for (int i = 0; i < lineManager.size(); i++) {
                showLine(lineManager.get(i),R.color.BaseColorWhite);
            }
            viewManager.get(position).setSelected(true);

            // With one item there are no dividers, and lineManager.get would throw.
            if (lineManager.isEmpty()) {
                return;
            }
            if (position == 0) {
                hideLine(lineManager.get(position),R.color.BaseColorWhite);
            } else if (position < (viewManager.size() - 1)) {
                hideLine(lineManager.get(position),R.color.BaseColorWhite);
                hideLine(lineManager.get(position - 1),R.color.BaseColorWhite);
            } else {
                hideLine(lineManager.get(position - 1),R.color.BaseColorWhite);
            }
        } else {
            //多选的时候
            viewManager.get(position).setSelected(!viewManager.get(position).isSelected());
            boolean currentState = viewManager.get(position).isSelected();
            if (lineManager.isEmpty()) {
                return;
            }
            if (position == 0) {
                if (currentState) {
                if (viewManager.get(position+1).isSelected()){
                    showLine(lineManager.get(0), R.color.BaseColorNewAlpha);
                }else{
                    hideLine(lineManager.get(0),R.color.BaseColorNewAlpha);
                }
                } else {
                    if (viewManager.get(position+1).isSelected()){
                        hideLine(lineManager.get(0),R.color.BaseColorWhite);
                    }else {
                        showLine(lineManager.get(0), R.color.BaseColorWhite);
                    }
                }



            } else if (position < (adapter.getCount() - 1)) {
                // A middle item borders line position on the right and line position - 1 on the
                // left, and both are updated from the two neighbours.
                if (currentState) {
                    if (viewManager.get(position - 1).isSelected() && viewManager.get(position + 1).isSelected()) {
                        showLine(lineManager.get(position), R.color.BaseColorNewAlpha);
                        showLine(lineManager.get(position - 1), R.color.BaseColorNewAlpha);
                    } else if (!viewManager.get(position - 1).isSelected() && viewManager.get(position + 1).isSelected()) {
                        showLine(lineManager.get(position), R.color.BaseColorNewAlpha);
                        hideLine(lineManager.get(position - 1), R.color.BaseColorWhite);
                    } else if (viewManager.get(position - 1).isSelected() && !viewManager.get(position + 1).isSelected()) {
                        hideLine(lineManager.get(position), R.color.BaseColorNewAlpha);
                        showLine(lineManager.get(position - 1), R.color.BaseColorNewAlpha);
                    } else {
                        hideLine(lineManager.get(position), R.color.BaseColorNewAlpha);
                        hideLine(lineManager.get(position - 1), R.color.BaseColorWhite);
                    }

                } else {
                    if (viewManager.get(position - 1).isSelected() && viewManager.get(position + 1).isSelected()) {
                        hideLine(lineManager.get(position), R.color.BaseColorWhite);
                        hideLine(lineManager.get(position - 1), R.color.BaseColorWhite);
                    } else if (!viewManager.get(position - 1).isSelected() && viewManager.get(position + 1).isSelected()) {
                        hideLine(lineManager.get(position), R.color.BaseColorNewAlpha);
                        showLine(lineManager.get(position - 1), R.color.BaseColorWhite);
                    } else if (viewManager.get(position - 1).isSelected() && !viewManager.get(position + 1).isSelected()) {
                        showLine(lineManager.get(position), R.color.BaseColorWhite);
                        hideLine(lineManager.get(position-1),R.color.BaseColorWhite);
                    } else {
                        showLine(lineManager.get(position), R.color.BaseColorWhite);
                        showLine(lineManager.get(position -1), R.color.BaseColorWhite);
                    }
                }

            } else {
                if (lineManager.isEmpty()) {
                    return;
                }
                // The last item only borders line position - 1, so only its left neighbour is
                // checked.
                if (currentState) {
                    if (viewManager.get(position - 1).isSelected()) {
                        showLine(lineManager.get(position - 1), R.color.BaseColorNewAlpha);
                    } else {
                        hideLine(lineManager.get(position - 1), R.color.BaseColorNewAlpha);
                    }
                } else {
                    if (viewManager.get(position - 1).isSelected()) {
                        hideLine(lineManager.get(position - 1), R.color.BaseColorNewAlpha);
                    } else {
                        showLine(lineManager.get(position - 1), R.color.BaseColorWhite);
                    }

                }
            }
        }

        // Tints are refreshed for every item rather than just the changed one, since single-select
        // may have cleared other items.
        for (int i = 0; i < viewManager.size(); i++) {
            /*改变图片的颜色***/
            changeImageColor(i);

        }
    }

    /**
     * Goes through the same path as a tap but never calls the listener. In multi-select mode it
     * toggles, so calling it twice on one position restores the previous state.
     */
    public void setItemPosition(int position) {
        selectItem(position);
    }

    /**
     * Selected icons are tinted BaseColorNew and the others BaseColorNewDefault. The cast holds
     * because addItemView only puts ImageViews into viewManager.
     */
    private void changeImageColor(int i) {
        ImageView imageView = (ImageView) viewManager.get(i);
        if (!viewManager.get(i).isSelected()) {
            imageView.setColorFilter(getResources().getColor(R.color.BaseColorNewDefault));
        } else {
            imageView.setColorFilter(getResources().getColor(R.color.BaseColorNew));
        }
    }

    /**
     * 设置当前item的位置是否被选中.不会触发item点击监听
     *
     * @param position 当前Item的位置
     * @param state    状态
     */
    public void setItemPositionState(int position, boolean... state) {
        // At least one state value must be passed, since state[0] is read unconditionally. Other
        // items keep their state whatever isSingleSelect is.
        viewManager.get(position).setSelected(state[0]);
        if (state.length > 1) {
            // An optional second value sets enabled state, drawn at full opacity when true and at
            // 0.5 when false.
            viewManager.get(position).setAlpha(state[1] ? 1f : 0.5f);
            viewManager.get(position).setEnabled(state[1]);
        }
        changeItemLineState(position, state[0]);
        changeImageColor(position);
    }

    /**
     * 获取当前选中状态
     *
     * @param position 当前位置
     */
    public boolean getItemPositionState(int position) {
        return viewManager.get(position).isSelected();
    }

    /**
     * 改变存在分割线的选中状态
     */
    public void changeItemLineState(int position, boolean state) {
        // Follows the same line rule as the multi-select branch of selectItem. It reads neighbours
        // at position ± 1 and lineManager entries, so it returns early for a single item.
        if (lineManager.isEmpty()) {
            return;
        }
        if (position == 0) {
            if (state) {
                if (viewManager.get(position+1).isSelected()){
                    showLine(lineManager.get(0), R.color.BaseColorNewAlpha);
                }else {
                    hideLine(lineManager.get(0), R.color.BaseColorWhite);
                }
            } else {
                if (viewManager.get(position+1).isSelected()){
                    hideLine(lineManager.get(0),R.color.BaseColorWhite);
                }else {
                    showLine(lineManager.get(0),R.color.BaseColorWhite);
                }
            }
        } else if (position < (adapter.getCount() - 1)) {
            if (state) {
                // 正常控制逻辑左边，右边，都处于选中状态，当前为选中，则点亮
                if (viewManager.get(position - 1).isSelected() && viewManager.get(position + 1).isSelected()) {
                    showLine(lineManager.get(position), R.color.BaseColorNewAlpha);
                    showLine(lineManager.get(position - 1), R.color.BaseColorNewAlpha);
                }
                // 左边以关闭，右边处于开启，则将左边关闭，右边灯点亮
                else if (!viewManager.get(position - 1).isSelected() && viewManager.get(position + 1).isSelected()) {
                    showLine(lineManager.get(position), R.color.BaseColorNewAlpha);
                    hideLine(lineManager.get(position - 1), R.color.BaseColorWhiteAlpha);
                }
                //当前的右边关闭，左边开启，则将左边灯也点亮，当前关闭
                else if (viewManager.get(position - 1).isSelected() && !viewManager.get(position + 1).isSelected()) {
                    hideLine(lineManager.get(position), R.color.BaseColorWhiteAlpha);
                    showLine(lineManager.get(position - 1), R.color.BaseColorNewAlpha);
                } else {
                    hideLine(lineManager.get(position), R.color.BaseColorWhiteAlpha);
                    hideLine(lineManager.get(position - 1), R.color.BaseColorWhiteAlpha);
                }
            } else {
                if (viewManager.get(position - 1).isSelected() && viewManager.get(position + 1).isSelected()) {
                    hideLine(lineManager.get(position), R.color.BaseColorWhiteAlpha);
                    hideLine(lineManager.get(position - 1), R.color.BaseColorWhiteAlpha);
                } else if (!viewManager.get(position - 1).isSelected() && viewManager.get(position + 1).isSelected()) {
                    hideLine(lineManager.get(position), R.color.BaseColorWhiteAlpha);
                    showLine(lineManager.get(position - 1), R.color.BaseColorWhite);
                } else if (viewManager.get(position - 1).isSelected() && !viewManager.get(position + 1).isSelected()) {
                    showLine(lineManager.get(position), R.color.BaseColorWhite);
                    hideLine(lineManager.get(position - 1), R.color.BaseColorWhiteAlpha);
                } else {
                    showLine(lineManager.get(position), R.color.BaseColorWhite);
                    showLine(lineManager.get(position - 1), R.color.BaseColorWhite);
                }
            }
        } else {
            // The last item only has line position - 1 on its left.
            if (state) {
                if (viewManager.get(position - 1).isSelected()) {
                    showLine(lineManager.get(position - 1), R.color.BaseColorNewAlpha);
                } else {
                    hideLine(lineManager.get(position - 1), R.color.BaseColorWhiteAlpha);
                }
            } else {
                if (viewManager.get(position - 1).isSelected()) {
                    hideLine(lineManager.get(position - 1), R.color.BaseColorWhiteAlpha);
                } else {
                    showLine(lineManager.get(position - 1), R.color.BaseColorWhite);
                }
            }
        }

    }

    /**
     * 隐藏某一根线，并且改变线的颜色
     *
     * @param view  改变的view
     * @param color 改变后的颜色
     */
    public void hideLine(RelativeLayout view, int color) {
        // The 2dp cell keeps its new background colour while its inner line is gone, so the gap
        // between items shows that colour. The colour argument is a colour resource id, resolved
        // through ContextCompat.
        view.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        view.getChildAt(0).setVisibility(GONE);
    }

    public void showLine(RelativeLayout view, int color) {
        view.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        // Same as hideLine but makes the inner grey line visible again. The cell's background
        // colour still changes to the given resource.
        view.getChildAt(0).setVisibility(VISIBLE);
    }

    /**
     * Supplies the item count, a drawable resource id for each position from getView, and a text
     * for each position that is only forwarded to OnItemClickListener.
     */
    public interface KImageAdapter {
        int getCount();

        String getText(int position);

        int getView(int position);
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter's text for the tapped position and the position itself, after
         * selection has already been updated.
         */
        void onClick(String text, int position);
    }


}
