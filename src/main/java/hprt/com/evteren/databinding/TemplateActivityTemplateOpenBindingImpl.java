/*
 * Fills the template open binding with no data variables. Eleven view ids map to slots 1–11 of a
 * 12-entry array that mapBindings fills. Slot 0, the root LinearLayout, is kept privately in
 * mboundView0. The constructor hands the slots to the parent in the parent's parameter order, then
 * tags the root and invalidates. executeBindings then only clears the single dirty bit.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TemplateActivityTemplateOpenBindingImpl extends TemplateActivityTemplateOpenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids mix camelCase and snake_case names, and each must match the layout exactly. For
        // example, templateTvTopRightSearch maps to slot 2, which becomes the parent's last
        // constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hprt.com.evteren.R.id.kHeaderBar, 1);
        sViewsWithIds.put(hprt.com.evteren.R.id.templateTvTopRightSearch, 2);
        sViewsWithIds.put(hprt.com.evteren.R.id.linearLayout, 3);
        sViewsWithIds.put(hprt.com.evteren.R.id.templateIvTopShowType, 4);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_search_download, 5);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_msv_state_parent, 6);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_rl_template_fresh_left, 7);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_rv_template_group, 8);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_msv_state_template, 9);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_rl_template_fresh, 10);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_rv_template_open, 11);
    }
    /**
     * The parent has no field for the root, so it is kept here so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TemplateActivityTemplateOpenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 is the root at slot 0 plus the 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TemplateActivityTemplateOpenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: slot 1 (the header bar) first and slot 2
        // last, so the slot numbers do not run in order.
        super(bindingComponent, root, 0
            , (com.allavio.base.ui.widget.KHeaderBar) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.kennyc.view.MultiStateView) bindings[6]
            , (com.kennyc.view.MultiStateView) bindings[9]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[10]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.allavio.base.ui.widget.ClearEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so the result is true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Marks the binding clean, since there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }

    /**
     * This initializer runs after super() returns. The constructor's invalidateAll then overwrites
     * it with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
