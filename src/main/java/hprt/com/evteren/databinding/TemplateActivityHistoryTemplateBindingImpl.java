/*
 * Holds the views of the history-template screen, none of which carry binding expressions. A back
 * icon, an indicator, a ViewPager2, a search list, a card and several text and container views are
 * all found by id. There are no variables and no observed fields, so the dirty flag only records
 * that a pass is pending and executeBindings has nothing to update.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TemplateActivityHistoryTemplateBindingImpl extends TemplateActivityHistoryTemplateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Nine id-only views take slots 1 to 9; slot 0 is the root.
        sViewsWithIds.put(hprt.com.evteren.R.id.linearLayout2, 1);
        sViewsWithIds.put(hprt.com.evteren.R.id.ivBack, 2);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_indicator_view, 3);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_tv_manager, 4);
        sViewsWithIds.put(hprt.com.evteren.R.id.vpTemplate, 5);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_tv_cancel_search_list, 6);
        sViewsWithIds.put(hprt.com.evteren.R.id.search_list, 7);
        sViewsWithIds.put(hprt.com.evteren.R.id.cardView, 8);
        sViewsWithIds.put(hprt.com.evteren.R.id.tvEnterHistory, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TemplateActivityHistoryTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TemplateActivityHistoryTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since no LiveData or observable is registered here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, invalidate-all is the only bit this class ever sets.
                mDirtyFlags = 0x1L;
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
            // Returns true for every id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots exist, so every call returns false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all this pass does, which lets hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
      flag mapping end*/
}
