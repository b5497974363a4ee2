/*
 * Concrete binding for the input popup layout, which has no variables or expressions. The
 * constructor maps the view tree into a ten-slot array and passes the typed cells to the parent
 * constructor. It then keeps a single dirty bit that invalidateAll sets and executeBindings
 * clears. The root at slot 0 is a FrameLayout and is passed in with the other views rather than
 * being kept in a separate field.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class UserInputPopupBindingImpl extends UserInputPopupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to array slot, covering slots 1–9. Slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivHelp, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.ll_phone, 4);
        sViewsWithIds.put(R.id.etinput_phone, 5);
        sViewsWithIds.put(R.id.etInput, 6);
        sViewsWithIds.put(R.id.llOperation, 7);
        sViewsWithIds.put(R.id.tvOperationL, 8);
        sViewsWithIds.put(R.id.tvOperationR, 9);
    }
    public UserInputPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 10 covers slots 0 to 9. There are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserInputPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor; for example, bindings[6] (etInput)
        // is passed first as a ClearEditText and bindings[5] (etinput_phone) second as a TextView.
        super(bindingComponent, root, 0
            , (com.allavio.base.ui.widget.ClearEditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag on the flContainer view, then records this binding on the root.
        this.flContainer.setTag(null);
        setRootTag(root);
        // Schedules one initial pass, which only clears the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit in use. Any nonzero value counts as pending.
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
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
