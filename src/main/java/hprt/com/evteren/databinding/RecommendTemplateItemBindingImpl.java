/*
 * Concrete binding for recommend_template_item that copies the name, label size and image URL of
 * the stored PublicTemp into two text views and an image view. setM and invalidateAll set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * in one locked step, then pushes values to the views. Because its mask covers both bits, every
 * pass rewrites all three views.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecommendTemplateItemBindingImpl extends RecommendTemplateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null because this layout has no included layouts and no id-only views. Every
        // view mapBindings finds comes from its binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RecommendTemplateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 4 views, indexed by their binding
        // tags. Slot 0 is the root frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecommendTemplateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find each view, so the tags do not
        // remain on the views.
        this.item.setTag(null);
        this.ivPreview.setTag(null);
        this.tvName.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        // Runs after the views are stored, so the first rebind has all its targets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. For example, after construction the
                // flags are 0x2, which passes the 0x3 mask in executeBindings, so the views are
                // bound even when m is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether from setM (0x1) or from invalidateAll (0x2).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, and it is cast to PublicTemp, so a value of another type
        // throws ClassCastException. Any other id returns false and changes nothing.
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
        // Uses the same id 9 that setVariable accepts, so observers of that property hear the
        // change before the rebind runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setM arriving during binding sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavio.base.data.bean.PublicTemp m = mM;
        java.lang.String mImageUrl = null;
        java.lang.String mName = null;
        java.lang.String mLabelSize = null;

        // 0x3 joins the m bit and the invalidate-all bit. A pass with either bit set rereads the
        // model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With m null, all three values stay null, so the texts are set to null and
                // loadImage gets a null URL.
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

            // Image loading goes through a project extension function. The texts go through
            // TextViewBindingAdapter.setText.
            evteren.mine.ui.product.ProductInfoViewExtKt.loadImage(this.ivPreview, mImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, mLabelSize);
        }
    }

    /**
     * Returns false because this layout has no observable fields to watch; the constructor passes
     * a local field count of 0.
     */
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
