/*
 * Turns the located views into the base class's fields and keeps a single pending-rebind flag.
 * mapBindings fills six slots: slot 0 is the root, and slots 1 to 5 are the ids listed in
 * sViewsWithIds. The private constructor casts the slots and passes them in the base constructor's
 * order. invalidateAll sets mDirtyFlags and schedules a rebind, and executeBindings only clears
 * it.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * Binding of base_dialog_invite_once, the one-time invitation dialog: top picture, scrolling text, confirm and close, found by id.
 */
public class BaseDialogInviteOnceBindingImpl extends BaseDialogInviteOnceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the constructor reads. For example, btnConfirm is put at 4, so
        // bindings[4] is passed as the first view argument.
        sViewsWithIds.put(R.id.ivTopImage, 1);
        sViewsWithIds.put(R.id.scrollContent, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.btnConfirm, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
    }

    public BaseDialogInviteOnceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size, 6, is the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BaseDialogInviteOnceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // rootView is slot 0, the root itself. Its layout tag is cleared, and setRootTag then tags
        // the root with this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field is declared at the end of the class, but instance initializers run
                // right after the super call and before this constructor body finishes. The
                // all-ones start value is therefore replaced by 1 here.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
