/*
 * Shows in one row the title of the item an AboutUsModel has selected. setM or setVariable stores
 * the model, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings clears the mask and writes the title from the model's selected item. The root is
 * the item container, found together with the title text in one mapBindings pass in the
 * constructor.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class MineItemBaseBindingImpl extends MineItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 goes to the root container, so only the title needs an id entry and two slots are
        // mapped.
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    private long mDirtyFlags = -1L;

    public MineItemBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MineItemBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root, which is also item) and slot 1 (the title) follow the super
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.item.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 and requests the first pass.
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
            // Stays true from any setM or invalidateAll until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false without touching the model.
        if (BR.m == variableId) {
            setM((evteren.mine.ui.aboutus.AboutUsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable evteren.mine.ui.aboutus.AboutUsModel M) {
        this.mM = M;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit, so after construction and one setM the mask is
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is zeroed without being read, so every pass rewrites the title, whichever
            // bits were set.
            mDirtyFlags = 0;
        }
        // A null model, or a model whose getSelectItem returns null, sets the title to null and
        // clears the text.
        tvTitle.setText(mM != null && mM.getSelectItem() != null ? mM.getSelectItem().getTitle() : null);
    }
}
