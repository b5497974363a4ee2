/*
 * Binds a TemplateGroup into a row: the group name goes into the text view, and isSelect sets the
 * container's selected state. setM, or setVariable with id 9, stores the group, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the mask
 * under the lock and redraws the row when either bit was set. The container is the layout root
 * itself, so it fills slot 0 of the mapped views.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class ItemTemplateOperationBindingImpl extends ItemTemplateOperationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the name text needs an id entry; slot 0 goes to the root, so two slots are mapped.
        sViewsWithIds.put(R.id.tv_group_name, 1);
    }
    private long mDirtyFlags = -1L;

    public ItemTemplateOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTemplateOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is both the root and the item container, and slot 1 is the name text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Because item is the root, this clears the root's layout tag before setRootTag stores the
        // binding on it.
        this.item.setTag(null);
        setRootTag(root);
        // The mask becomes 0x2, so the first pass draws the row even if no group is ever set.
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
        // Any id other than 9 returns false and leaves the group as it was.
        if (9 == variableId) {
            setM((com.allavio.template.data.bean.TemplateGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavio.template.data.bean.TemplateGroup M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts, then asks for the views
        // to be refreshed.
        notifyPropertyChanged(9);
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
            // The mask is copied and cleared in one locked step, so a setM that comes in during
            // the update sets a fresh bit and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavio.template.data.bean.TemplateGroup m = mM;
        // These defaults apply when the group is null: the text is cleared and the row is
        // unselected, so a reused row does not keep an earlier group's values.
        java.lang.CharSequence mGroupName = null;
        boolean mIsSelect = false;
        // The row is drawn from its model whenever the model is set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (m != null) {
                mGroupName = m.getGroupName();
                mIsSelect = m.isSelect();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupName, mGroupName);
            this.item.setSelected(mIsSelect);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
