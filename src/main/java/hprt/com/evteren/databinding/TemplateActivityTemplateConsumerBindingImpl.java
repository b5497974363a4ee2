/*
 * Binds the template consumer screen's views without any data variables. A static table maps 22
 * view ids to slots 1–22 of a 23-entry array that mapBindings fills from the inflated layout, with
 * slot 0 holding the root ConstraintLayout. The private constructor casts those slots into the
 * typed fields of the parent binding, tags the root and marks the binding dirty. There are no
 * variables or observables, so setVariable reports every variable as set, field changes are
 * ignored and executeBindings only clears the dirty flag.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TemplateActivityTemplateConsumerBindingImpl extends TemplateActivityTemplateConsumerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is an index into the bindings array, and the constructor casts by that
        // index. For example, R.id.iv_back goes to slot 2, so bindings[2] is cast to ImageView and
        // passed as the parent's second view argument. Renumbering a slot here without changing
        // the matching cast breaks the binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hprt.com.evteren.R.id.template_ll_top, 1);
        sViewsWithIds.put(hprt.com.evteren.R.id.iv_back, 2);
        sViewsWithIds.put(hprt.com.evteren.R.id.tvManager, 3);
        sViewsWithIds.put(hprt.com.evteren.R.id.linearLayout, 4);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_iv_top_show_type, 5);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_search_consumer, 6);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_tv_top_right_search, 7);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_rv_template_storage, 8);
        sViewsWithIds.put(hprt.com.evteren.R.id.ivShowMoreGroup, 9);
        sViewsWithIds.put(hprt.com.evteren.R.id.divider2, 10);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_msv_state_template, 11);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_rl_template_fresh, 12);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_rv_template_consumer, 13);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_add_to_fast_list, 14);
        sViewsWithIds.put(hprt.com.evteren.R.id.ll_manager, 15);
        sViewsWithIds.put(hprt.com.evteren.R.id.tvSelectAll, 16);
        sViewsWithIds.put(hprt.com.evteren.R.id.tvSelectAllText, 17);
        sViewsWithIds.put(hprt.com.evteren.R.id.tvSelectCount, 18);
        sViewsWithIds.put(hprt.com.evteren.R.id.tvMoveTo, 19);
        sViewsWithIds.put(hprt.com.evteren.R.id.tvDelete, 20);
        sViewsWithIds.put(hprt.com.evteren.R.id.rlLogin, 21);
        sViewsWithIds.put(hprt.com.evteren.R.id.tvLogin, 22);
    }

    public TemplateActivityTemplateConsumerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 23 is the root at slot 0 plus the 22 mapped ids. Adding an id to the table
        // without raising this count leaves its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private TemplateActivityTemplateConsumerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked. The casts follow the
        // parent constructor's parameter order, not slot order, so divider2 (slot 10) comes first
        // and the root (slot 0) comes ninth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.kennyc.view.MultiStateView) bindings[11]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.allavio.base.ui.widget.ClearEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // templateLlTemplateConsumer is the slot 0 root. Its tag is cleared before setRootTag
        // links this binding to the root view.
        this.templateLlTemplateConsumer.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so the first executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the binding has nothing else to track. Any
                // nonzero value makes hasPendingBindings return true until executeBindings resets
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This initializer runs after the super constructor returns. The all-ones value is then
     * replaced by 0x1L when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
