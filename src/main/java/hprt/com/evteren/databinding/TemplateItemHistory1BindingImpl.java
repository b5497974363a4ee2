/*
 * Binds one history-template row to a TemplateInfoNew kept in mM, driving two backgrounds, an
 * image, a selection marker, a data-type label and the visibility of three views from it. setM or
 * setVariable store the object and raise bit 0x1, invalidateAll raises 0x2, and each then asks for
 * a rebind that ends in executeBindings. That method takes and clears mDirtyFlags under the lock,
 * reads the object's fields and pushes the derived values to the views, so mDirtyFlags is the one
 * piece of state these calls share.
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

public class TemplateItemHistory1BindingImpl extends TemplateItemHistory1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each id-only view a fixed slot, 6 to 13, in the 14-entry array built by
        // mapBindings; slots 0 to 5 hold the root and the tagged views, so adding a view here
        // means a new slot and a larger count in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout5, 6);
        sViewsWithIds.put(R.id.template_iv_history_img, 7);
        sViewsWithIds.put(R.id.template_tv_label_size, 8);
        sViewsWithIds.put(R.id.tvPrintCount, 9);
        sViewsWithIds.put(R.id.view8, 10);
        sViewsWithIds.put(R.id.tvUpdateTime, 11);
        sViewsWithIds.put(R.id.ivDataType, 12);
        sViewsWithIds.put(R.id.template_iv_history_type, 13);
    }

    public TemplateItemHistory1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must exceed the highest slot, 13, or the casts in the private constructor
        // index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TemplateItemHistory1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[5]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            );
        // Only the views written by executeBindings lose their binding tag here, after mapBindings
        // has already read it.
        this.homeItemHistoryType.setTag(null);
        this.item.setTag(null);
        this.templateHaveSelect.setTag(null);
        this.templateTvLabelName.setTag(null);
        this.tvMore.setTag(null);
        this.tvPrint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites every bit, the all-ones start value included, with 0x2; since executeBindings
        // tests the mask 0x3, this rebuilds all views from whatever mM holds, null included.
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
        // Id 9 is the one setM reports through notifyPropertyChanged; any other id returns false
        // and leaves mM as it was, and a value of another type fails the cast with
        // ClassCastException.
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
        // The field is written before bit 0x1 is raised, so the bind that the bit triggers reads
        // the new object; null is accepted and binds the defaults described in executeBindings.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field exists whose change could
        // need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setM arriving mid-bind raises a
        // fresh bit for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavio.provider.data.bean.TemplateInfoNew m = mM;
        int tmpTypeResource = 0;
        Drawable itemBackground = null;
        boolean mMVisibleInt0 = false;
        boolean mMVisibleNotInt0 = false;
        Drawable homeItemHistoryTypeBackground = null;
        boolean mMTmpTypeInt2 = false;
        boolean mMSelect = false;
        int mMVisible = 0;
        int mMTmpType = 0;
        int mMDataType = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With m null every read keeps its default: select false, visible 0, tmpType 0,
                // resource 0 and dataType 0, and these are still bound, giving the plain corners
                // background and true for templateHaveSelect.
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
                mMVisibleInt0 = (mMVisible) == (0);
                // read m.visible != 0
                mMVisibleNotInt0 = (mMVisible) != (0);
                // read m.tmpType == 2
                mMTmpTypeInt2 = (mMTmpType) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(mMTmpTypeInt2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read m.tmpType == 2 ? @drawable/base_shape_background_image : null
                homeItemHistoryTypeBackground = ((mMTmpTypeInt2) ? (AppCompatResources.getDrawable(homeItemHistoryType.getContext(), R.drawable.base_shape_background_image)) : (null));

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // tmpType 2 yields the background-image shape; any other value, such as 1, passes null
            // and clears any earlier background.
            ViewBindingAdapter.setBackground(this.homeItemHistoryType, homeItemHistoryTypeBackground);
            ProductInfoViewExtKt.loadImageByGlide(this.homeItemHistoryType, tmpTypeResource, null, false, false);
            ViewBindingAdapter.setBackground(this.item, itemBackground);
            TextViewExtKt.setSelect(this.templateHaveSelect, mMSelect);
            // The two visibility values are complements: visible 0 passes true here and false to
            // tvMore and tvPrint, while visible 3 passes false here and true to both.
            BindingViewKt.visible(this.templateHaveSelect, mMVisibleInt0);
            BindingViewKt.dataType(this.templateTvLabelName, mMDataType);
            BindingViewKt.visible(this.tvMore, mMVisibleNotInt0);
            BindingViewKt.visible(this.tvPrint, mMVisibleNotInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
