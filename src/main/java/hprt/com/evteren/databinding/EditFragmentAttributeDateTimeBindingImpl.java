/*
 * Connects an inflated edit_fragment_attribute_date_time tree to the 41 typed fields of its
 * parent. The public constructor has mapBindings walk the tree once into a 42-slot array, with
 * sViewsWithIds choosing the slot for each view id and slot 0 left for the root. The private
 * constructor casts the slots into the parent's constructor arguments in field order, then tags
 * the root and schedules a rebind. With no variables and no observed fields, the dirty flags only
 * record whether executeBindings has run since the last invalidation, and executeBindings itself
 * updates no view.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * Locates the 42 views of edit_fragment_attribute_date_time; it has no variables.
 */
public class EditFragmentAttributeDateTimeBindingImpl extends EditFragmentAttributeDateTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 41 follow no field order. Adding a view needs a new unused index, a larger
        // count in the mapBindings call, and an argument in the matching constructor position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_tv_date_time_format, 1);
        sViewsWithIds.put(R.id.edit_tv_text_size, 2);
        sViewsWithIds.put(R.id.edit_tv_date_time_select, 3);
        sViewsWithIds.put(R.id.edit_ll_text_day_offset_area, 4);
        sViewsWithIds.put(R.id.edit_ll_text_minute_offset_area, 5);
        sViewsWithIds.put(R.id.edit_k_btn_group_text_style, 6);
        sViewsWithIds.put(R.id.edit_k_btn_group_text_align, 7);
        sViewsWithIds.put(R.id.edit_lv_text_size_add, 8);
        sViewsWithIds.put(R.id.edit_lv_text_size_sub, 9);
        sViewsWithIds.put(R.id.edit_tv_text_size_title, 10);
        sViewsWithIds.put(R.id.edit_tv_text_typeface, 11);
        sViewsWithIds.put(R.id.edit_sw_auto_line, 12);
        sViewsWithIds.put(R.id.edit_ll_date_time_value, 13);
        sViewsWithIds.put(R.id.edit_lv_text_day_offset_add, 14);
        sViewsWithIds.put(R.id.edit_lv_text_day_offset_sub, 15);
        sViewsWithIds.put(R.id.edit_lv_text_minute_offset_add, 16);
        sViewsWithIds.put(R.id.edit_lv_text_minute_offset_sub, 17);
        sViewsWithIds.put(R.id.edit_lv_text_spacing_add, 18);
        sViewsWithIds.put(R.id.edit_lv_text_spacing_sub, 19);
        sViewsWithIds.put(R.id.edit_lv_text_line_spacing_add, 20);
        sViewsWithIds.put(R.id.edit_lv_text_line_spacing_sub, 21);
        sViewsWithIds.put(R.id.edit_tv_text_spacing_size, 22);
        sViewsWithIds.put(R.id.edit_tv_line_spacing_size, 23);
        sViewsWithIds.put(R.id.edit_tv_text_day_offset, 24);
        sViewsWithIds.put(R.id.edit_tv_text_minute_offset, 25);
        sViewsWithIds.put(R.id.edit_tv_double_color_mapping, 26);
        sViewsWithIds.put(R.id.edit_iv_default_color, 27);
        sViewsWithIds.put(R.id.edit_iv_double_color, 28);
        sViewsWithIds.put(R.id.edit_ll_orientation_path_radian, 29);
        sViewsWithIds.put(R.id.edit_k_btn_group_text_orientation, 30);
        sViewsWithIds.put(R.id.edit_tv_text_orientation_path_radian, 31);
        sViewsWithIds.put(R.id.edit_isb_radian, 32);
        sViewsWithIds.put(R.id.edit_isb_text_size, 33);
        sViewsWithIds.put(R.id.edit_isb_text_spacing, 34);
        sViewsWithIds.put(R.id.edit_isb_line_spacing, 35);
        sViewsWithIds.put(R.id.edit_tv_word_spacing, 36);
        sViewsWithIds.put(R.id.edit_tv_line_spacing, 37);
        sViewsWithIds.put(R.id.edit_k_btn_group_time_type, 38);
        sViewsWithIds.put(R.id.edit_ll_auto_line, 39);
        sViewsWithIds.put(R.id.edit_sw_auto_font, 40);
        sViewsWithIds.put(R.id.edit_ll_auto_font, 41);
    }

    /**
     * Starts at -1L, every bit set, so hasPendingBindings is true from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public EditFragmentAttributeDateTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the root plus 41 identified views, so it must exceed the largest index in
        // sViewsWithIds, which is 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private EditFragmentAttributeDateTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked case: R.id.edit_isb_line_spacing maps to 35, so bindings[35] becomes the first
        // argument, editIsbLineSpacing. edit_sw_auto_font maps to 40 and edit_sw_auto_line to 12,
        // so bindings[40] precedes bindings[12] to match the alphabetical fields.
        super(bindingComponent, root, 0
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[35]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[32]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[33]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[34]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[7]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[30]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[6]
            , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[38]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[14]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[15]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[20]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[21]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[16]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[17]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[8]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[9]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[18]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[19]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[40]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[36]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // Records this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, only after every field has already
        // been set by the parent constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside synchronized blocks on this object, in
        // invalidateAll, hasPendingBindings and executeBindings alike.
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
        // There are no variables, so any id and value are accepted, nothing is kept, and the
        // answer is true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidation that arrives
        // afterwards sets them again instead of being wiped; nothing else follows because no view
        // depends on data.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
