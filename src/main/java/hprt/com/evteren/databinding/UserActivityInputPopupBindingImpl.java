/*
 * Holds the views of an input popup layout for a binding that has no variables and no observed
 * fields, so each binding pass only clears a dirty flag. The public constructor runs mapBindings
 * over the root and fills an 11-slot array: slots 1 to 10 come from the id table, and slot 0 is
 * the root container. The private constructor hands those views to the base class in a fixed
 * order. invalidateAll marks the binding dirty and requests a rebind, hasPendingBindings reports
 * that flag, and executeBindings clears it without touching any view.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.ui.widget.ClearEditText;

import hprt.com.evteren.R;

public class UserActivityInputPopupBindingImpl extends UserActivityInputPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array built by mapBindings; these numbers must
        // agree with the indices the private constructor casts below, or a view lands in the wrong
        // field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivHelp, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.ll_phone, 5);
        sViewsWithIds.put(R.id.etinput_phone, 6);
        sViewsWithIds.put(R.id.etInput, 7);
        sViewsWithIds.put(R.id.llOperation, 8);
        sViewsWithIds.put(R.id.tvOperationL, 9);
        sViewsWithIds.put(R.id.tvOperationR, 10);
    }

    private long mDirtyFlags = -1L;
    public UserActivityInputPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 must exceed the highest slot number used, which is 10 for
        // tvOperationR.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private UserActivityInputPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; it matches onFieldChange, which never
        // reports a change.
        super(bindingComponent, root, 0
                        , (ClearEditText) bindings[7]
                        , (android.widget.TextView) bindings[6]
                        , (android.widget.FrameLayout) bindings[0]
                        , (android.widget.ImageView) bindings[3]
                        , (android.widget.LinearLayout) bindings[1]
                        , (android.widget.LinearLayout) bindings[8]
                        , (android.widget.LinearLayout) bindings[5]
                        , (android.widget.TextView) bindings[4]
                        , (android.widget.TextView) bindings[9]
                        , (android.widget.TextView) bindings[10]
                        , (android.widget.TextView) bindings[2]
                );
        this.flContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding uses; it keeps hasPendingBindings true until
            // executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
