/*
 * Binds one fast-print template row to a TemplateNet item by storing and observing the item and
 * copying its values into the row's views when a rebind runs. setM, a whole-object change notice
 * from the item, and invalidateAll only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears the bits, reads all shown values in one pass and writes
 * the count, selection marker, thumbnail, brief, group background, size and title. The brief is
 * shown whenever the item's brief text is not null, and the group outline follows the selection
 * state.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import hprt.com.evteren.R;

public class EvterenItemFastPrintBindingImpl extends EvterenItemFastPrintBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views with no bound value, placed at slots 8 to 11 so that mapBindings returns them
     * alongside the bound views in slots 0 to 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout4, 8);
        sViewsWithIds.put(R.id.llCheck, 9);
        sViewsWithIds.put(R.id.liSub, 10);
        sViewsWithIds.put(R.id.liAdd, 11);
    }

    /**
     * Pending-change bits, read and written under this object's lock: 0x1 for a replaced or
     * changed item, 0x2 for a full rebind. The constructor's invalidateAll replaces the all-ones
     * start value.
     */
    private long mDirtyFlags = -1L;

    public EvterenItemFastPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots in all, matching the highest slot index of 11 used in sViewsWithIds and in
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EvterenItemFastPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the item at local id 0. The casts must match the layout's view types
        // at each slot; in this row slot 8 is a LinearLayout.
        super(bindingComponent, root, 1, (android.widget.EditText) bindings[6], (github.com.st235.swipetoactionlayout.SwipeToActionLayout) bindings[0], (com.allavio.base.ui.widget.LongClickImageView) bindings[11], (com.allavio.base.ui.widget.LongClickImageView) bindings[10], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[9], (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[4], (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[3]);
        // Tags are cleared on the views that receive values, once mapBindings has used them to
        // find those views.
        this.etNum.setTag(null);
        this.item.setTag(null);
        this.templateHaveSelect.setTag(null);
        this.templateIvTemplateImg.setTag(null);
        this.templateTvTemplateBrief.setTag(null);
        this.templateTvTemplateGroup.setTag(null);
        this.templateTvTemplateSize.setTag(null);
        this.templateTvTemplateTitle.setTag(null);
        setRootTag(root);
        // Schedules a first bind so the views show defaults before any item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is enough, because that bit alone makes executeBindings recompute
            // everything.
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
        // Only variable id 9, the item, is accepted; any other id returns false and changes
        // nothing.
        if (9 == variableId) {
            setM((com.allavio.provider.data.bean.TemplateNet) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(com.allavio.provider.data.bean.TemplateNet M) {
        // Observing the item in slot 0 lets its change notices reach onFieldChange; setting a new
        // item replaces the earlier registration.
        updateRegistration(0, M);
        this.mM = M;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 9, then schedules the view update for later instead of
        // running it now.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, so any other id returns false without a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.allavio.provider.data.bean.TemplateNet) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.allavio.provider.data.bean.TemplateNet M, int fieldId) {
        // Only the whole-object notice (field id 0) marks the row dirty; a notice about one named
        // property returns false and does not refresh the views.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step keeps a change that arrives during
            // binding, because it sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item these defaults reach the views: count "0", unselected background, no
        // image URL, null texts and a hidden brief, because the brief is null.
        java.lang.String mPrintCount = null;
        java.lang.String mLabelSize = null;
        int mDataType = 0;
        java.lang.String mImageUrl = null;
        boolean mIsSelect = false;
        java.lang.String mTemplateBrief = null;
        int mPrintCount0 = 0;
        java.lang.String mTemplateName = null;
        com.allavio.provider.data.bean.TemplateNet m = mM;
        boolean briefVisible = false;
        android.graphics.drawable.Drawable groupBackground = null;

        // Either the item bit 0x1 or the full-rebind bit 0x2 leads to all values being recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // All reads are skipped for a null item, leaving the defaults above.
                if (m != null) {
                    // read m.isSelect
                    mIsSelect = m.isSelect();
                    // read m.printCount
                    mPrintCount0 = m.getPrintCount();
                    // read m.templateBrief
                    mTemplateBrief = m.getTemplateBrief();
                    // read m.imageUrl
                    mImageUrl = m.imageUrl;
                    // read m.dataType
                    mDataType = m.getDataType();
                    // read m.labelSize
                    mLabelSize = m.getLabelSize();
                    // read m.templateName
                    mTemplateName = m.templateName;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(mIsSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read m.isSelect ? @drawable/base_shape_white_corners_outline : @drawable/base_shape_white_corners
                groupBackground = mIsSelect ? androidx.appcompat.content.res.AppCompatResources.getDrawable(templateTvTemplateGroup.getContext(), R.drawable.base_shape_white_corners_outline) : androidx.appcompat.content.res.AppCompatResources.getDrawable(templateTvTemplateGroup.getContext(), R.drawable.base_shape_white_corners);

                // read (m.printCount) + ("")
                mPrintCount = (mPrintCount0) + ("");


                // read m.templateBrief != null
                briefVisible = mTemplateBrief != null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The count was turned into text by appending an empty string, so 12 is shown as "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNum, mPrintCount);
            com.allavio.print.ui.ext.TextViewExtKt.setSelect(this.templateHaveSelect, mIsSelect);
            evteren.mine.ui.product.ProductInfoViewExtKt.loadImageByGlide(this.templateIvTemplateImg, mImageUrl, null, false, false);
            // An empty but non-null brief still counts as visible here, because only null hides
            // it.
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.templateTvTemplateBrief, briefVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvTemplateBrief, mTemplateBrief);
            // The background was chosen from templateTvTemplateGroup's context: outlined corners
            // when selected, plain corners otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.templateTvTemplateGroup, groupBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvTemplateSize, mLabelSize);
            // The data type is applied to the title before its text on every pass.
            com.evbelor.lib.mvvm.binding.BindingViewKt.dataType(this.templateTvTemplateTitle, mDataType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvTemplateTitle, mTemplateName);
        }
    }
}
