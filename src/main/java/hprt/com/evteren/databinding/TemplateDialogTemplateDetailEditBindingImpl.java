/*
 * Concrete binding for template_dialog_template_detail_edit. mapBindings fills an eight-slot array
 * using the id-to-slot table, and the constructor passes the slots, cast, to the parent in its
 * parameter order. Construction tags the root and sets one dirty bit, and executeBindings only
 * clears it. setVariable and onFieldChange always return false because the layout has no variables
 * or observed fields.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class TemplateDialogTemplateDetailEditBindingImpl extends TemplateDialogTemplateDetailEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 in this table are the indices the constructor reads. The root keeps slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.template_iv_template_img, 1);
        sViewsWithIds.put(R.id.template_et_template_title, 2);
        sViewsWithIds.put(R.id.template_tv_template_size, 3);
        sViewsWithIds.put(R.id.template_tv_template_group, 4);
        sViewsWithIds.put(R.id.template_et_template_brief, 5);
        sViewsWithIds.put(R.id.template_tv_cancel, 6);
        sViewsWithIds.put(R.id.template_tv_confirm, 7);
    }
    /**
     * -1 keeps the binding pending until invalidateAll sets only bit 0.
     */
    private long mDirtyFlags = -1L;

    public TemplateDialogTemplateDetailEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = the root plus seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TemplateDialogTemplateDetailEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's alphabetical parameters: slot 5 is passed first and slot 7
        // fifth.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first rebind, and hasPendingBindings returns true until executeBindings
        // clears the flag.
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
            // No variables are declared, so every id is refused.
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
            // The whole rebind is this reset, since no view value depends on data.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
