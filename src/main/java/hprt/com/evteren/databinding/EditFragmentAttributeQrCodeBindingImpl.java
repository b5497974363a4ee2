/*
 * Builds the QR code attribute binding by locating the layout's 50 id-bearing views plus the root
 * ScrollView and handing them to the parent's fields. sViewsWithIds maps each view id to a slot in
 * the array that mapBindings fills, and the private constructor reads those slots back in
 * parameter order. There are no variables and no observed fields, so the dirty-flag cycle is
 * minimal. invalidateAll marks the binding dirty and requests a rebind, executeBindings clears the
 * flag, and hasPendingBindings reports whether that clear has happened yet.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class EditFragmentAttributeQrCodeBindingImpl extends EditFragmentAttributeQrCodeBinding  {

    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run from 1 to 50 without gaps, and slot 0 is kept for the root. Adding a view needs a
     * new unused slot here, a larger array size in the public constructor and a matching argument
     * in the private one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids mix camelCase and snake_case names such as editLlDataType and edit_v_data_type_line.
        // Each must match the id in the layout exactly, because R.id is resolved at compile time.
        sViewsWithIds.put(R.id.editLlDataType, 1);
        sViewsWithIds.put(R.id.editTvDataType, 2);
        sViewsWithIds.put(R.id.edit_iv_data_type_arrow, 3);
        sViewsWithIds.put(R.id.edit_v_data_type_line, 4);
        sViewsWithIds.put(R.id.edit_ll_element_content, 5);
        sViewsWithIds.put(R.id.edit_iv_element_help_tip, 6);
        sViewsWithIds.put(R.id.edit_tv_element_content, 7);
        sViewsWithIds.put(R.id.edit_iv_element_arrow, 8);
        sViewsWithIds.put(R.id.edit_ll_data_source, 9);
        sViewsWithIds.put(R.id.edit_tv_current_content, 10);
        sViewsWithIds.put(R.id.edit_iv_scan_to_input, 11);
        sViewsWithIds.put(R.id.edit_ll_increment_area, 12);
        sViewsWithIds.put(R.id.edit_lv_increment_sub, 13);
        sViewsWithIds.put(R.id.edit_tv_increment, 14);
        sViewsWithIds.put(R.id.edit_lv_increment_add, 15);
        sViewsWithIds.put(R.id.edit_ll_increment_copies_area, 16);
        sViewsWithIds.put(R.id.edit_lv_increment_copies_sub, 17);
        sViewsWithIds.put(R.id.edit_tv_increment_copies, 18);
        sViewsWithIds.put(R.id.edit_lv_increment_copies_add, 19);
        sViewsWithIds.put(R.id.edit_ll_excel_file, 20);
        sViewsWithIds.put(R.id.edit_tv_excel_file_name, 21);
        sViewsWithIds.put(R.id.edit_iv_excel_file_arrow, 22);
        sViewsWithIds.put(R.id.edit_ll_select_col, 23);
        sViewsWithIds.put(R.id.edit_tv_select_col, 24);
        sViewsWithIds.put(R.id.edit_iv_select_col_arrow, 25);
        sViewsWithIds.put(R.id.edit_ll_show_field_name, 26);
        sViewsWithIds.put(R.id.edit_sw_show_column_name, 27);
        sViewsWithIds.put(R.id.edit_tv_code_mode, 28);
        sViewsWithIds.put(R.id.edit_v_code_mode_line, 29);
        sViewsWithIds.put(R.id.edit_ll_error_correct_level, 30);
        sViewsWithIds.put(R.id.edit_tv_error_correct_level, 31);
        sViewsWithIds.put(R.id.editIvErrorCorrectLevelArrow, 32);
        sViewsWithIds.put(R.id.edit_k_btn_group_text_position, 33);
        sViewsWithIds.put(R.id.edit_tv_text_size_title, 34);
        sViewsWithIds.put(R.id.edit_ll_text_size, 35);
        sViewsWithIds.put(R.id.edit_isb_text_size, 36);
        sViewsWithIds.put(R.id.edit_lv_text_size_sub, 37);
        sViewsWithIds.put(R.id.edit_tv_text_size, 38);
        sViewsWithIds.put(R.id.edit_lv_text_size_add, 39);
        sViewsWithIds.put(R.id.edit_k_btn_group_text_align, 40);
        sViewsWithIds.put(R.id.edit_tv_double_color_mapping, 41);
        sViewsWithIds.put(R.id.edit_iv_default_color, 42);
        sViewsWithIds.put(R.id.edit_iv_double_color, 43);
        sViewsWithIds.put(R.id.editLlAutoWidth, 44);
        sViewsWithIds.put(R.id.editSbAutoWidth, 45);
        sViewsWithIds.put(R.id.autoWidthLine, 46);
        sViewsWithIds.put(R.id.editLlMultiple, 47);
        sViewsWithIds.put(R.id.edit_lv_multiple_sub, 48);
        sViewsWithIds.put(R.id.tvMultiple, 49);
        sViewsWithIds.put(R.id.edit_lv_multiple_add, 50);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // dirty flags; all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * The array size 51 is one more than the highest slot, 50, so slots 0 through 50 all fit. A
     * smaller size would make mapBindings write past the end of the array.
     */
    public EditFragmentAttributeQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and is reached only through the public constructor.
     */
    private EditFragmentAttributeQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. Each index below must match
        // sViewsWithIds. For example, autoWidthLine reads bindings[46] because
        // R.id.autoWidthLine is put at 46. A wrong index throws ClassCastException or quietly
        // binds another view of the same type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[46]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[36]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[8]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[6]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[40]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[33]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[35]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[15]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[19]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[17]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[13]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[50]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[48]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[39]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[37]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[45]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[2]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[41]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[49]
            );
        // Slot 0 is the root, and this cast requires the layout's root element to be a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag that mapBindings matched, before setRootTag records this binding
        // on the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance instead of building a new one.
        setRootTag(root);
        // Marks the binding dirty right away, so hasPendingBindings stays true until the first
        // pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is used because there are no variables. The lock keeps this write from
        // interleaving with the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that ends in executeBindings; the flag is set first so that pass sees
        // it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both the initial -1 and the 0x1 set by
            // invalidateAll return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is observed, so no change can mark the binding
        // dirty through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag and writes no view. The views keep whatever state the rest of the
        // code gives them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
