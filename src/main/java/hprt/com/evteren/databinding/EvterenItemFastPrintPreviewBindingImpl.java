/*
 * Binds a preview row for a TemplateNet item, filling only the count field, thumbnail, size and
 * title. The other views in the layout are found through sViewsWithIds but get no values here.
 * setM registers and stores the item and sets bit 0x1, invalidateAll sets 0x2, and executeBindings
 * takes and clears those bits, reads four values from the item and writes them to the views.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import hprt.com.evteren.R;

public class EvterenItemFastPrintPreviewBindingImpl extends EvterenItemFastPrintPreviewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven id-only views at slots 5 to 11, including the group, brief and selection views that
     * this row leaves unbound; slots 0 to 4 hold the views that receive values.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.template_tv_template_group, 5);
        sViewsWithIds.put(R.id.linearLayout4, 6);
        sViewsWithIds.put(R.id.template_tv_template_brief, 7);
        sViewsWithIds.put(R.id.llCheck, 8);
        sViewsWithIds.put(R.id.liSub, 9);
        sViewsWithIds.put(R.id.liAdd, 10);
        sViewsWithIds.put(R.id.template_have_select, 11);
    }

    private long mDirtyFlags = -1L;

    public EvterenItemFastPrintPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EvterenItemFastPrintPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the item at local id 0. The casts follow the layout: slot 0 is the
        // RelativeLayout root, and slot 11 is a plain TextView.
        super(bindingComponent, root, 1, (android.widget.EditText) bindings[4], (android.widget.RelativeLayout) bindings[0], (com.allavio.base.ui.widget.LongClickImageView) bindings[10], (com.allavio.base.ui.widget.LongClickImageView) bindings[9], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[8], (android.widget.TextView) bindings[11], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        // Only the five views that receive values have their tags cleared.
        this.etNum.setTag(null);
        this.item.setTag(null);
        this.templateIvTemplateImg.setTag(null);
        this.templateTvTemplateSize.setTag(null);
        this.templateTvTemplateTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the count shows "0" and the texts are cleared before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone makes executeBindings redo all four views.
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
        // Variable id 9 is the item; any other id returns false and is ignored.
        if (9 == variableId) {
            setM((com.allavio.provider.data.bean.TemplateNet) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(com.allavio.provider.data.bean.TemplateNet M) {
        // Registering the item as field 0 routes its change notices into onFieldChange.
        updateRegistration(0, M);
        this.mM = M;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is observed; any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.allavio.provider.data.bean.TemplateNet) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.allavio.provider.data.bean.TemplateNet M, int fieldId) {
        // Only the whole-object notice, field id 0, schedules a refresh; a notice about one named
        // property is ignored.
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
            // The bits are read and cleared together under the lock, so a change made during
            // binding triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mLabelSize = null;
        java.lang.String mImageUrl = null;
        // With a null item the count stays 0 and the image URL, size and title stay null.
        int mPrintCount0 = 0;
        java.lang.String mTemplateName = null;
        com.allavio.provider.data.bean.TemplateNet m = mM;

        // Bit 0x1 (item) or 0x2 (full rebind) recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (m != null) {
                    // read m.printCount
                    mPrintCount0 = m.getPrintCount();
                    // read m.imageUrl
                    mImageUrl = m.imageUrl;
                    // read m.labelSize
                    mLabelSize = m.getLabelSize();
                    // read m.templateName
                    mTemplateName = m.templateName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // the count is text, not a string resource id
            this.etNum.setText(java.lang.String.valueOf(mPrintCount0));
            // The thumbnail is loaded from the item's image URL, which may be null when there is
            // no item.
            evteren.mine.ui.product.ProductInfoViewExtKt.loadImageByGlide(this.templateIvTemplateImg, mImageUrl, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvTemplateSize, mLabelSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvTemplateTitle, mTemplateName);
        }
    }
}
