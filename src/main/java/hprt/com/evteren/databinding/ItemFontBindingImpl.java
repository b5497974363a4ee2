/*
 * At construction it calls mapBindings with the id map below, then hands the resulting view array
 * to the parent constructor in that constructor's field order. A one-bit mask guarded by this
 * object's lock is set to 0x1 by invalidateAll and cleared by executeBindings. A binding pass here
 * only resets that mask, so hasPendingBindings stays true from construction until the first pass
 * runs.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * Locates the 5 views of item_font; it has no variables.
 */
public class ItemFontBindingImpl extends ItemFontBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four ids take slots 1 to 4. Slot 0 is the root ConstraintLayout, which gives an
        // array size of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_font, 1);
        sViewsWithIds.put(R.id.tv_font_name, 2);
        sViewsWithIds.put(R.id.edit_iv_insert_flag, 3);
        sViewsWithIds.put(R.id.mixTextProgressBar, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemFontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to clItemFont, so clItemFont and the root are the same view. Slot 3 goes to
        // editIvInsertFlag and slot 1 to ivFont.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (evteren.ui.widget.MixTextProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.clItemFont.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With nothing to bind, a single bit is enough to mark a full pass as pending.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask under the lock makes hasPendingBindings return false after the
            // pass.
            mDirtyFlags = 0;
        }
    }
}
