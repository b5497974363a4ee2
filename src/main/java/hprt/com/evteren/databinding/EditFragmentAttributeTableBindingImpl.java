/*
 * Builds the concrete binding for the table attribute layout. A static table maps each view id to
 * a slot number, mapBindings fills a 63-slot array by walking the root view, and the private
 * constructor casts each slot into the parent's typed fields. No variables or observed fields are
 * bound: the field count passed up is 0 and executeBindings sets no view. Binding work therefore
 * reduces to one dirty-flag word. invalidateAll marks it and requests a rebind, hasPendingBindings
 * reads it and executeBindings clears it, all under the instance lock.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete subclass that the runtime instantiates for this layout. It adds only the root view
 * field and the dirty-flag handling to what the parent provides.
 */
public class EditFragmentAttributeTableBindingImpl extends EditFragmentAttributeTableBinding  {

    /**
     * Null because this layout hands no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is kept for the root ScrollView, so
     * the ids use 1 to 62. For example, edit_isb_line_spacing maps to 56, and bindings[56] becomes
     * the parent's first field, editIsbLineSpacing.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must be unique and below 63, the array size passed to mapBindings. If
        // two ids shared a slot, one view would overwrite the other and two fields would point at
        // the same view.
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_k_btn_group_table_operate, 1);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_line_width, 2);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_line_width_sub, 3);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_line_width, 4);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_line_width_add, 5);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_row_height, 6);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_row_height_sub, 7);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_row_height, 8);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_row_height_add, 9);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_col_width, 10);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_col_width_sub, 11);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_col_width, 12);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_col_width_add, 13);
        sViewsWithIds.put(hprt.com.evteren.R.id.editLlDataType, 14);
        sViewsWithIds.put(hprt.com.evteren.R.id.editTvDataType, 15);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_data_type_arrow, 16);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_v_data_type_line, 17);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_element_content, 18);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_element_help_tip, 19);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_element_content, 20);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_element_arrow, 21);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_data_source, 22);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_current_content, 23);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_scan_to_input, 24);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_increment_area, 25);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_increment_sub, 26);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_increment, 27);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_increment_add, 28);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_increment_copies_area, 29);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_increment_copies_sub, 30);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_increment_copies, 31);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_increment_copies_add, 32);
        sViewsWithIds.put(hprt.com.evteren.R.id.editLlExcelFile, 33);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_excel_file_name, 34);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_excel_file_arrow, 35);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_select_col, 36);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_select_col, 37);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_select_col_arrow, 38);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_show_field_name, 39);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_sw_show_column_name, 40);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_k_btn_group_text_style, 41);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_k_btn_group_text_align, 42);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_text_typeface, 43);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_text_size_title, 44);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_text_size, 45);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_isb_text_size, 46);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_text_size_sub, 47);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_text_size, 48);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_text_size_add, 49);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_word_spacing, 50);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_isb_text_spacing, 51);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_text_spacing_sub, 52);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_text_spacing_size, 53);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_text_spacing_add, 54);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_line_spacing, 55);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_isb_line_spacing, 56);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_text_line_spacing_sub, 57);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_line_spacing_size, 58);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_text_line_spacing_add, 59);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_double_color_mapping, 60);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_default_color, 61);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_double_color, 62);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * 63 is one more than the highest slot (62), so every index in sViewsWithIds fits in the
     * array. mapBindings scans root's tree and places each view whose id appears in the table at
     * its mapped slot.
     */
    public EditFragmentAttributeTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Because this overload is private, the only way in is through the
     * public constructor, which guarantees the array was built from this layout's table.
     */
    private EditFragmentAttributeTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument index is the slot of the view for that parameter, in the parent
        // constructor's order. For example, bindings[13] is edit_lv_col_width_add and lands in
        // editLvColWidthAdd. A field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[56]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[46]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[51]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[21]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[19]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[38]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[1]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[42]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[41]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[45]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[13]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[11]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[28]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[32]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[30]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[26]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[5]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[3]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[9]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[7]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[59]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[57]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[49]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[47]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[54]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[52]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[40]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[15]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[60]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[20]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[37]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[50]
            , (android.view.View) bindings[17]
            );
        // The cast throws ClassCastException if the layout's root is not a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the view tag that marked the root for mapBindings, so the view's own tag slot is
        // free afterwards.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Called last, once every field is assigned, so the scheduled first bind never sees a
        // half-wired object.
        invalidateAll();
    }

    /**
     * Sets the flags to the single bit 0x1 instead of OR-ing it in. With no variables, that bit is
     * the only one ever used.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Must come after the flag is set outside the lock, because the rebind it schedules checks
        // for pending work.
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings write them under,
     * so it sees a consistent value. It returns true from construction until the first
     * executeBindings.
     */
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

    /**
     * With a local field count of 0, no observable is ever registered, so no change arrives that
     * could be handled. Returning false reports that nothing became dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole bind step, since no expression sets any view. After this,
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
