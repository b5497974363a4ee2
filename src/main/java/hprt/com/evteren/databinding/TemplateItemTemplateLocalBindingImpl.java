/*
 * Copies a TemplateLocal into six of the eight views of the local template item. setM stores the
 * model and sets bit 0x1, and invalidateAll sets 0x2. executeBindings later takes and clears the
 * bits under the lock and, when either one is present, reads each model field once and writes all
 * bound views. The selection flag chooses the background and the badge state, and only a visible
 * value of zero yields true for the badge's visible flag. tvMore and tvPrint are located but never
 * written.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class TemplateItemTemplateLocalBindingImpl extends TemplateItemTemplateLocalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvPrint and tvMore are found by id in slots 6 and 7; slots 0 to 5 come from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPrint, 6);
        sViewsWithIds.put(R.id.tvMore, 7);
    }

    public TemplateItemTemplateLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, the indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TemplateItemTemplateLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[7]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Only the tag-located views are reset here; the two id-located buttons are left alone.
        this.item.setTag(null);
        this.templateHaveSelect.setTag(null);
        this.templateIvTemplateImg.setTag(null);
        this.templateTvLabelName.setTag(null);
        this.templateTvLabelSize.setTag(null);
        this.tvUpdateTime.setTag(null);
        setRootTag(root);
        // Sets 0x2 and queues a pass, so a freshly inflated item already shows the null-model
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole flag word. The all-ones starting value of mDirtyFlags is
                // therefore narrowed to 0x2 when the constructor calls this.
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
        // Id 9 is routed to setM. Any other id returns false, telling the caller this layout has
        // no such variable.
        if (9 == variableId) {
            setM((com.allavio.template.data.bean.TemplateLocal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.allavio.template.data.bean.TemplateLocal M) {
        // The model is published before the bit is set, so the pass that takes the bit under the
        // lock sees this model.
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
        // Snapshot then clear: a setM arriving while views are being written keeps its bit for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when m is null: null texts and image path, dataType 0, not selected, and
        // visible 0.
        java.lang.String mMCreateTime = null;
        android.graphics.drawable.Drawable javaLangObjectNullM = null;
        boolean mMIsSelect = false;
        java.lang.String mMTemplateSize = null;
        java.lang.String mMTemplateName = null;
        int mMDataType = 0;
        com.allavio.template.data.bean.TemplateLocal m = mM;
        boolean mMVisibleInt4 = false;
        int mMVisible = 0;
        java.lang.String mMImgPath = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (m != null) {
                    // read m.createTime
                    mMCreateTime = m.getCreateTime();
                    // read m.isSelect
                    mMIsSelect = m.isSelect();
                    // read m.templateSize
                    mMTemplateSize = m.getTemplateSize();
                    // read m.dataType
                    mMDataType = m.getDataType();
                    // read m.visible
                    mMVisible = m.getVisible();
                    // read m.templateName
                    mMTemplateName = m.getTemplateName();
                    // read m.imgPath
                    mMImgPath = m.getImgPath();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mMIsSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Selected items get the outline drawable. Unselected items, including a null
                // model, get the plain rounded drawable.
                if (mMIsSelect) {
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(), R.drawable.base_shape_white_corners_outline)
                    javaLangObjectNullM = androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(), R.drawable.base_shape_white_corners_outline);
                }
                else {
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(), R.drawable.base_shape_white_corners)
                    javaLangObjectNullM = androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(), R.drawable.base_shape_white_corners);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(m.visible) == 0
                mMVisibleInt4 = androidx.databinding.ViewDataBinding.safeUnbox(mMVisible) == 0;
        }
        // Worked case: isSelect true with visible 2 gives the outline background, setSelect(true)
        // on the badge, and false for its visible flag. Only visible 0 gives true.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.item, javaLangObjectNullM);
            com.allavio.print.ui.ext.TextViewExtKt.setSelect(this.templateHaveSelect, mMIsSelect);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.templateHaveSelect, mMVisibleInt4);
            // The image path goes to the extension as read, null when there is no model.
            com.evbelor.lib.mvvm.ktx.ImageViewExtKt.loadRoundImageRadius10(this.templateIvTemplateImg, mMImgPath);
            com.evbelor.lib.mvvm.binding.BindingViewKt.dataType(this.templateTvLabelName, mMDataType);
            this.templateTvLabelName.setText(mMTemplateName);
            this.templateTvLabelSize.setText(mMTemplateSize);
            // The adapter skips the update when the new text equals what the view already shows.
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
