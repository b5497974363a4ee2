/*
 * Connects an inflated edit_fragment_attribute_image tree to its parent's ten typed fields.
 * mapBindings walks the tree once into an 11-slot array, and sViewsWithIds picks the slot for each
 * view id. The private constructor casts those slots into the parent's arguments in field order,
 * then tags the root and schedules a rebind. Holding no variables or observed fields, the binding
 * has nothing to write, so executeBindings only clears the dirty flags.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * Locates the 11 views of edit_fragment_attribute_image; it has no variables.
 */
public class EditFragmentAttributeImageBindingImpl extends EditFragmentAttributeImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Worked case: R.id.edit_iv_change_image maps to 9, so bindings[9] is the first argument
        // and lands in editIvChangeImage, while edit_tv_double_color_mapping at 1 becomes the
        // eighth argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_tv_double_color_mapping, 1);
        sViewsWithIds.put(R.id.edit_iv_default_color, 2);
        sViewsWithIds.put(R.id.edit_iv_double_color, 3);
        sViewsWithIds.put(R.id.edit_k_btn_group_image_type, 4);
        sViewsWithIds.put(R.id.edit_sw_proportional_scaling, 5);
        sViewsWithIds.put(R.id.isb_definition, 6);
        sViewsWithIds.put(R.id.tv_definition_value, 7);
        sViewsWithIds.put(R.id.edit_ll_image_definition, 8);
        sViewsWithIds.put(R.id.edit_iv_change_image, 9);
        sViewsWithIds.put(R.id.edit_tv_current_image, 10);
    }

    /**
     * -1L, with all bits set, keeps hasPendingBindings true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public EditFragmentAttributeImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot 0 for the root plus indexes 1 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EditFragmentAttributeImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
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
        return variableSet;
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
            // Clearing under the lock means a later invalidateAll is seen by the next
            // executeBindings; there is no data to copy into views.
            mDirtyFlags = 0;
        }
    }
}
