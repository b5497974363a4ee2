/*
 * Binds one TemplateInfoNew record to a list item. The constructor locates the views, setM stores
 * the record and marks it dirty, and executeBindings later pushes the record's fields into the
 * views. The record mM and the mDirtyFlags bit set carry state between these steps: bit 0x1 means
 * a new record and bit 0x2 means a full refresh. The flags are read and written under the instance
 * lock. The view updates run outside the lock, on the snapshot taken at the start of
 * executeBindings.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class TemplateItemHistoryBindingImpl extends TemplateItemHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 13 of the bindings array. mapBindings fills the other slots, 0
     * to 3, from the root and the tagged views of the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintLayout5, 4);
        sViewsWithIds.put(R.id.template_iv_history_img, 5);
        sViewsWithIds.put(R.id.template_tv_label_size, 6);
        sViewsWithIds.put(R.id.tvPrintCount, 7);
        sViewsWithIds.put(R.id.view8, 8);
        sViewsWithIds.put(R.id.tvUpdateTime, 9);
        sViewsWithIds.put(R.id.ivDataType, 10);
        sViewsWithIds.put(R.id.template_iv_history_type, 11);
        sViewsWithIds.put(R.id.tvPrint, 12);
        sViewsWithIds.put(R.id.tvMore, 13);
    }

    public TemplateItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 14 slots, indices 0 to 13, which covers the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TemplateItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[13]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Clears the binding tags that mapBindings read from the four tagged views, and setRootTag
        // then links the root to this binding. invalidateAll comes last so that the first bind
        // sees every field already assigned.
        this.homeItemHistoryType.setTag(null);
        this.item.setTag(null);
        this.templateHaveSelect.setTag(null);
        this.templateTvLabelName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (9 == variableId) {
            setM((com.allavio.provider.data.bean.TemplateInfoNew) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavio.provider.data.bean.TemplateInfoNew M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a setM that arrives during the view
        // updates sets a fresh bit and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mMSelect = false;
        int mMVisible = 0;
        int mMTmpType = 0;
        int mMTmpTypeResource = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMMTmpTypeInt2 = false;
        com.allavio.provider.data.bean.TemplateInfoNew mM = this.mM;
        int mMDataType = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMMSelectViewVISIBLEViewGONE = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxMMTmpTypeInt2DrawableHomeItemHistoryTypeGetContextDrawableBaseShapeBackgroundImageItemDrawableNull = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxMMSelectItemDrawableItemAndroidDrawableBaseShapeWhiteCornersOutlineItemDrawableItemAndroidDrawableBaseShapeWhiteCorners = null;

        // Either bit 0x1 or bit 0x2 forces every value to be recomputed; with neither set, no view
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every value keeps its default: select false, visible 0,
                // tmpType 0, resource 0 and dataType 0.
                if (mM != null) {
                    // read m.select
                    mMSelect = mM.getSelect();
                    // read m.visible
                    mMVisible = mM.getVisible();
                    // read m.tmpType
                    mMTmpType = mM.getTmpType();
                    // read m.tmpTypeResource
                    mMTmpTypeResource = mM.getTmpTypeResource();
                    // read m.dataType
                    mMDataType = mM.getDataType();
                }
            // Marks the select branch in the local copy only: 0x8 when selected, 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(mMSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read m.select ? @drawable/base_shape_white_corners_outline : @drawable/base_shape_white_corners
            androidxDatabindingViewDataBindingSafeUnboxMMSelectItemDrawableItemAndroidDrawableBaseShapeWhiteCornersOutlineItemDrawableItemAndroidDrawableBaseShapeWhiteCorners = AppCompatResources.getDrawable(item.getContext(), mMSelect ? R.drawable.base_shape_white_corners_outline : R.drawable.base_shape_white_corners);
            // read m.visible == 0
            androidxDatabindingViewDataBindingSafeUnboxMMSelectViewVISIBLEViewGONE = (mMVisible) == (0);
            // read m.tmpType == 2
            androidxDatabindingViewDataBindingSafeUnboxMMTmpTypeInt2 = (mMTmpType) == (2);

            // The same marking for tmpType: 0x20 when it equals 2, 0x10 otherwise. Only tmpType 2
            // gives homeItemHistoryType a background drawable; any other value, such as 0 from a
            // null record, passes null.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMMTmpTypeInt2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read m.tmpType == 2 ? @drawable/base_shape_background_image : null
                androidxDatabindingViewDataBindingSafeUnboxMMTmpTypeInt2DrawableHomeItemHistoryTypeGetContextDrawableBaseShapeBackgroundImageItemDrawableNull = androidxDatabindingViewDataBindingSafeUnboxMMTmpTypeInt2 ? AppCompatResources.getDrawable(homeItemHistoryType.getContext(), R.drawable.base_shape_background_image) : null;
        }
        // Example: select true, visible 1 and tmpType 2 give item the outline background and pass
        // true to setSelect and false to visible for templateHaveSelect. homeItemHistoryType gets
        // the image background, then loadImageByGlide loads tmpTypeResource into it.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.homeItemHistoryType, androidxDatabindingViewDataBindingSafeUnboxMMTmpTypeInt2DrawableHomeItemHistoryTypeGetContextDrawableBaseShapeBackgroundImageItemDrawableNull);
            evteren.mine.ui.product.ProductInfoViewExtKt.loadImageByGlide(this.homeItemHistoryType, mMTmpTypeResource, null, false, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.item, androidxDatabindingViewDataBindingSafeUnboxMMSelectItemDrawableItemAndroidDrawableBaseShapeWhiteCornersOutlineItemDrawableItemAndroidDrawableBaseShapeWhiteCorners);
            com.allavio.print.ui.ext.TextViewExtKt.setSelect(this.templateHaveSelect, mMSelect);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.templateHaveSelect, androidxDatabindingViewDataBindingSafeUnboxMMSelectViewVISIBLEViewGONE);
            com.evbelor.lib.mvvm.binding.BindingViewKt.dataType(this.templateTvLabelName, mMDataType);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
