/*
 * Concrete binding for template_dialog_share. It fills a nine-slot array from the inflated tree
 * using the id-to-slot table. The constructor casts the slots in the parent's parameter order,
 * then tags the root and requests one rebind. The rebind only clears a dirty bit, and the class
 * accepts no variables or observed fields.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class TemplateDialogShareBindingImpl extends TemplateDialogShareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The group takes slot 1 and the buttons slots 2 to 4. The constructor reads the same
        // numbers, so bindings[2] becomes rbTemplateDialogShare1 and bindings[4] becomes
        // rbTemplateDialogShare30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_template_dialog_share_time, 1);
        sViewsWithIds.put(R.id.rb_template_dialog_share_1, 2);
        sViewsWithIds.put(R.id.rb_template_dialog_share_7, 3);
        sViewsWithIds.put(R.id.rb_template_dialog_share_30, 4);
        sViewsWithIds.put(R.id.share_to_wechat, 5);
        sViewsWithIds.put(R.id.share_to_qq, 6);
        sViewsWithIds.put(R.id.share_to_copy, 7);
        sViewsWithIds.put(R.id.tv_template_dialog_share_cancel, 8);
    }
    /**
     * All bits set count as pending until invalidateAll leaves only bit 0.
     */
    private long mDirtyFlags = -1L;

    public TemplateDialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in slot 0 plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TemplateDialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the parent's, not the slot order: bindings[4] is passed second and
        // bindings[3] third.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, and until then hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        variableSet = false;
            // Always false, because the layout declares no variables to set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no expressions: the views are set by the screen itself.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole rebind, because no view values are computed here.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
