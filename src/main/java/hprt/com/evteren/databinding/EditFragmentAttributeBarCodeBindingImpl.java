/*
 * Implements the bar-code attribute binding by finding each view of the layout once and handing
 * them to the parent's constructor. A static table maps each view id to a slot index. mapBindings
 * walks the inflated tree and fills a 50-slot array from that table, with slot 0 holding the root
 * ScrollView. The private constructor casts each slot to its declared type. The layout declares no
 * variables, so the rebind cycle only sets and clears a dirty flag under the object's lock.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding the library creates for this layout when code calls the abstract class's
 * inflate or bind.
 */
public class EditFragmentAttributeBarCodeBindingImpl extends EditFragmentAttributeBarCodeBinding {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no nested
     * bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slots 1 to 49 are filled here,
     * and slot 0 is left for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example trace: the view with id editLlDataType is stored in slot 1. The private
        // constructor reads bindings[1] as the editLlDataType argument, so the slot numbers here
        // and the indexes there must agree.
        sViewsWithIds.put(hprt.com.evteren.R.id.editLlDataType, 1);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_data_type, 2);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_data_type_arrow, 3);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_v_data_type_line, 4);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_element_content, 5);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_element_help_tip, 6);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_element_content, 7);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_element_arrow, 8);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_data_source, 9);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_current_content, 10);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_scan_to_input, 11);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_increment_area, 12);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_increment_sub, 13);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_increment, 14);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_increment_add, 15);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_increment_copies_area, 16);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_increment_copies_sub, 17);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_increment_copies, 18);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_increment_copies_add, 19);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_excel_file, 20);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_excel_file_name, 21);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_excel_file_arrow, 22);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_select_col, 23);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_select_col, 24);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_select_col_arrow, 25);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_show_field_name, 26);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_sw_show_column_name, 27);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_code_mode, 28);
        sViewsWithIds.put(hprt.com.evteren.R.id.editLlAutoWidth, 29);
        sViewsWithIds.put(hprt.com.evteren.R.id.editSbAutoWidth, 30);
        // autoWidthLine goes to slot 31, which the constructor casts as the first view argument,
        // autoWidthLine.
        sViewsWithIds.put(hprt.com.evteren.R.id.autoWidthLine, 31);
        sViewsWithIds.put(hprt.com.evteren.R.id.editLlMultiple, 32);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_multiple_sub, 33);
        sViewsWithIds.put(hprt.com.evteren.R.id.tvMultiple, 34);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_multiple_add, 35);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_k_btn_group_text_position, 36);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_text_size_title, 37);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_ll_text_size, 38);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_isb_text_size, 39);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_text_size_sub, 40);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_text_size, 41);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_lv_text_size_add, 42);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_k_btn_group_text_align, 43);
        sViewsWithIds.put(hprt.com.evteren.R.id.ll_ai_show, 44);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_ai_show, 45);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_k_btn_group_ai_type, 46);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_tv_double_color_mapping, 47);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_default_color, 48);
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_iv_double_color, 49);
    }
    /**
     * Root ScrollView from slot 0. It is kept privately and not exposed as a public field.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings traverses root once and returns an array of 50 entries, one for each slot 0
     * through 49 in sViewsWithIds plus the root.
     */
    public EditFragmentAttributeBarCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Splitting into a private constructor lets the public one compute the bindings array in the
     * this(...) call before the parent constructor runs.
     */
    private EditFragmentAttributeBarCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to the type the parent parameter expects. For example,
        // bindings[39] becomes editIsbTextSize, matching edit_isb_text_size in slot 39. A wrong
        // index or type fails with a ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[31]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[39]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[8]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[46]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[43]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[36]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[38]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[15]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[19]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[17]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[13]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[35]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[33]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[42]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[40]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[30]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[2]
            , (android.widget.TextView) bindings[47]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[7]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[24]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[34]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root view's plain tag after mapping, so the view tag no longer carries the
        // lookup marker.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or getBinding call on that view
        // returns this instance instead of a new one.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the object's lock, then asks the library to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. It replaces the all-ones starting value
                // of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use to write
     * it, so a pending rebind is not missed. The result is true from construction until
     * executeBindings clears the flag.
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

    /**
     * The layout declares no variables. The method stores nothing and returns true for whatever
     * variableId is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, since the local field count is 0, so no change can
     * trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when the library performs the scheduled rebind. Taking the lock here orders the
     * clearing of the flag with any concurrent invalidateAll.
     */
    @Override
    protected void executeBindings() {
        // The layout has no bound variables; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
