/*
 * Builds the align menu binding by finding its id-bearing views in one traversal and handing them
 * to the parent constructor. A static table gives each id a slot from 1 to 16, the constructor
 * casts the slots back in the parent's parameter order, and the root is then tagged with this
 * binding. The dirty-flag cycle runs as it does for any binding, but with no variables
 * executeBindings only clears the flag.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * Locates the 17 views of edit_fragment_menu_align; it has no variables.
 */
public class EditFragmentMenuAlignBindingImpl extends EditFragmentMenuAlignBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow layout order, starting at 1 because the root occupies index 0.
        sViewsWithIds.put(R.id.menu_align_select_all_tv, 1);
        sViewsWithIds.put(R.id.edit_kig_align_area, 2);
        sViewsWithIds.put(R.id.edit_kig_align_area2, 3);
        sViewsWithIds.put(R.id.edit_iv_vertical_top_distribution, 4);
        sViewsWithIds.put(R.id.edit_iv_horizontal_left_distribution, 5);
        sViewsWithIds.put(R.id.edit_iv_operation_left, 6);
        sViewsWithIds.put(R.id.edit_iv_operation_up, 7);
        sViewsWithIds.put(R.id.edit_iv_operation_right, 8);
        sViewsWithIds.put(R.id.edit_iv_operation_down, 9);
        sViewsWithIds.put(R.id.edit_iv_horizontal_left_distribution_add, 10);
        sViewsWithIds.put(R.id.edit_iv_horizontal_left_distribution_sub, 11);
        sViewsWithIds.put(R.id.edit_iv_vertical_top_distribution_add, 12);
        sViewsWithIds.put(R.id.edit_iv_vertical_top_distribution_sub, 13);
        sViewsWithIds.put(R.id.ll_muti_select, 14);
        sViewsWithIds.put(R.id.ll_vertical_top_distribution, 15);
        sViewsWithIds.put(R.id.ll_horizontal_left_distribution, 16);
    }

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public EditFragmentMenuAlignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root at index 0 plus the sixteen slots in sViewsWithIds; this count and the
        // table have to grow together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private EditFragmentMenuAlignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: the first parameter, editIvHorizontalLeftDistribution, comes
        // from slot 5, and the last, menuAlignSelectAllTv, from slot 1, because slots follow
        // layout order while parameters follow field names.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[9]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[6]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[8]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[2]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // Registers this binding on the root view so later lookups on it return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Nothing is stored, and any id yields true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under one lock; the snapshot is then unused because no
            // view depends on a variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
