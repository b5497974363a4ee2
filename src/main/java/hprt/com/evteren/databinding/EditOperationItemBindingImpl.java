/*
 * setM stores the item, raises dirty bit 0x1 and schedules a rebind, and invalidateAll raises bit
 * 0x2. executeBindings takes and clears both bits under the instance lock. When either bit is set
 * and an item is present, it writes the item's text, the text's selected state and the visibility
 * of the mark. With a null item, the views keep whatever they last showed.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * Shows an entry of the edit operation popup: its text, and in choice mode (selectMode 1) the mark of the chosen entry.
 */
public class EditOperationItemBindingImpl extends EditOperationItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout, which has no entry here; the name text and the mark
        // take slots 1 and 2.
        sViewsWithIds.put(R.id.edit_tv_operation_name, 1);
        sViewsWithIds.put(R.id.edit_iv_operation_select, 2);
    }

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full refresh; the value starts as all ones and the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public EditOperationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EditOperationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.editLlOperationItem.setTag(null);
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
        // Only BR.m is accepted; any other id returns false and leaves the binding unchanged.
        if (hprt.com.evteren.BR.m == variableId) {
            setM((com.allavio.edit.ui.dialog.EditOperationItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setM(@Nullable com.allavio.edit.ui.dialog.EditOperationItem m) {
        this.mM = m;
        synchronized(this) {
            // ORed so that a pending 0x2 refresh is kept; right after construction, setM leaves
            // the flags at 0x3.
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
        com.allavio.edit.ui.dialog.EditOperationItem m = mM;
        // Either bit triggers the writes, because both mean the single variable's views are stale;
        // a null item skips them.
        if ((dirtyFlags & 0x3L) != 0 && m != null) {
            Object strRes = m.getStrRes();
            // An Integer is taken as a string resource id and resolved by TextView.setText(int);
            // any other value, null included, is shown through String.valueOf.
            if (strRes instanceof Integer) {
                this.editTvOperationName.setText((Integer) strRes);
            } else {
                this.editTvOperationName.setText(String.valueOf(strRes));
            }
            // The mark shows only in choice mode 1 with the item selected; for example, selectMode
            // 0 with isSelect true gives GONE, while the text still gets the selected state.
            boolean chosen = m.getSelectMode() == 1 && m.isSelect();
            this.editIvOperationSelect.setVisibility(chosen ? android.view.View.VISIBLE : android.view.View.GONE);
            this.editTvOperationName.setSelected(m.isSelect());
        }
    }
}
