/*
 * Concrete data binding for one preview item: a LinearLayout root, an ImageView and a TextView,
 * driven by a single PrintPreviewModel variable. Setting the model or invalidating sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and, when bit 0x1 or 0x2 is set, reads bitmap, show and posValue from the model. show picks
 * the outlined or the plain rounded background, the bitmap is loaded into the image, and posValue
 * becomes the label text.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class PrintDialogPreviewItemBindingImpl extends PrintDialogPreviewItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public PrintDialogPreviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from the root into an array, which the private constructor
        // casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PrintDialogPreviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, matching onFieldChange below, which never reports a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the layout carried for binding lookup, then tags the root with this
        // binding.
        this.item.setTag(null);
        this.templateIvTemplateImg.setTag(null);
        this.templateTvLabelSize.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to set all views, even before a model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It falls within the 0x3 mask tested in
                // executeBindings, so all views are set again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pending rebind, for example 0x1 after setM until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one accepted; any other id leaves the binding untouched and
        // returns false.
        if (9 == variableId) {
            setM((com.allavio.print.data.bean.PrintPreviewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavio.print.data.bean.PrintPreviewModel M) {
        this.mM = M;
        synchronized(this) {
            // 0x1 marks the model as changed. Together with 0x2 from invalidateAll it makes up the
            // 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for id 9, the same id that setVariable routes to setM.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setM arriving during the update sets fresh
        // bits and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap mMBitmap = null;
        boolean mMShow = false;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableTemplateSelectedValMbas = null;
        com.allavio.print.data.bean.PrintPreviewModel mM = this.mM;
        java.lang.String mMPosValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves bitmap null, show false and text null. The plain background
                // is then used, the image gets a null bitmap and the label is cleared.
                if (mM != null) {
                    // read m.bitmap
                    mMBitmap = mM.getBitmap();
                    // read m.show
                    mMShow = mM.getShow();
                    // read m.posValue
                    mMPosValue = mM.getPosValue();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(mMShow) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // outlined background while the item is shown as selected
            if (mMShow) {
                    androidxAppCompatResourcesGetDrawableTemplateSelectedValMbas = androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(), R.drawable.base_shape_white_corners_outline);
            }
            else {
                    androidxAppCompatResourcesGetDrawableTemplateSelectedValMbas = androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(), R.drawable.base_shape_white_corners);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are set together whenever bit 0x1 or 0x2 was set. For example, flags
            // 0x1 give 0x1 & 0x3 = 0x1, which is non-zero.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.item, androidxAppCompatResourcesGetDrawableTemplateSelectedValMbas);
            com.evbelor.lib.mvvm.ktx.ImageViewExtKt.loadBitmap(this.templateIvTemplateImg, mMBitmap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvLabelSize, mMPosValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
