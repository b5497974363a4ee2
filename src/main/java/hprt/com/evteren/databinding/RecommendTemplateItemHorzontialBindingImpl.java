/*
 * Concrete binding for recommend_template_item_horzontial. It pushes the name, label size and
 * image URL of the stored PublicTemp into tvName, tvSize and ivPreview. setM and invalidateAll set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings takes and clears those
 * bits atomically and rewrites all three views whenever either bit is set.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecommendTemplateItemHorzontialBindingImpl extends RecommendTemplateItemHorzontialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null, because every view here is found through binding tags rather than through included
        // layouts or plain ids.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RecommendTemplateItemHorzontialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 slots in tag order: the root frame, the image, the name text and
        // the size text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecommendTemplateItemHorzontialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used for lookup, after the views have been
        // captured in fields.
        this.item.setTag(null);
        this.ivPreview.setTag(null);
        this.tvName.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled pass sees every view field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. 0x2 & 0x3 = 0x2 is nonzero, so the next pass
                // binds the views even when no model has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while either the model bit or the invalidate-all bit is still
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is handled. The unchecked cast throws ClassCastException for a non-PublicTemp
        // value, and any other id returns false.
        if (9 == variableId) {
            setM((com.allavio.base.data.bean.PublicTemp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.allavio.base.data.bean.PublicTemp M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9 before asking for the rebind, so observers see the new
        // model as soon as it is stored.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a concurrent setM sets a bit for
            // the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavio.base.data.bean.PublicTemp m = mM;
        java.lang.String mImageUrl = null;
        java.lang.String mName = null;
        java.lang.String mLabelSize = null;

        // Either bit in 0x3 triggers a reread of the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // If m is null, all three locals stay null, so the previous texts and image are
                // replaced with null.
                if (m != null) {
                    // read m.name
                    mName = m.getName();
                    // read m.labelSize
                    mLabelSize = m.getLabelSize();
                    // read m.imageUrl
                    mImageUrl = m.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes through the project's loadImage extension. The texts use
            // TextViewBindingAdapter.setText.
            evteren.mine.ui.product.ProductInfoViewExtKt.loadImage(this.ivPreview, mImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, mLabelSize);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
