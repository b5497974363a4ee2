/*
 * Binds a list item that shows one label model. setM stores the model, registers it in observable
 * slot 0 and marks it dirty. executeBindings later copies the model's textMerge string into
 * tvName. The setter, the change callback and executeBindings share the dirty bits under the
 * instance lock. Bit 0x1 means the model changed and 0x2 means a full refresh, and either bit
 * leads to the same single text update.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class ItemPdfLabelCustomBindingImpl extends ItemPdfLabelCustomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no bound expression, and each number is the view's slot in the
        // bindings array. flDelete, ivDelete and ivDrag land in slots 2 to 4, while the tagged
        // root and tvName fill slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flDelete, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.ivDrag, 4);
    }
    /**
     * Starts with every bit set, so the binding reports pending work until invalidateAll in the
     * constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemPdfLabelCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPdfLabelCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, matching the single model registration made in
        // setM.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (evteren.ui.widget.ScrollingTextView) bindings[1]
            );
        this.item.setTag(null);
        this.tvName.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setM((com.allavio.print.ui.model.LabelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.allavio.print.ui.model.LabelModel M) {
        // Swaps the object observed in slot 0, so later property changes on the new model come
        // back through onFieldChange.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.allavio.print.ui.model.LabelModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.allavio.print.ui.model.LabelModel M, int fieldId) {
        // Only field id 0 marks the model dirty. Any other property id returns false and schedules
        // nothing, so the text is refreshed only for id 0, setM or invalidateAll.
        if (fieldId == 0) {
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
            // Copying and zeroing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mTextMerge = null;
        com.allavio.print.ui.model.LabelModel m = mM;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, mTextMerge stays null and tvName receives null text.
                if (m != null) {
                    // read m.textMerge
                    mTextMerge = m.getTextMerge();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mTextMerge);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
