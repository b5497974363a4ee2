/*
 * Fills a list item from one LabelAttribute record: its image path, name, size, creation time,
 * selection state and visible code. The constructor collects ten views with mapBindings, setM
 * stores the record and sets bit 0x1, and executeBindings reads the record once and writes the
 * views. The visible code drives two opposite groups: templateHaveSelect on one side, and tvMore
 * and tvPrint on the other.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class TemplateItemHistoryOld1BindingImpl extends TemplateItemHistoryOld1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only llTemplate and view8 are found by id, at slots 8 and 9. Slots 0 to 7 come from the root
     * and the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llTemplate, 8);
        sViewsWithIds.put(R.id.view8, 9);
    }

    public TemplateItemHistoryOld1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TemplateItemHistoryOld1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 item, 1 templateIvHistoryImg, 2 templateTvLabelName, 3
        // templateTvLabelSize, 4 templateHaveSelect, 5 tvUpdateTime, 6 tvPrint, 7 tvMore. This
        // matches the parameters of the base constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[7]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        // Clears tags only on the eight views from slots 0 to 7 and leaves the two views found by
        // id alone. The root is then linked before invalidateAll schedules the first bind.
        this.item.setTag(null);
        this.templateHaveSelect.setTag(null);
        this.templateIvHistoryImg.setTag(null);
        this.templateTvLabelName.setTag(null);
        this.templateTvLabelSize.setTag(null);
        this.tvMore.setTag(null);
        this.tvPrint.setTag(null);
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
        // Taking and zeroing the flags under the lock lets a setM that arrives during binding
        // queue another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMImagePath = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMMSelectViewVISIBLEViewGONE = false;
        boolean mMSelect = false;
        java.lang.String mMShowSize = null;
        int mMVisible = 0;
        java.lang.String mMCreateTime = null;
        java.lang.String mMName = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxMMSelectItemDrawableItemAndroidDrawableBaseShapeWhiteCornersOutlineItemDrawableItemAndroidDrawableBaseShapeWhiteCorners = null;
        com.allavio.provider.data.database.LabelAttribute mM = this.mM;
        boolean androidxDatabindingViewDataBindingSafeUnboxMMSelectViewGONEViewVISIBLE = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves every string null, select false and visible 0.
                if (mM != null) {
                    // read m.imagePath
                    mMImagePath = mM.getImagePath();
                    // read m.select
                    mMSelect = mM.getSelect();
                    // read m.showSize
                    mMShowSize = mM.getShowSize();
                    // read m.visible
                    mMVisible = mM.getVisible();
                    // read m.createTime
                    mMCreateTime = mM.getCreateTime();
                    // read m.name
                    mMName = mM.getName();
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
            // read m.visible != 0
            androidxDatabindingViewDataBindingSafeUnboxMMSelectViewGONEViewVISIBLE = (mMVisible) != (0);
        }
        // Example: visible 0 passes true to visible for templateHaveSelect and false for tvMore
        // and tvPrint, and visible 3 reverses both. A null record gives null text to the three
        // text views and a null path to loadImageByGlide.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.item, androidxDatabindingViewDataBindingSafeUnboxMMSelectItemDrawableItemAndroidDrawableBaseShapeWhiteCornersOutlineItemDrawableItemAndroidDrawableBaseShapeWhiteCorners);
            com.allavio.print.ui.ext.TextViewExtKt.setSelect(this.templateHaveSelect, mMSelect);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.templateHaveSelect, androidxDatabindingViewDataBindingSafeUnboxMMSelectViewVISIBLEViewGONE);
            evteren.mine.ui.product.ProductInfoViewExtKt.loadImageByGlide(this.templateIvHistoryImg, mMImagePath, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvLabelName, mMName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvLabelSize, mMShowSize);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.tvMore, androidxDatabindingViewDataBindingSafeUnboxMMSelectViewGONEViewVISIBLE);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.tvPrint, androidxDatabindingViewDataBindingSafeUnboxMMSelectViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateTime, mMCreateTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
