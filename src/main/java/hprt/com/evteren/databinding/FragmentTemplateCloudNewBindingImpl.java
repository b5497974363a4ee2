/*
 * Concrete binding for fragment_template_cloud_new that locates its 21 views once and keeps no
 * bound data. The static table assigns each view id a slot from 1 to 21 in the array mapBindings
 * fills, and the root constraint layout takes slot 0. The private constructor casts those slots
 * into the base class's name-ordered parameters, then marks the binding dirty and schedules a
 * rebind. Since there are no variables or observed fields, a rebind only resets the dirty flag.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class FragmentTemplateCloudNewBindingImpl extends FragmentTemplateCloudNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here is read back by exactly one cast in the private constructor; for
        // instance, tvLogin is stored in slot 21 and passed as the 17th argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.template_iv_top_show_type, 2);
        sViewsWithIds.put(R.id.template_search_consumer, 3);
        sViewsWithIds.put(R.id.template_tv_top_right_search, 4);
        sViewsWithIds.put(R.id.template_rv_template_storage, 5);
        sViewsWithIds.put(R.id.ivShowMoreGroup, 6);
        sViewsWithIds.put(R.id.divider2, 7);
        sViewsWithIds.put(R.id.cl_cloud_fast_print, 8);
        sViewsWithIds.put(R.id.cl_cloud_share_template, 9);
        sViewsWithIds.put(R.id.cl_cloud_restore_data, 10);
        sViewsWithIds.put(R.id.template_msv_state_template, 11);
        sViewsWithIds.put(R.id.template_rl_template_fresh, 12);
        sViewsWithIds.put(R.id.template_rv_template_consumer, 13);
        sViewsWithIds.put(R.id.ll_manager, 14);
        sViewsWithIds.put(R.id.tvSelectAll, 15);
        sViewsWithIds.put(R.id.tvSelectAllText, 16);
        sViewsWithIds.put(R.id.tvSelectCount, 17);
        sViewsWithIds.put(R.id.tvMoveTo, 18);
        sViewsWithIds.put(R.id.tvDelete, 19);
        sViewsWithIds.put(R.id.rlLogin, 20);
        sViewsWithIds.put(R.id.tvLogin, 21);
    }
    private long mDirtyFlags = -1L;

    public FragmentTemplateCloudNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is slot 0 for the root plus the 21 ids above, and bindings[21] is the highest index
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateCloudNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base class's parameters, not slot order, and each cast throws
        // ClassCastException if the view in that slot has another type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.kennyc.view.MultiStateView) bindings[11]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.allavio.base.ui.widget.ClearEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Recording the binding on the root lets DataBindingUtil.getBinding return this instance
        // for that view.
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
            // Any non-zero flag counts as pending, including the initial all-ones value; after
            // executeBindings resets the flag to 0, the answer is false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered because the local field count is 0, so there is
        // never a change to react to.
        return false;
    }

    /**
     * The layout has no expressions: the views are set by the screen itself.
     */
    @Override
    protected void executeBindings() {
        // The reset runs under the same lock as invalidateAll, so a concurrent invalidation is
        // either cleared here or applied afterwards with its own rebind request.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
