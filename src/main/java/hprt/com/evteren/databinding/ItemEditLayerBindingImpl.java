/*
 * Maps the layer row's views at construction and keeps pending work in a mask guarded by this
 * object's lock. setM ORs in 0x1 and invalidateAll assigns 0x2, and both request a rebind.
 * executeBindings takes and clears the mask, and applies the current EditLayerModel when either
 * bit was set and the model is non-null. The root row doubles as the item field, so no separate
 * root view is held.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * A row of the layer list: the element's type icon and name; the selected element's row is marked.
 */
public class ItemEditLayerBindingImpl extends ItemEditLayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four ids fill slots 1 to 4. The root row is slot 0 with no entry, giving an array size
        // of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivType, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.ivDrag, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemEditLayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemEditLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes item. Slots 3 and 4 go to ivDelete and ivDrag, slot 1 to
        // ivType and slot 2 to tvName.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Because item is the root, its tag is cleared before setRootTag attaches this binding to
        // root.
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which replaces any pending 0x1. A nonzero mask is all that
            // hasPendingBindings checks.
            mDirtyFlags = 0x2L;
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
        // Any other variable id gives false and changes nothing.
        if (hprt.com.evteren.BR.m == variableId) {
            setM((com.allavio.edit.ui.activity.edit.EditLayerModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setM(@Nullable com.allavio.edit.ui.activity.edit.EditLayerModel m) {
        this.mM = m;
        synchronized(this) {
            // The OR keeps a pending 0x2, so flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(hprt.com.evteren.BR.m);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock lets a setM during the pass queue a new pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.allavio.edit.ui.activity.edit.EditLayerModel m = mM;
        // 0x3 matches either change bit. A null model skips all three view updates.
        if ((dirtyFlags & 0x3L) != 0 && m != null) {
            this.ivType.setImageResource(m.getIconRes());
            this.tvName.setText(m.getName());
            // Selection is set on the root row itself, not on a child view.
            this.item.setSelected(m.isSelect());
        }
    }
}
