/*
 * Binds one fast-print template row to a TemplateNet item by storing it, watching it for
 * whole-object change notices and copying its values into the row's views. setM and invalidateAll
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits, reads every shown value from the item in one pass, and writes them to the count field,
 * selection marker, thumbnail, brief, group background, size and title. The brief is shown only
 * when the item reports that its brief is not empty. The group background gets an outline only
 * while the item is selected.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import hprt.com.evteren.R;

public class EvterenItemFastPrint1BindingImpl extends EvterenItemFastPrint1Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound value, mapped to their slots in the bindings array so
     * mapBindings can still find them; slots 0 to 7 belong to views that do receive values.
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
     * Pending-change bits, read and written only under this object's lock: 0x1 means the item was
     * replaced or reported a change, and 0x2 means every view must be rebound. The starting
     * all-ones value is overwritten with 0x2 by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public EvterenItemFastPrint1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots in total, 0 to 7 for the bound views and 8 to 11 for the id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EvterenItemFastPrint1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which is only the item at local id 0. Each cast
        // must match the view type at that slot in the layout, and the argument order must match
        // the superclass constructor; here slot 8 is a ConstraintLayout.
        super(bindingComponent, root, 1, (android.widget.EditText) bindings[6], (github.com.st235.swipetoactionlayout.SwipeToActionLayout) bindings[0], (com.allavio.base.ui.widget.LongClickImageView) bindings[11], (com.allavio.base.ui.widget.LongClickImageView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (android.widget.LinearLayout) bindings[9], (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[4], (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[3]);
        // Clearing the tags drops the markers that mapBindings used to find these views, so the
        // tags are free for other use.
        this.etNum.setTag(null);
        this.item.setTag(null);
        this.templateHaveSelect.setTag(null);
        this.templateIvTemplateImg.setTag(null);
        this.templateTvTemplateBrief.setTag(null);
        this.templateTvTemplateGroup.setTag(null);
        this.templateTvTemplateSize.setTag(null);
        this.templateTvTemplateTitle.setTag(null);
        setRootTag(root);
        // Forces a first bind so the views show their default values even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because 0x2 on its own already makes executeBindings
            // redo every view.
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
        // 9 is the item's variable id; any other id is ignored and reported as not handled by
        // returning false.
        if (9 == variableId) {
            setM((com.allavio.provider.data.bean.TemplateNet) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(com.allavio.provider.data.bean.TemplateNet M) {
        // Registers the new item as observed field 0 so its change notices reach onFieldChange;
        // this takes the place of whatever was registered in that slot before.
        updateRegistration(0, M);
        this.mM = M;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 9 changed, then schedules executeBindings
        // instead of updating the views at once.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed; any other id returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.allavio.provider.data.bean.TemplateNet) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.allavio.provider.data.bean.TemplateNet M, int fieldId) {
        // Field id 0 is the whole-object notice, so only that marks the row dirty. A notice about
        // one named property returns false and leaves the views as they are.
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
            // Copying and clearing the bits under the lock means a change that arrives while the
            // views are being written sets fresh bits and causes another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the item is null: count text "0", no image
        // URL, null texts, the plain background, and a visible brief, because the empty flag stays
        // false and its negation is true.
        java.lang.String mPrintCount = null;
        java.lang.String mLabelSize = null;
        int mDataType = 0;
        java.lang.String mImageUrl = null;
        boolean mIsSelect = false;
        java.lang.String mTemplateBrief = null;
        int mPrintCount0 = 0;
        java.lang.String mTemplateName = null;
        boolean mTemplateBriefIsEmpty = false;
        com.allavio.provider.data.bean.TemplateNet m = mM;
        boolean briefVisible = false;
        android.graphics.drawable.Drawable groupBackground = null;

        // 0x3 covers both the item bit and the invalidate-all bit, so either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips all reads and keeps the defaults declared above.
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
                    // read m.templateBriefIsEmpty
                    mTemplateBriefIsEmpty = m.getTemplateBriefIsEmpty();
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
            if((dirtyFlags & 0x3L) != 0) {
                if(mTemplateBriefIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read m.isSelect ? @drawable/base_shape_white_corners_outline : @drawable/base_shape_white_corners
                groupBackground = mIsSelect ? androidx.appcompat.content.res.AppCompatResources.getDrawable(templateTvTemplateGroup.getContext(), R.drawable.base_shape_white_corners_outline) : androidx.appcompat.content.res.AppCompatResources.getDrawable(templateTvTemplateGroup.getContext(), R.drawable.base_shape_white_corners);

                // read (m.printCount) + ("")
                mPrintCount = (mPrintCount0) + ("");


                // read !m.templateBriefIsEmpty
                briefVisible = !mTemplateBriefIsEmpty;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The count reaches the field as text made by appending an empty string to the int, so
            // a count of 3 is shown as "3".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNum, mPrintCount);
            com.allavio.print.ui.ext.TextViewExtKt.setSelect(this.templateHaveSelect, mIsSelect);
            evteren.mine.ui.product.ProductInfoViewExtKt.loadImageByGlide(this.templateIvTemplateImg, mImageUrl, null, false, false);
            // Visibility and text of the brief are both written on every pass, so a hidden brief
            // still holds the latest text.
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.templateTvTemplateBrief, briefVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvTemplateBrief, mTemplateBrief);
            // The background was chosen above using templateTvTemplateGroup's own context:
            // outlined corners when the item is selected, plain corners otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.templateTvTemplateGroup, groupBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvTemplateSize, mLabelSize);
            // dataType is applied to the title view before its text is set on every pass.
            com.evbelor.lib.mvvm.binding.BindingViewKt.dataType(this.templateTvTemplateTitle, mDataType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvTemplateTitle, mTemplateName);
        }
    }
}
