/*
 * Fills one insert menu entry from an InsertItem. setM, or setVariable, stores the item, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock. If either bit is set and an item is present, it writes the
 * item's image, text and VIP visibility.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * An entry of the insert menu: icon, text and, for VIP entries, the VIP mark.
 */
public class EditFragmentMenuInsertItemBindingImpl extends EditFragmentMenuInsertItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_iv_insert_image, 1);
        sViewsWithIds.put(R.id.edit_tv_insert_text, 2);
        sViewsWithIds.put(R.id.edit_iv_insert_vip, 3);
    }

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind. The value -1 sets both bits,
     * so a pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public EditFragmentMenuInsertItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, and the three ids of the table above at 1 to 3, matching the
        // indexes cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EditFragmentMenuInsertItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.item.setTag(null);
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (hprt.com.evteren.BR.m == variableId) {
            setM((com.allavio.edit.data.bean.InsertItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setM(@Nullable com.allavio.edit.data.bean.InsertItem m) {
        this.mM = m;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Runs before the rebind is requested, so property listeners hear of the new item before
        // the views show it.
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
            mDirtyFlags = 0;
        }
        com.allavio.edit.data.bean.InsertItem m = mM;
        // Example: after setM(item) the flags are 0x1, and 0x1 & 0x3 is 1, so the views update.
        // After only invalidateAll the flags are 0x2, so the current item is written again. A null
        // item leaves the views as they were.
        if ((dirtyFlags & 0x3L) != 0 && m != null) {
            this.editIvInsertImage.setImageResource(m.getImageRes());
            this.editTvInsertText.setText(m.getText());
            // GONE, not INVISIBLE, so a hidden mark also gives up its layout space.
            this.editIvInsertVip.setVisibility(m.getShowVipFlag() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
