/*
 * Connects the change-label-size popup layout to the typed view fields of
 * PopupChangeLabelSizeBinding. The public constructor has mapBindings walk the inflated view tree
 * once and fill an 11-slot array: slot 0 holds the root LinearLayout and slots 1 to 10 hold the
 * ids listed in sViewsWithIds. The private constructor casts those slots into the base class. The
 * layout has no variables and no observed fields, so mDirtyFlags only records that one binding
 * pass is pending, and executeBindings just clears it.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class PopupChangeLabelSizeBindingImpl extends PopupChangeLabelSizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. A slot number here must match the
        // cast below; for example R.id.et_label_height at slot 5 becomes the second EditText
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_width, 1);
        sViewsWithIds.put(R.id.et_label_width, 2);
        sViewsWithIds.put(R.id.tv_unit_width, 3);
        sViewsWithIds.put(R.id.ll_height, 4);
        sViewsWithIds.put(R.id.et_label_height, 5);
        sViewsWithIds.put(R.id.tv_unit_height, 6);
        sViewsWithIds.put(R.id.ll_buttons, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts as -1L, with every bit dirty, until the constructor's invalidateAll narrows it to the
     * single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public PopupChangeLabelSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 11: one root slot plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopupChangeLabelSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (EditText) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then tags the root with this binding so it can
        // be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which both this method and executeBindings write.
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
        // Accepts any variable id and returns true, but stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The base was given a local field count of 0, so no observable change can mark this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because there are no variables to push into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
