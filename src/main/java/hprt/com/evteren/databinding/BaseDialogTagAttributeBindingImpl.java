/*
 * Binds base_dialog_tag_attribute by locating its views. The views include EditTexts for label
 * name, width, height, column count and column padding, unit TextViews, and four
 * LongClickImageView add and remove buttons. mapBindings fills 28 slots: slot 0 is the
 * QMUILinearLayout root and slots 1 to 27 come from sViewsWithIds. The private constructor casts
 * each slot to its widget type and passes them to BaseDialogTagAttributeBinding in that
 * constructor's parameter order, which is not the slot order. No variables or observed fields
 * exist, so mDirtyFlags only records a pending rebind: invalidateAll sets it and executeBindings
 * clears it.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * Binding of base_dialog_tag_attribute, a layout with no variables: it only finds the views with ids.
 */
public class BaseDialogTagAttributeBindingImpl extends BaseDialogTagAttributeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers run 1 to 27 in this listing order. The private constructor reads each
        // slot by these numbers, so inserting an id means renumbering the later slots and their
        // casts.
        sViewsWithIds.put(R.id.linearLayout22, 1);
        sViewsWithIds.put(R.id.tv_cancel_create, 2);
        sViewsWithIds.put(R.id.tv_limited_time_offer, 3);
        sViewsWithIds.put(R.id.edit_tv_label_set_new, 4);
        sViewsWithIds.put(R.id.iv_create_preview, 5);
        sViewsWithIds.put(R.id.edit_et_label_set_label_name, 6);
        sViewsWithIds.put(R.id.edit_ll_label_unit, 7);
        sViewsWithIds.put(R.id.edit_tv_label_set_unit_mm, 8);
        sViewsWithIds.put(R.id.edit_tv_label_set_unit_inch, 9);
        sViewsWithIds.put(R.id.linearLayout24, 10);
        sViewsWithIds.put(R.id.edit_et_label_set_label_width, 11);
        sViewsWithIds.put(R.id.edit_tv_label_set_width_unit, 12);
        sViewsWithIds.put(R.id.edit_et_label_set_label_height, 13);
        sViewsWithIds.put(R.id.edit_tv_label_set_height_unit, 14);
        sViewsWithIds.put(R.id.kb_label_shape, 15);
        sViewsWithIds.put(R.id.ll_label_scan, 16);
        sViewsWithIds.put(R.id.column_view, 17);
        sViewsWithIds.put(R.id.edit_tv_line_spacing, 18);
        sViewsWithIds.put(R.id.lc_column_count_sub, 19);
        sViewsWithIds.put(R.id.et_column_count, 20);
        sViewsWithIds.put(R.id.lc_column_count_add, 21);
        sViewsWithIds.put(R.id.ll_column_padding, 22);
        sViewsWithIds.put(R.id.edit_tv_word_spacing, 23);
        sViewsWithIds.put(R.id.lc_column_padding_sub, 24);
        sViewsWithIds.put(R.id.et_column_padding, 25);
        sViewsWithIds.put(R.id.lc_column_padding_add, 26);
        sViewsWithIds.put(R.id.ll_create_label, 27);
    }

    public BaseDialogTagAttributeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size, 28, is the root plus 27 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private BaseDialogTagAttributeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter list, not slot numbers. For example,
        // slot 17 (column_view) goes second as a plain View, and slot 13 (label height) goes
        // third. With nine TextViews, five EditTexts, six LinearLayouts and four
        // LongClickImageViews passed, swapping two of the same type still compiles. The order must
        // therefore be checked against the base parameters by name.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[0]
            , (android.view.View) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (com.allavio.base.ui.widget.KImageGroupNew) bindings[15]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[21]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[19]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[26]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // QMUILinearLayout is the field that received slot 0, the root. Its layout tag is cleared,
        // and setRootTag then tags the root with this binding.
        this.QMUILinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initializer declared at the end runs before the constructor body,
                // so this leaves the flag at 1 and schedules a rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
