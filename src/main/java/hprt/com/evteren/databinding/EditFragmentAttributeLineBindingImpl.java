/*
 * Builds the line-attribute binding by locating its views in one pass and passing them to the
 * parent constructor. A static table maps each view id to a slot in the array that mapBindings
 * fills, and the constructor casts those slots to the field types. There are no variables and no
 * observed fields, so invalidateAll, hasPendingBindings and executeBindings only set and clear one
 * dirty bit and never touch a view.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * Locates the 11 views of edit_fragment_attribute_line; it has no variables.
 */
public class EditFragmentAttributeLineBindingImpl extends EditFragmentAttributeLineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because mapBindings places the root at index 0. Slots follow layout
        // order, and the constructor reorders them to match the parent's parameters; for example
        // slot 9 becomes the first argument, editIvDefaultColor.
        sViewsWithIds.put(R.id.edit_k_btn_group_line_type, 1);
        sViewsWithIds.put(R.id.edit_k_btn_group_line_orientation, 2);
        sViewsWithIds.put(R.id.edit_tv_line_thickness, 3);
        sViewsWithIds.put(R.id.edit_sb_line_thickness, 4);
        sViewsWithIds.put(R.id.edit_lb_clockwise, 5);
        sViewsWithIds.put(R.id.edit_lb_anticlockwise, 6);
        sViewsWithIds.put(R.id.edit_ll_rotation_area, 7);
        sViewsWithIds.put(R.id.edit_tv_double_color_mapping, 8);
        sViewsWithIds.put(R.id.edit_iv_default_color, 9);
        sViewsWithIds.put(R.id.edit_iv_double_color, 10);
    }

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows the
     * flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public EditFragmentAttributeLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root at index 0 plus the ten id slots, 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EditFragmentAttributeLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[2]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[1]
            , (com.allavio.base.ui.widget.LongClickButton) bindings[6]
            , (com.allavio.base.ui.widget.LongClickButton) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // Clears the root's layout tag and then stores this binding on the root, so later lookups
        // on that view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and any id, known or not, yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a bit raised by another thread
            // cannot be lost between the read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
