/*
 * Binds a recent-use history row to a RecentlyUseInfo item. setM stores the item and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings copies the thumbnail URL, type icon, size, name with
 * its data type, and date into the views. The item is not observed, so changes made inside it
 * appear only after setM is called again or the binding is invalidated.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import hprt.com.evteren.R;

public class EvterenItemHomeHistoryBindingImpl extends EvterenItemHomeHistoryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two id-only views, the more button and its container, at slots 7 and 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_rv_history_more, 6);
        sViewsWithIds.put(R.id.home_item_history_more, 7);
    }

    /**
     * Pending-change bits guarded by this object's lock; the constructor's invalidateAll sets them
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    public EvterenItemHomeHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EvterenItemHomeHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed. Slot 0 is the ConstraintLayout root and slot 2 is
        // the title DrawableTextView.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[5], (android.widget.RelativeLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[2]);
        this.appCompatImageView3.setTag(null);
        this.homeItemHistoryDate.setTag(null);
        this.homeItemHistorySize.setTag(null);
        this.homeItemHistoryType.setTag(null);
        this.item.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views show defaults before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 is the item; other ids return false.
        if (9 == variableId) {
            setM((com.allavio.provider.data.database.RecentlyUseInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(com.allavio.provider.data.database.RecentlyUseInfo M) {
        // No registration is made here, so only calling setM again refreshes the row.
        this.mM = M;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ever schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits under one lock keeps changes that arrive during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        int mDataTypeRes = 0;
        java.lang.String mImageUrl = null;
        java.lang.String mShowSize = null;
        java.lang.String mName = null;
        int mTDataType = 0;
        java.lang.String mDateShow = null;
        com.allavio.provider.data.database.RecentlyUseInfo m = mM;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the URL, texts and date null and the icon resource and data
                // type 0.
                if (m != null) {
                    // read m.dataTypeRes
                    mDataTypeRes = m.getDataTypeRes();
                    // read m.imageUrl
                    mImageUrl = m.getImageUrl();
                    // read m.showSize
                    mShowSize = m.getShowSize();
                    // read m.name
                    mName = m.getName();
                    // read m.tDataType
                    mTDataType = m.getTDataType();
                    // read m.dateShow
                    mDateShow = m.getDateShow();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail is loaded from a URL string, while the type icon below is loaded from
            // an int resource id, with different flags for the two loads.
            evteren.mine.ui.product.ProductInfoViewExtKt.loadImageByGlide(this.appCompatImageView3, mImageUrl, null, true, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeItemHistoryDate, mDateShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeItemHistorySize, mShowSize);
            evteren.mine.ui.product.ProductInfoViewExtKt.loadImageByGlide(this.homeItemHistoryType, mDataTypeRes, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, mName);
            // The data type is applied after the name text on this view.
            com.evbelor.lib.mvvm.binding.BindingViewKt.dataType(this.textView7, mTDataType);
        }
    }
}
