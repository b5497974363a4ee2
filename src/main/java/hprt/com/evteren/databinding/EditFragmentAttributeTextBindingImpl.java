/*
 * Concrete binding for the text attribute editing layout. On construction it walks the inflated
 * tree once with the id-to-slot table, collecting the layout root into slot 0 and each view with
 * an id into its slot. It then hands those views, in parameter order, to the superclass
 * constructor, which stores them in the public fields. No variables or observable fields are bound
 * here, so the dirty-flag cycle still runs but writes nothing to any view: invalidateAll sets a
 * flag, requestRebind schedules executeBindings, and executeBindings clears the flag.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hprt.com.evteren.R;

/**
 * Supplies the view lookup and the rebinding hooks that ViewDataBinding requires; the view fields
 * themselves live in the superclass.
 */
public class EditFragmentAttributeTextBindingImpl extends EditFragmentAttributeTextBinding  {

    /**
     * A null value tells mapBindings there are no included layouts to resolve inside this tree.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; mapBindings stores the view carrying
     * that id at that index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Built once per class load and shared by every instance, since the id-to-slot layout does
        // not differ between instances.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editLlDataType, 1);
        sViewsWithIds.put(R.id.edit_tv_data_type, 2);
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
        sViewsWithIds.put(R.id.editLlExcelFile, 20);
        sViewsWithIds.put(R.id.edit_tv_excel_file_name, 21);
        sViewsWithIds.put(R.id.edit_iv_excel_file_arrow, 22);
        sViewsWithIds.put(R.id.editLlSelectCol, 23);
        sViewsWithIds.put(R.id.edit_tv_select_col, 24);
        sViewsWithIds.put(R.id.edit_iv_select_col_arrow, 25);
        sViewsWithIds.put(R.id.edit_ll_show_field_name, 26);
        sViewsWithIds.put(R.id.edit_sw_show_column_name, 27);
        sViewsWithIds.put(R.id.edit_k_btn_group_text_style, 28);
        sViewsWithIds.put(R.id.edit_k_btn_group_text_align, 29);
        sViewsWithIds.put(R.id.editLlAutoFont, 30);
        sViewsWithIds.put(R.id.edit_sw_auto_font, 31);
        sViewsWithIds.put(R.id.edit_tv_text_typeface, 32);
        sViewsWithIds.put(R.id.edit_tv_text_size_title, 33);
        sViewsWithIds.put(R.id.edit_ll_text_size, 34);
        sViewsWithIds.put(R.id.edit_isb_text_size, 35);
        sViewsWithIds.put(R.id.tvOutTextSize, 36);
        sViewsWithIds.put(R.id.edit_lv_text_size_sub, 37);
        sViewsWithIds.put(R.id.edit_tv_text_size, 38);
        sViewsWithIds.put(R.id.edit_lv_text_size_add, 39);
        sViewsWithIds.put(R.id.edit_tv_word_spacing, 40);
        sViewsWithIds.put(R.id.edit_isb_text_spacing, 41);
        sViewsWithIds.put(R.id.edit_lv_text_spacing_sub, 42);
        sViewsWithIds.put(R.id.edit_tv_text_spacing_size, 43);
        sViewsWithIds.put(R.id.edit_lv_text_spacing_add, 44);
        sViewsWithIds.put(R.id.edit_tv_line_spacing, 45);
        sViewsWithIds.put(R.id.edit_isb_line_spacing, 46);
        sViewsWithIds.put(R.id.edit_lv_text_line_spacing_sub, 47);
        sViewsWithIds.put(R.id.edit_tv_line_spacing_size, 48);
        sViewsWithIds.put(R.id.edit_lv_text_line_spacing_add, 49);
        sViewsWithIds.put(R.id.edit_k_btn_group_text_orientation, 50);
        sViewsWithIds.put(R.id.edit_ll_orientation_path_radian, 51);
        sViewsWithIds.put(R.id.edit_tv_text_orientation_path_radian, 52);
        sViewsWithIds.put(R.id.edit_isb_radian, 53);
        sViewsWithIds.put(R.id.edit_ll_auto_line, 54);
        sViewsWithIds.put(R.id.edit_sw_auto_line, 55);
        sViewsWithIds.put(R.id.edit_ll_word_wrap, 56);
        sViewsWithIds.put(R.id.edit_sw_word_wrap, 57);
        sViewsWithIds.put(R.id.edit_ll_text_prefix, 58);
        sViewsWithIds.put(R.id.edit_tv_current_content_left, 59);
        sViewsWithIds.put(R.id.edit_ll_text_suffix, 60);
        sViewsWithIds.put(R.id.edit_tv_current_content_right, 61);
        sViewsWithIds.put(R.id.edit_tv_double_color_mapping, 62);
        sViewsWithIds.put(R.id.edit_iv_default_color, 63);
        // The highest slot is 64 and slot 0 is the root, so the array needs 65 entries, the count
        // passed to mapBindings.
        sViewsWithIds.put(R.id.edit_iv_double_color, 64);
    }
    /**
     * Starts at -1L, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks root and fills a 65-element array using sViewsWithIds, leaving a slot null
     * if its id is missing from the tree.
     */
    public EditFragmentAttributeTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * For example, the first view parameter, editIsbLineSpacing, receives bindings[46], which the
     * table filled from R.id.edit_isb_line_spacing. Each cast below must match the actual view
     * class, or construction throws ClassCastException.
     */
    private EditFragmentAttributeTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[46]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[53]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[35]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[41]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[8]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[29]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[50]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[56]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[15]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[19]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[17]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[13]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[49]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[47]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[39]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[37]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[44]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[42]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[31]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[55]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[27]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[57]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[2]
            , (android.widget.TextView) bindings[62]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[7]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[24]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[36]
            );
        // Slot 0 holds the layout root, which this cast expects to be a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once mapping is done, because that tag is not needed after the
        // views are collected.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under the instance lock so that calls from different threads
        // see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Done outside the lock, because requestRebind only schedules executeBindings and does not
        // run it inline here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still queued; the flag stays set from invalidateAll
            // until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The arguments are ignored and nothing is stored; true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no tracked field changed, so no rebind is requested.
        return false;
    }

    /**
     * Only resets the flags, because there are no expressions to apply to the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
