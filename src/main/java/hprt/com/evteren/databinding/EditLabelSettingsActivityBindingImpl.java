/*
 * Connects the edit_label_settings_activity layout to typed view references and nothing more,
 * because the layout declares no variables or expressions. The static table gives each view id a
 * slot number. The public constructor asks mapBindings to fill a 30-slot array from the inflated
 * tree, and the private constructor casts those slots to their view types and hands them to the
 * parent's fields. A single dirty flag, guarded by the instance lock, only records whether a
 * rebind is pending, and executeBindings clears it without writing to any view.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * Locates the 30 views of edit_label_settings_activity; it has no variables.
 */
public class EditLabelSettingsActivityBindingImpl extends EditLabelSettingsActivityBinding {

    /**
     * Null because the layout pulls in no other layouts, so no slot holds a nested binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 kept for the root, so the
     * 29 ids fill slots 1 to 29; for example R.id.edit_iv_back gets slot 1, and the private
     * constructor casts bindings[1] to ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_iv_back, 1);
        sViewsWithIds.put(R.id.edit_iv_background_show, 2);
        sViewsWithIds.put(R.id.edit_iv_background_delete, 3);
        sViewsWithIds.put(R.id.edit_tv_save, 4);
        sViewsWithIds.put(R.id.edit_k_btn_group_image_type, 5);
        sViewsWithIds.put(R.id.edit_tv_label_setting_title, 6);
        sViewsWithIds.put(R.id.edit_fl_background_canvas_group, 7);
        sViewsWithIds.put(R.id.edit_cl_background_canvas, 8);
        sViewsWithIds.put(R.id.edit_et_label_height, 9);
        sViewsWithIds.put(R.id.edit_et_label_width, 10);
        sViewsWithIds.put(R.id.kb_label_shape, 11);
        sViewsWithIds.put(R.id.iv_label_shape, 12);
        sViewsWithIds.put(R.id.lc_column_count_sub, 13);
        sViewsWithIds.put(R.id.lc_column_count_add, 14);
        sViewsWithIds.put(R.id.column_view, 15);
        sViewsWithIds.put(R.id.et_column_count, 16);
        sViewsWithIds.put(R.id.lc_column_padding_sub, 17);
        sViewsWithIds.put(R.id.lc_column_padding_add, 18);
        sViewsWithIds.put(R.id.et_column_padding, 19);
        sViewsWithIds.put(R.id.edit_tv_label_set_unit_mm, 20);
        sViewsWithIds.put(R.id.edit_tv_label_set_unit_inch, 21);
        sViewsWithIds.put(R.id.edit_ll_label_unit, 22);
        sViewsWithIds.put(R.id.edit_tv_unit_width, 23);
        sViewsWithIds.put(R.id.edit_tv_unit_height, 24);
        sViewsWithIds.put(R.id.ll_column_padding, 25);
        sViewsWithIds.put(R.id.edit_et_label_name, 26);
        sViewsWithIds.put(R.id.edit_sw_background_print, 27);
        sViewsWithIds.put(R.id.edit_ll_background_image_type, 28);
        sViewsWithIds.put(R.id.edit_ll_background_print, 29);
    }

    /**
     * Starts as all ones until the constructor's invalidateAll narrows it to 0x1; 0x1 is the only
     * bit used and means a full rebind is pending, while 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public EditLabelSettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count, the root plus the 29 mapped ids, and it must stay in step with the
        // table, since a slot number at or above this size has no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private EditLabelSettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order of the parent's constructor parameters rather than slot order, so
        // each cast must match the type at that parameter position; the 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[10]
            , (com.allavio.base.ui.widget.QMUIFloatLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.allavio.base.ui.widget.KButtonGroup) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // setRootTag records this binding on the root view so it can be found from the view later;
        // invalidateAll comes last so the first scheduled rebind sees every field already
        // assigned.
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
        // No variables exist, so nothing is stored, yet every id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means an invalidateAll from another
        // thread lands either before the snapshot or as a fresh pending flag after it; with no
        // expressions, no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
