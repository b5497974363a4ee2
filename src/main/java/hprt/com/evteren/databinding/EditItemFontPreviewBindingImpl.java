/*
 * Renders a font list row from a family name. setM, or setVariable, stores the name, sets dirty
 * bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings swaps out the
 * flags under the lock. When a name is present, it shows the name in the TextView and sets the
 * typeface the holder returns for it.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * A font of the font list: its name, written in that font when it loads.
 */
public class EditItemFontPreviewBindingImpl extends EditItemFontPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_font_preview, 1);
        // The select image gets slot 2 and a field, but executeBindings never changes it.
        sViewsWithIds.put(R.id.iv_font_preview_select, 2);
    }

    /**
     * All bits are set at construction, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public EditItemFontPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EditItemFontPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.llFontPreview.setTag(null);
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
        if (hprt.com.evteren.BR.m == variableId) {
            setM((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setM(@Nullable java.lang.String m) {
        this.mM = m;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable checks, so observers of the binding learn of the new
        // name.
        notifyPropertyChanged(hprt.com.evteren.BR.m);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String m = mM;
        // Example: setM with a family name gives flags 0x1, and 0x1 & 0x3 is nonzero, so the text
        // and typeface are set. With a null name nothing changes, even after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0 && m != null) {
            this.tvFontPreview.setText(m);
            android.graphics.Typeface typeface = com.allavio.provider.attribute.TextTypefaceHolder.getTypefaceByFontFamily(m);
            // A name the lookup cannot resolve falls back to Typeface.DEFAULT. Because setTypeface
            // is always called with a typeface, the TextView never keeps the typeface of an
            // earlier name.
            this.tvFontPreview.setTypeface(typeface != null ? typeface : android.graphics.Typeface.DEFAULT);
        }
    }
}
