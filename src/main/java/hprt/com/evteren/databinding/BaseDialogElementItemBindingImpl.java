/*
 * Shows one BaseIncrementalGraphical value in a row. setM stores it, sets dirty bit 0x1 and
 * schedules a rebind; executeBindings later copies its getName() and getContent() into the name
 * and content text views. invalidateAll uses bit 0x2 for a full refresh, and both bits are tested
 * with the mask 0x3, so either one leads to the same writes. Flags are read and cleared together
 * under the binding's own lock.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * An element another element can take its value from: its name and content.
 */
public class BaseDialogElementItemBindingImpl extends BaseDialogElementItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_element_name, 1);
        sViewsWithIds.put(R.id.tv_element_content, 2);
        sViewsWithIds.put(R.id.iv_element_select, 3);
    }

    /**
     * All bits set means a pass is pending from the start; the constructor's invalidateAll then
     * narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public BaseDialogElementItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BaseDialogElementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes llElementItem, so the row container is reachable as a public
        // field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.llElementItem.setTag(null);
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
        // Any id other than BR.m returns false, telling the caller the variable was not taken.
        if (hprt.com.evteren.BR.m == variableId) {
            setM((com.lee.editorpanel.item.BaseIncrementalGraphical) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setM(@Nullable com.lee.editorpanel.item.BaseIncrementalGraphical m) {
        this.mM = m;
        synchronized(this) {
            // OR-ing keeps a pending 0x2. After invalidateAll then setM the flags are 0x3, and 0x3
            // & 0x3 is non-zero, so the next pass writes the text.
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
            mDirtyFlags = 0;
        }
        com.lee.editorpanel.item.BaseIncrementalGraphical m = mM;
        // With m null nothing is written, so the text views keep their previous text.
        if ((dirtyFlags & 0x3L) != 0 && m != null) {
            this.tvElementName.setText(m.getName());
            this.tvElementContent.setText(m.getContent());
        }
    }
}
