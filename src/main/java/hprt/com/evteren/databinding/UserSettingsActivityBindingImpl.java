/*
 * Connects the settings screen layout to the eleven view fields of UserSettingsActivityBinding. A
 * static table gives each view id a slot in the array that mapBindings fills. The private
 * constructor casts each slot to its declared view type and hands the views to the superclass in
 * the same order. A dirty-flag word records pending rebinds, and executeBindings only clears it
 * because no expressions are bound.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class UserSettingsActivityBindingImpl extends UserSettingsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids occupy slots 1 to 11 in layout order, from tb_title at 1 to tv_log_out at 11; slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_title, 1);
        sViewsWithIds.put(R.id.ll_language, 2);
        sViewsWithIds.put(R.id.tv_language, 3);
        sViewsWithIds.put(R.id.ll_unit, 4);
        sViewsWithIds.put(R.id.tv_unit, 5);
        sViewsWithIds.put(R.id.tv_unit_value, 6);
        sViewsWithIds.put(R.id.ll_about, 7);
        sViewsWithIds.put(R.id.tv_about, 8);
        sViewsWithIds.put(R.id.ll_delete_account, 9);
        sViewsWithIds.put(R.id.tv_delete_account, 10);
        sViewsWithIds.put(R.id.tv_log_out, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Begins all set so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public UserSettingsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the root plus the eleven mapped ids; if the arrays disagree, a cast reads
        // the wrong slot or a null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UserSettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot and parameter orders match here, so bindings[4] becomes llUnit and bindings[6]
        // tvUnitValue; adding a view means editing both the table and this list.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout after mapBindings has finished reading it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (field count 0), so false is always correct here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock pairs with the ones in invalidateAll and hasPendingBindings, so the flag is
            // read and written consistently across threads.
            mDirtyFlags = 0;
        }
    }
}
