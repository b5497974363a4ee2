/*
 * Supplies the views for the consumables binding. Its public constructor has mapBindings scan the
 * root and fill a 13-slot array: slot 0 holds the root LinearLayout and slots 1 to 12 come from
 * sViewsWithIds. The private constructor passes those views up to the abstract class. With no
 * variables or observed fields, the only state is mDirtyFlags, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings tests.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

//@formatter:off
@SuppressWarnings("unchecked")
public class TemplateActivityTemplateConsumablesBindingImpl extends TemplateActivityTemplateConsumablesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers tie each id to a constructor argument; for example R.id.ivScan is slot 6,
        // so bindings[6] becomes ivScan, the first view passed to the superclass.
        sViewsWithIds.put(R.id.kHeaderBar, 1);
        sViewsWithIds.put(R.id.templateTvTopRightSearch, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.templateIvTopShowType, 4);
        sViewsWithIds.put(R.id.template_search_download, 5);
        sViewsWithIds.put(R.id.ivScan, 6);
        sViewsWithIds.put(R.id.template_msv_state_parent, 7);
        sViewsWithIds.put(R.id.template_rl_template_fresh_left, 8);
        sViewsWithIds.put(R.id.template_rv_template_group, 9);
        sViewsWithIds.put(R.id.template_msv_state_template, 10);
        sViewsWithIds.put(R.id.template_rl_template_fresh, 11);
        sViewsWithIds.put(R.id.template_rv_template_open, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TemplateActivityTemplateConsumablesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the largest slot, 12, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TemplateActivityTemplateConsumablesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order; slot 11 feeds templateRlTemplateFresh and
        // slot 8 feeds templateRlTemplateFreshLeft, so these two same-typed casts must not be
        // swapped.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.allavio.base.ui.widget.KHeaderBar) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.kennyc.view.MultiStateView) bindings[7]
            , (com.kennyc.view.MultiStateView) bindings[10]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[11]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.allavio.base.ui.widget.ClearEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start, so hasPendingBindings is true until bindings
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags holds this object's lock.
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
        // Any variable id is accepted, nothing is stored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never marks the binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so this only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
