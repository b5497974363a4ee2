/*
 * Builds the binding from an inflated view. mapBindings fills a four-slot array, with the root
 * LinearLayout at slot 0 and the three id-mapped views at slots 1 to 3, and the private
 * constructor casts them into the parent's fields. A single dirty flag is the only state:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it. The binding has no
 * variables, so nothing else changes.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class TemplateDialogItemOpenFilterLabelBindingImpl extends TemplateDialogItemOpenFilterLabelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_ll_filter_select_industry, 1);
        sViewsWithIds.put(R.id.template_item_tv_filter_select_industry, 2);
        sViewsWithIds.put(R.id.template_item_qmui_float_layout_template_industry, 3);
    }
    private long mDirtyFlags = -1L;

    public TemplateDialogItemOpenFilterLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root plus the three slots from sViewsWithIds. A higher slot number
        // in that map would need a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TemplateDialogItemOpenFilterLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.allavio.base.ui.widget.QMUIFloatLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id, which tells callers this binding takes no variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 as the field count, so no observable fields are registered and
        // there is never a change to react to.
        return false;
    }

    /**
     * The layout has no expressions: the views are set by the screen itself.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
