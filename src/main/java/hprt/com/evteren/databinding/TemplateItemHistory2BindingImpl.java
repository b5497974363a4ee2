/*
 * Binds one history-template row to a TemplateInfoNew in mM, setting the icon's background and
 * image, the row background, the selection marker's state and visibility, and the label's data
 * type. Unlike TemplateItemHistory1BindingImpl, tvMore and tvPrint are only located by id here and
 * get nothing from the object. Setting the object or invalidating raises a bit in mDirtyFlags and
 * requests a rebind; executeBindings then drains the bits under the lock and applies the values.
 */
package hprt.com.evteren.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evbelor.lib.mvvm.binding.BindingViewKt;
import com.allavio.print.ui.ext.TextViewExtKt;

import evteren.mine.ui.product.ProductInfoViewExtKt;

import hprt.com.evteren.R;

public class TemplateItemHistory2BindingImpl extends TemplateItemHistory2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 13 go to views reached only by id, tvPrint and tvMore among them at 12 and
        // 13; slots 0 to 3 are the root and the three tagged views that receive values.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public TemplateItemHistory2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indexes 0 to 13, and the private constructor reads every one of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TemplateItemHistory2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type in the base constructor's parameter order, e.g. slot
        // 13 becomes tvMore and slot 12 tvPrint, so reordering either list silently swaps views of
        // the same type.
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
        // Only the four views that executeBindings writes had binding tags to clear.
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
            // Non-zero flags mean a change not yet applied; the field starts at all ones, so a
            // fresh binding reports pending until its first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9, the id setM announces, is handled; other ids return false, and a value that
        // is not a TemplateInfoNew throws from the cast.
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
        // Storing before raising bit 0x1 lets the scheduled bind read this object; passing null
        // rebinds every view to its default.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a change made during this pass sets a
            // new bit and is applied on the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavio.provider.data.bean.TemplateInfoNew m = mM;
        int tmpTypeResource = 0;
        Drawable itemBackground = null;
        boolean mBooleanMVisibleInt0 = false;
        Drawable homeItemHistoryTypeBackground = null;
        boolean mBooleanMTmpTypeInt2 = false;
        boolean mMSelect = false;
        int mMVisible = 0;
        int mMTmpType = 0;
        int mMDataType = 0;

        // Either bit 0x1 from setM or 0x2 from invalidateAll triggers a full recompute and rebind;
        // with neither, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null m keeps every default: select false gives the plain white-corners
                // background, visible 0 passes true to the marker's visibility, tmpType 0 sets no
                // icon background, and resource 0 and dataType 0 are passed on.
                if (m != null) {
                    // read m.select
                    mMSelect = m.getSelect();
                    // read m.visible
                    mMVisible = m.getVisible();
                    // read m.tmpType
                    mMTmpType = m.getTmpType();
                    // read m.tmpTypeResource
                    tmpTypeResource = m.getTmpTypeResource();
                    // read m.dataType
                    mMDataType = m.getDataType();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mMSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read m.select ? @drawable/base_shape_white_corners_outline : @drawable/base_shape_white_corners
                itemBackground = AppCompatResources.getDrawable(item.getContext(),
                        mMSelect ? R.drawable.base_shape_white_corners_outline : R.drawable.base_shape_white_corners);
                // read m.visible == 0
                mBooleanMVisibleInt0 = (mMVisible) == (0);
                // read m.tmpType == 2
                mBooleanMTmpTypeInt2 = (mMTmpType) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(mBooleanMTmpTypeInt2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read m.tmpType == 2 ? @drawable/base_shape_background_image : null
                homeItemHistoryTypeBackground = ((mBooleanMTmpTypeInt2) ? (AppCompatResources.getDrawable(homeItemHistoryType.getContext(), R.drawable.base_shape_background_image)) : (null));

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only tmpType 2 yields a drawable here; for any other value, say 1, null goes in and
            // clears whatever background the icon had.
            ViewBindingAdapter.setBackground(this.homeItemHistoryType, homeItemHistoryTypeBackground);
            ProductInfoViewExtKt.loadImageByGlide(this.homeItemHistoryType, tmpTypeResource, null, false, false);
            ViewBindingAdapter.setBackground(this.item, itemBackground);
            TextViewExtKt.setSelect(this.templateHaveSelect, mMSelect);
            // visible 0 passes true and any other value, e.g. 5, passes false; this layout binds
            // no other visibility.
            BindingViewKt.visible(this.templateHaveSelect, mBooleanMVisibleInt0);
            BindingViewKt.dataType(this.templateTvLabelName, mMDataType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
