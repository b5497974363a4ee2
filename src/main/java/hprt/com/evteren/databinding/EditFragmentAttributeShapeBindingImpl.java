/*
 * Builds the shape attribute binding the same way: mapBindings fills a 14-slot array, with slot 0
 * holding the root ScrollView and slots 1 to 13 holding the views listed in sViewsWithIds. The
 * private constructor then passes the 13 views to EditFragmentAttributeShapeBinding in its
 * parameter order. With no variables or observed fields, binding reduces to setting and clearing
 * mDirtyFlags.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class EditFragmentAttributeShapeBindingImpl extends EditFragmentAttributeShapeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 13 have no gaps. Adding a view needs a new slot, an array size above 14 and a
        // matching constructor argument.
        sViewsWithIds.put(R.id.edit_k_btn_group_graph_shape, 1);
        sViewsWithIds.put(R.id.edit_k_btn_group_line_type, 2);
        sViewsWithIds.put(R.id.edit_tv_line_thickness, 3);
        sViewsWithIds.put(R.id.edit_sb_line_thickness, 4);
        sViewsWithIds.put(R.id.edit_ll_fillet, 5);
        sViewsWithIds.put(R.id.edit_sb_fillet, 6);
        sViewsWithIds.put(R.id.edit_lv_fillet_sub, 7);
        sViewsWithIds.put(R.id.edit_tv_fillet, 8);
        sViewsWithIds.put(R.id.edit_lv_fillet_add, 9);
        sViewsWithIds.put(R.id.edit_sw_fill_graph, 10);
        sViewsWithIds.put(R.id.edit_tv_double_color_mapping, 11);
        sViewsWithIds.put(R.id.edit_iv_default_color, 12);
        sViewsWithIds.put(R.id.edit_iv_double_color, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // dirty flags; all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public EditFragmentAttributeShapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot, 13, plus one, so every slot from 0 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments are positional casts of slots. For example, the first two arguments come from
     * slots 12 and 13, which hold edit_iv_default_color and edit_iv_double_color as ImageViews. A
     * slot that holds a different type throws ClassCastException when this constructor runs.
     */
    private EditFragmentAttributeShapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[1]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[9]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[7]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[6]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root, which must be a ScrollView for this cast to succeed.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so the first pass runs executeBindings once.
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
            // Any nonzero flag counts as pending, including the initial -1 and the 0x1 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view values are set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
