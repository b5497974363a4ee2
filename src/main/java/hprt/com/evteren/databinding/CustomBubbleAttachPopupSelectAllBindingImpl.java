/*
 * Ties the select-all bubble layout's views to typed fields. The static table gives three view ids
 * the slots 1 to 3, and mapBindings walks the root to fill a four-slot array that the constructor
 * hands to the base class. invalidateAll sets a dirty bit and asks for a rebind, and
 * executeBindings only clears that bit, so the views keep what the layout gave them.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * The "select all" bubble: two options and the line between them; nothing is bound.
 */
public class CustomBubbleAttachPopupSelectAllBindingImpl extends CustomBubbleAttachPopupSelectAllBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number here must equal the bindings index cast in the private constructor, and slot
        // 0 is left for the layout root.
        sViewsWithIds.put(R.id.tvSelectAll, 1);
        sViewsWithIds.put(R.id.tvSelectAllText, 2);
        sViewsWithIds.put(R.id.viewSelectAllLine, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 0x1; zero
     * means no bind is pending.
     */
    private long mDirtyFlags = -1L;

    public CustomBubbleAttachPopupSelectAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three mapped ids, so it must exceed the highest
        // index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CustomBubbleAttachPopupSelectAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields; nothing is watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first scheduled pass sees a nonzero flag, calls executeBindings once
        // and leaves hasPendingBindings false afterwards.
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
        // No variable id is accepted, so any attempt to set a variable on this layout reports
        // false.
        return false;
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
}
