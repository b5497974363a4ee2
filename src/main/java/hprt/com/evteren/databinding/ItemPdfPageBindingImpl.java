/*
 * Binds one page item to a page model. setM registers and stores the model, and a field change
 * with id 0 or a full invalidation marks it dirty. executeBindings turns the model's show flag
 * into the item's background drawable and its posValue into a label such as "3P". The dirty bits
 * live in mDirtyFlags under the instance lock: 0x1 for a new or changed model and 0x2 for a full
 * refresh. Either bit rebuilds both bound views together.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class ItemPdfPageBindingImpl extends ItemPdfPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivImage is found by id, into slot 2, and it gets no bound value. The item root and
        // the size text are tagged views in slots 0 and 1.
        sViewsWithIds.put(R.id.ivImage, 2);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with the full-refresh
     * bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemPdfPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPdfPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the updateRegistration call in setM.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.item.setTag(null);
        this.templateTvLabelSize.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setM((com.allavio.print.ui.model.PDFPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.allavio.print.ui.model.PDFPageModel M) {
        // Registering first moves observation to the new model, so its change callbacks reach
        // onFieldChange under slot 0.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.allavio.print.ui.model.PDFPageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.allavio.print.ui.model.PDFPageModel M, int fieldId) {
        // Field id 0 is the only id that marks the model dirty; other ids return false without a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps changes that arrive mid-bind
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean m_show = false;
        android.graphics.drawable.Drawable cardviewRoot = null;
        int m_posValue = 0;
        java.lang.String tvlabelsizeAndroidStringC2Dp = null;
        com.allavio.print.ui.model.PDFPageModel m = mM;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves show false and posValue 0, so the item gets the plain corner
                // background and the label reads "0P".
                if (m != null) {
                    // read m.show
                    m_show = m.getShow();
                    // read m.posValue
                    m_posValue = m.getPosValue();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(m_show) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read m.show ? androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(),R.drawable.base_shape_white_corners_outline) : androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(),R.drawable.base_shape_white_corners)
                cardviewRoot = ((m_show) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(),R.drawable.base_shape_white_corners_outline)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(),R.drawable.base_shape_white_corners)));
                // read (m.posValue) + ("P")
                tvlabelsizeAndroidStringC2Dp = (m_posValue) + ("P");
        }
        // Both setters run whenever bit 0x1 or 0x2 is set, so a change to either property rewrites
        // the background and the label.
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable is looked up from the item's context on each pass. show true picks the
            // outlined corner shape and false the plain one.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.item, cardviewRoot);
            // posValue is joined with "P" by string concatenation, so posValue 12 gives "12P".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvLabelSize, tvlabelsizeAndroidStringC2Dp);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
        flag 2 (0x4L): m.show ? @drawable/base_shape_white_corners_outline : @drawable/base_shape_white_corners
        flag 3 (0x8L): m.show ? @drawable/base_shape_white_corners_outline : @drawable/base_shape_white_corners
    flag mapping end*/
}
