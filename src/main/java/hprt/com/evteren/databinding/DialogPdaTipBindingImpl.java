/*
 * Concrete binding for the dialog_pda_tip layout. It locates the root LinearLayout and five views
 * by id, passes the five to the DialogPdaTipBinding constructor, then only tracks whether a rebind
 * is pending. Construction runs in this order: mapBindings, the superclass fields filled from the
 * returned array, root tagging, then invalidateAll, which marks the binding dirty and asks for a
 * rebind. executeBindings later clears mDirtyFlags under the same lock that invalidateAll and
 * hasPendingBindings use, and pushes no values into views.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class DialogPdaTipBindingImpl extends DialogPdaTipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout is treated as having no included sub-layouts to map.
        sIncludes = null;
        // Maps each view id to its slot in the array from mapBindings. For example, cbNoMoreTip
        // lands at index 1 and tvConfirm at index 5, which leaves index 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbNoMoreTip, 1);
        sViewsWithIds.put(R.id.radioGroup, 2);
        sViewsWithIds.put(R.id.rbCopy, 3);
        sViewsWithIds.put(R.id.rbMatch, 4);
        sViewsWithIds.put(R.id.tvConfirm, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1L, with all 64 bits set, so the binding counts as dirty even before the
     * constructor's invalidateAll narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public DialogPdaTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: slot 0 for the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPdaTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast must match the view type stored
        // at that slot; for example, slots 3 and 4 must both be RadioButtons.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (RadioGroup) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so a later
        // lookup on the same root view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock publishes the flag write to whichever thread later runs executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true exactly while mDirtyFlags is non-zero, that is, between invalidateAll and
        // the next executeBindings.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 under the lock makes hasPendingBindings report false afterwards. No view
        // is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
