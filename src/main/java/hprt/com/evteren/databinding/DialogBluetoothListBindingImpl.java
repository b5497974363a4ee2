/*
 * Concrete binding for dialog_bluetooth_list, which binds no variables. sViewsWithIds gives ten
 * id'd views the slots 1 to 10 in the array filled by mapBindings. Slot 0 holds the root
 * LinearLayout. The private constructor casts each slot to its view type and passes the views to
 * the base in the base's parameter order. mDirtyFlags records that a rebind is pending, and
 * executeBindings just clears it.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import hprt.com.evteren.R;

public class DialogBluetoothListBindingImpl extends DialogBluetoothListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are what the private constructor indexes. Changing one here means
        // changing the matching bindings[n] cast below.
        sViewsWithIds.put(R.id.relativeLayout3, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.centerTitle, 3);
        sViewsWithIds.put(R.id.tvMore, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 6);
        sViewsWithIds.put(R.id.tvConnectFoundDevice, 7);
        sViewsWithIds.put(R.id.ivConnectHelp, 8);
        sViewsWithIds.put(R.id.ivBluetoothRefresh, 9);
        sViewsWithIds.put(R.id.rvBluetoothList, 10);
    }

    /**
     * All bits start set, so a binding seen before its first executeBindings reports pending work.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout is kept here because the base class has no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public DialogBluetoothListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in slot 0 plus the ten id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogBluetoothListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // appBarLayout comes first but reads bindings[5], and ivBack reads bindings[2].
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[5]
            , (TextView) bindings[3]
            , (CollapsingToolbarLayout) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[10]
            , (QMUISpanTouchFixTextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the binding tag that mapBindings used to identify the root. setRootTag then tags
        // the root so bind(view) can find this binding again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables whose changes need
                // separate tracking.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock that invalidateAll and executeBindings use to
            // write the flag.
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
        // No observable fields are registered, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty state, so hasPendingBindings then returns false; no view
            // values change.
            mDirtyFlags = 0;
        }
    }
}
