/*
 * Fills a list item from one LabelAttribute record: its image, name, size, creation time,
 * selection state and visible code. mapBindings gathers eight views, setM stores the record and
 * sets bit 0x1, and executeBindings reads the record once and writes six of those views. tvPrint
 * and tvMore are located but not updated here, whereas in the old_1 binding the visible code
 * toggles them.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class TemplateItemHistoryOldBindingImpl extends TemplateItemHistoryOldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tvPrint and tvMore are the only views found by id, at slots 6 and 7. Slots 0 to 5 come from
     * the root and the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvPrint, 6);
        sViewsWithIds.put(R.id.tvMore, 7);
    }

    public TemplateItemHistoryOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TemplateItemHistoryOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order, in the order of the base constructor's parameters: item 0,
        // templateHaveSelect 4, templateIvHistoryImg 1, templateTvLabelName 2, templateTvLabelSize
        // 3, tvMore 7, tvPrint 6, tvUpdateTime 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[7]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears tags only on the six views from slots 0 to 5. The root is then linked before
        // invalidateAll schedules the first bind.
        this.item.setTag(null);
        this.templateHaveSelect.setTag(null);
        this.templateIvHistoryImg.setTag(null);
        this.templateTvLabelName.setTag(null);
        this.templateTvLabelSize.setTag(null);
        this.tvUpdateTime.setTag(null);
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
            setM((com.allavio.provider.data.database.LabelAttribute) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavio.provider.data.database.LabelAttribute M) {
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
        // Snapshot and clear under the lock, so that a concurrent setM queues a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMImagePath = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMMSelectViewVISIBLEViewGONE = false;
        boolean mMSelect = false;
        java.lang.String mMCreateTime = null;
        java.lang.String mMShowSize = null;
        java.lang.String mMName = null;
        int mMVisible = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxMMSelectItemDrawableItemAndroidDrawableBaseShapeWhiteCornersOutlineItemDrawableItemAndroidDrawableBaseShapeWhiteCorners = null;
        com.allavio.provider.data.database.LabelAttribute mM = this.mM;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves the strings null, select false and visible 0.
                if (mM != null) {
                    // read m.imagePath
                    mMImagePath = mM.getImagePath();
                    // read m.select
                    mMSelect = mM.getSelect();
                    // read m.createTime
                    mMCreateTime = mM.getCreateTime();
                    // read m.showSize
                    mMShowSize = mM.getShowSize();
                    // read m.name
                    mMName = mM.getName();
                    // read m.visible
                    mMVisible = mM.getVisible();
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
            androidxDatabindingViewDataBindingSafeUnboxMMSelectItemDrawableItemAndroidDrawableBaseShapeWhiteCornersOutlineItemDrawableItemAndroidDrawableBaseShapeWhiteCorners = mMSelect ? AppCompatResources.getDrawable(item.getContext(), R.drawable.base_shape_white_corners_outline) : AppCompatResources.getDrawable(item.getContext(), R.drawable.base_shape_white_corners);
            // read m.visible == 0
            androidxDatabindingViewDataBindingSafeUnboxMMSelectViewVISIBLEViewGONE = (mMVisible) == (0);
        }
        // Example: select false and visible 0 give item the plain white-corners background, pass
        // false to setSelect and true to visible for templateHaveSelect, and set the three texts
        // from name, showSize and createTime.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.item, androidxDatabindingViewDataBindingSafeUnboxMMSelectItemDrawableItemAndroidDrawableBaseShapeWhiteCornersOutlineItemDrawableItemAndroidDrawableBaseShapeWhiteCorners);
            com.allavio.print.ui.ext.TextViewExtKt.setSelect(this.templateHaveSelect, mMSelect);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.templateHaveSelect, androidxDatabindingViewDataBindingSafeUnboxMMSelectViewVISIBLEViewGONE);
            evteren.mine.ui.product.ProductInfoViewExtKt.loadImageByGlide(this.templateIvHistoryImg, mMImagePath, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvLabelName, mMName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvLabelSize, mMShowSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateTime, mMCreateTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
