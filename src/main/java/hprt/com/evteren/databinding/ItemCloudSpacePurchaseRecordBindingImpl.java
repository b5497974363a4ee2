/*
 * Fills ItemCloudSpacePurchaseRecordBinding from an inflated row and writes a purchase record into
 * it. setM stores the model, raises bit 0x1, notifies under the m id and requests a rebind, while
 * invalidateAll raises 0x2. executeBindings clears the bits and, when a model exists, fetches the
 * record through getRecord() and sets the name, date and validity texts in that order.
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

public class ItemCloudSpacePurchaseRecordBindingImpl extends ItemCloudSpacePurchaseRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the three texts take slots 1 to 3.
        sViewsWithIds.put(R.id.tv_purchase_name, 1);
        sViewsWithIds.put(R.id.tv_purchase_date, 2);
        sViewsWithIds.put(R.id.tv_purchase_validity, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemCloudSpacePurchaseRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three mapped texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCloudSpacePurchaseRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once captured, and setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-redraw bit; after construction the flags read 0x2 until the first pass
                // clears them.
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
        if (BR.m == variableId) {
            // Any object other than a SpacePurchaseModel or null under the m id throws
            // ClassCastException.
            setM((evteren.mine.ui.account.expansion.record.SpacePurchaseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable evteren.mine.ui.account.expansion.record.SpacePurchaseModel M) {
        this.mM = M;
        synchronized(this) {
            // ORing keeps a pending 0x2, so a setM before the first pass leaves 0x3.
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
            mDirtyFlags = 0;
        }
        // Without a model the three texts keep what they last showed.
        if (mM != null) {
            // getRecord() is called once for each text, so all three values come from whatever the
            // model returns at that moment.
            tvPurchaseName.setText(mM.getRecord().getPurchaseName());
            tvPurchaseDate.setText(mM.getRecord().getPurchaseDate());
            tvPurchaseValidity.setText(mM.getRecord().getPurchaseValidityPeriod());
        }
    }
}
