/*
 * Wires the template filter dialog layout to 22 view references and has no data expressions. The
 * static table sViewsWithIds gives each view id a slot in the array that mapBindings fills from
 * the inflated tree, with the root in slot 0. The private constructor passes those slots, cast to
 * their widget types, to the parent constructor in its own parameter order. Construction then tags
 * the root and marks one dirty bit, and the following executeBindings only clears that bit.
 * Variables and observable fields are not supported, so setVariable and onFieldChange always
 * return false.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class TemplateDialogOpenFliterBindingImpl extends TemplateDialogOpenFliterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The constructor reads bindings[n] using these same numbers, so changing a slot here
        // without changing the matching cast there gives a view to the wrong argument or fails the
        // cast. Every slot must stay below the 23 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_filter_title, 1);
        sViewsWithIds.put(R.id.dialog_filter_group, 2);
        sViewsWithIds.put(R.id.dialog_filter_exit, 3);
        sViewsWithIds.put(R.id.dialog_iv_filter_line, 4);
        sViewsWithIds.put(R.id.dialog_filter_scroll_view, 5);
        sViewsWithIds.put(R.id.dialog_ll_filter_select_model, 6);
        sViewsWithIds.put(R.id.template_ll_open_fliter_select_model, 7);
        sViewsWithIds.put(R.id.template_item_iv_filter_select_model, 8);
        sViewsWithIds.put(R.id.tv_template_item_filter_select_model_title, 9);
        sViewsWithIds.put(R.id.tv_template_item_filter_select_model_list, 10);
        sViewsWithIds.put(R.id.dialog_ll_filter_select_size, 11);
        sViewsWithIds.put(R.id.template_item_iv_filter_select_size, 12);
        sViewsWithIds.put(R.id.dialog_ll_filter_select_model_width, 13);
        sViewsWithIds.put(R.id.dialog_tv_filter_select_model_width, 14);
        sViewsWithIds.put(R.id.dialog_iv_filter_select_model_width, 15);
        sViewsWithIds.put(R.id.dialog_ll_filter_select_model_height, 16);
        sViewsWithIds.put(R.id.dialog_tv_filter_select_model_height, 17);
        sViewsWithIds.put(R.id.dialog_iv_filter_select_model_height, 18);
        sViewsWithIds.put(R.id.qmui_float_layout_template_size, 19);
        sViewsWithIds.put(R.id.dialog_ll_filter_labels, 20);
        sViewsWithIds.put(R.id.template_dialog_filter_reset, 21);
        sViewsWithIds.put(R.id.dialog_filter_sure_select, 22);
    }
    /**
     * Starts with all 64 bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to bit 0, the only flag used.
     */
    private long mDirtyFlags = -1L;

    public TemplateDialogOpenFliterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: the root in slot 0 plus the id slots 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private TemplateDialogOpenFliterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange has nothing to react to. Arguments
        // follow the parent's parameter order, not slot order: the first is slot 3
        // (dialog_filter_exit) and the fifth is slot 1 (dialog_filter_title).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (com.allavio.base.ui.widget.QMUIFloatLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so data-binding lookups on that view find this instance.
        setRootTag(root);
        // Schedules the first executeBindings, and hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same monitor that executeBindings uses to clear it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1. There are no included
            // layouts whose bindings would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id is refused and the caller learns that
        // nothing was applied.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no expressions: the views are set by the screen itself.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, and hasPendingBindings returns false from
            // here until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
