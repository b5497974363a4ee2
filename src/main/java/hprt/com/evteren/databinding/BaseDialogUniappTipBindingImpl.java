/*
 * Turns an inflated base_dialog_uniapp_tip tree into its binding. mapBindings fills a nine-slot
 * array, with the root at slot 0 and the id table's views at 1 to 8, and the private constructor
 * passes slots 1 to 8 to the base fields. The dirty-flag methods then only track whether a rebind
 * is pending, since executeBindings has nothing to write.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * Binding of base_dialog_uniapp_tip, a layout with no variables: it only finds the views with ids.
 */
public class BaseDialogUniappTipBindingImpl extends BaseDialogUniappTipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number is an index into the mapBindings array and must match the bindings[]
        // index the constructor casts; for example, R.id.tv_content goes to slot 5 and becomes
        // tvContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_tip_title, 1);
        sViewsWithIds.put(R.id.iv_top_left, 2);
        sViewsWithIds.put(R.id.tv_tip_title, 3);
        sViewsWithIds.put(R.id.iv_top_right, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.ll_progress, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BaseDialogUniappTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: slot 0 for the root plus the eight ids, whose highest index is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BaseDialogUniappTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on the root; setRootTag then stores this binding on it so
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run at this point; invalidateAll narrows the
        // flags to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed-object slots nothing is registered, so no change notice arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
