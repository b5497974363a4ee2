/*
 * Binds a TemplateLocal to the local template item through dirty bits. setM stores the model and
 * sets 0x1, and invalidateAll sets 0x2. Later the runtime calls executeBindings, which takes and
 * clears the bits under the object lock, reads every model field once and rewrites all bound views
 * together. The selection flag picks the item background and the badge's select state. The visible
 * value decides the flags passed to the badge and to the more and print buttons.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class TemplateItemTemplateLocal1BindingImpl extends TemplateItemTemplateLocal1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only llTemplate and view8 are found by id, in slots 8 and 9; the other views are located
        // through the tags they carry in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTemplate, 8);
        sViewsWithIds.put(R.id.view8, 9);
    }

    public TemplateItemTemplateLocal1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots match indices 0 to 9 read by the casts in the private constructor. A slot
        // holding a different view type makes the cast throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TemplateItemTemplateLocal1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[7]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        // Once their references are held, the tags used to find these views are reset, so getTag
        // on them returns null unless the app sets its own.
        this.item.setTag(null);
        this.templateHaveSelect.setTag(null);
        this.templateIvTemplateImg.setTag(null);
        this.templateTvLabelName.setTag(null);
        this.templateTvLabelSize.setTag(null);
        this.tvMore.setTag(null);
        this.tvPrint.setTag(null);
        this.tvUpdateTime.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views receive the null-model defaults even if setM is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any pending 0x1 is dropped. No update is lost,
                // because executeBindings treats 0x1 and 0x2 the same way.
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
        // The only accepted id is 9, the same id setM reports through notifyPropertyChanged. Any
        // other id returns false. A value of another type under id 9 makes the cast throw
        // ClassCastException.
        if (9 == variableId) {
            setM((com.allavio.template.data.bean.TemplateLocal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.allavio.template.data.bean.TemplateLocal M) {
        // The field is written before the bit is set under the lock, so a pass that takes the bit
        // under the same lock also sees the new model.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about id 9 first, then a rebind is requested. Several setM calls before
        // the pass runs collapse into one, because only executeBindings clears the bits.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Because the flags are copied and zeroed under the lock, a bit set by setM while the
        // views are being written survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults bound when m is null: null strings, zero ints and false, so the
        // item shows the plain background and empty labels.
        java.lang.String mMCreateTime = null;
        java.lang.String mMTemplateSize = null;
        java.lang.String mMImgPath = null;
        java.lang.String mMTemplateName = null;
        com.allavio.template.data.bean.TemplateLocal m = mM;
        int mMVisible = 0;
        boolean mMVisibleInt4 = false;
        int mMDataType = 0;
        boolean mMVisibleInt0 = false;
        android.graphics.drawable.Drawable javaLangObjectNullM = null;
        boolean mMIsSelect = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (m != null) {
                    // read m.createTime
                    mMCreateTime = m.getCreateTime();
                    // read m.templateSize
                    mMTemplateSize = m.getTemplateSize();
                    // read m.imgPath
                    mMImgPath = m.getImgPath();
                    // read m.dataType
                    mMDataType = m.getDataType();
                    // read m.templateName
                    mMTemplateName = m.getTemplateName();
                    // read m.visible
                    mMVisible = m.getVisible();
                    // read m.isSelect()
                    mMIsSelect = m.isSelect();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mMIsSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(m.visible) == 0
                mMVisibleInt4 = androidx.databinding.ViewDataBinding.safeUnbox(mMVisible) == 0;
                // read androidx.databinding.ViewDataBinding.safeUnbox(m.visible) != 0
                mMVisibleInt0 = androidx.databinding.ViewDataBinding.safeUnbox(mMVisible) != 0;

                // A selected item gets the outlined rounded shape and any other item, including a
                // null model, gets the plain one. Both are loaded with the root view's context.
                if (mMIsSelect) {
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(), R.drawable.base_shape_white_corners_outline)
                    javaLangObjectNullM = androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(), R.drawable.base_shape_white_corners_outline);
                }
                else {
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(), R.drawable.base_shape_white_corners)
                    javaLangObjectNullM = androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(), R.drawable.base_shape_white_corners);
                }
        }
        // Uses the same 0x3 mask as the read block, so views are written only when their values
        // were just recomputed. With visible 0, the badge gets true while more and print get
        // false; with visible 1 or any other nonzero value, all three flags flip.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.item, javaLangObjectNullM);
            com.allavio.print.ui.ext.TextViewExtKt.setSelect(this.templateHaveSelect, mMIsSelect);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.templateHaveSelect, mMVisibleInt4);
            // imgPath is passed on as read, so with a null model the extension receives null.
            com.evbelor.lib.mvvm.ktx.ImageViewExtKt.loadRoundImageRadius10(this.templateIvTemplateImg, mMImgPath);
            com.evbelor.lib.mvvm.binding.BindingViewKt.dataType(this.templateTvLabelName, mMDataType);
            this.templateTvLabelName.setText(mMTemplateName);
            this.templateTvLabelSize.setText(mMTemplateSize);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.tvMore, mMVisibleInt0);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.tvPrint, mMVisibleInt0);
            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateTime, mMCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
        flag 2 (0x4L): m.isSelect()?@drawable/base_shape_white_corners_outline:@drawable/base_shape_white_corners
        flag 3 (0x8L): m.isSelect()?@drawable/base_shape_white_corners_outline:@drawable/base_shape_white_corners
    flag mapping end*/
}
