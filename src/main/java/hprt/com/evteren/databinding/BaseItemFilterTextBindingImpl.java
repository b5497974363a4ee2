/*
 * Binds one filter item to a chip. setM, called directly or through setVariable, stores the item,
 * registers it in observed slot 0, sets dirty bit 0x1 and schedules a rebind. executeBindings then
 * writes the name into tvContent and the selected state into both views. invalidateAll uses bit
 * 0x2, and either bit triggers the write.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evteren.mine.widget.FilterConditionDialog;

/**
 * A chip of the filter dialog: the item's name, selected while the item is.
 */
public class BaseItemFilterTextBindingImpl extends BaseItemFilterTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public BaseItemFilterTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BaseItemFilterTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-object slot, used by setM. The root (slot 0) and the text view (slot 1) are
        // found by their binding tags, as there is no id table.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.item.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A value that is not a FilterItem throws ClassCastException at the cast; any other id
        // returns false.
        if (hprt.com.evteren.BR.m == variableId) {
            setM((FilterConditionDialog.FilterItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setM(@Nullable FilterConditionDialog.FilterItem m) {
        updateRegistration(0, m);
        this.mM = m;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers that m changed, then schedules the rebind.
        notifyPropertyChanged(hprt.com.evteren.BR.m);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change on the item counts, whatever fieldId is; true tells the library to
        // rebind.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during the writes sets new bits and
            // triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterConditionDialog.FilterItem m = mM;
        // Example: after construction the flags are 0x2, and setM adds 0x1, so the pass sees 0x3
        // and writes. A null item gives null text and leaves both views unselected.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean selected = m != null && m.getSelected();
            this.tvContent.setText(m != null ? m.getName() : null);
            this.item.setSelected(selected);
            this.tvContent.setSelected(selected);
        }
    }
}
