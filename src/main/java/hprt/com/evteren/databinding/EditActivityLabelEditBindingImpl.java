/*
 * Binds the label editor layout with no variables and no observed data. The constructor locates 52
 * views and passes them to the base class, and the binding pass only clears the dirty flag.
 * Because there are no expressions to evaluate, invalidateAll followed by executeBindings leaves
 * every view as inflated. hasPendingBindings reports true only between those two steps.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class EditActivityLabelEditBindingImpl extends EditActivityLabelEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 51 view ids to slots 1 to 51; slot 0 is the root, which is found through its tag
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_cl_toolbar, 1);
        sViewsWithIds.put(R.id.edit_ll_toolbar_label, 2);
        sViewsWithIds.put(R.id.edit_tv_toolbar_label_name, 3);
        sViewsWithIds.put(R.id.edit_tv_toolbar_label_size, 4);
        sViewsWithIds.put(R.id.edit_iv_back, 5);
        sViewsWithIds.put(R.id.edit_iv_toolbar_more, 6);
        sViewsWithIds.put(R.id.linearLayout31, 7);
        sViewsWithIds.put(R.id.edit_tv_ope_undo, 8);
        sViewsWithIds.put(R.id.edit_tv_ope_redo, 9);
        sViewsWithIds.put(R.id.edit_fl_toolbar_canvas_rotate_info, 10);
        sViewsWithIds.put(R.id.edit_fl_toolbar_scale_info, 11);
        sViewsWithIds.put(R.id.edit_tv_toolbar_scale_info, 12);
        sViewsWithIds.put(R.id.edit_ll_editor_area, 13);
        sViewsWithIds.put(R.id.edit_editor_panel, 14);
        sViewsWithIds.put(R.id.edit_ll_increment_page_area, 15);
        sViewsWithIds.put(R.id.edit_ll_increment_page_up, 16);
        sViewsWithIds.put(R.id.edit_ll_increment_page_down, 17);
        sViewsWithIds.put(R.id.edit_fl_canvas_group, 18);
        sViewsWithIds.put(R.id.edit_select_edit_view_state, 19);
        sViewsWithIds.put(R.id.shadowLayout, 20);
        sViewsWithIds.put(R.id.ll_edit_layout_open, 21);
        sViewsWithIds.put(R.id.shadowLayout2, 22);
        sViewsWithIds.put(R.id.editRvLayerList, 23);
        sViewsWithIds.put(R.id.ll_edit_layout_close, 24);
        sViewsWithIds.put(R.id.ivDelete, 25);
        sViewsWithIds.put(R.id.tvName, 26);
        sViewsWithIds.put(R.id.edit_ll_operation_area, 27);
        sViewsWithIds.put(R.id.edit_cl_ope_mode, 28);
        sViewsWithIds.put(R.id.edit_ll_ope_insert, 29);
        sViewsWithIds.put(R.id.edit_tv_ope_insert, 30);
        sViewsWithIds.put(R.id.edit_ope_divider, 31);
        sViewsWithIds.put(R.id.edit_sv_operation, 32);
        sViewsWithIds.put(R.id.edit_tv_ope_delete, 33);
        sViewsWithIds.put(R.id.edit_tv_ope_choice, 34);
        sViewsWithIds.put(R.id.edit_tv_ope_rotate, 35);
        sViewsWithIds.put(R.id.edit_tv_ope_mirrors, 36);
        sViewsWithIds.put(R.id.edit_tv_ope_align, 37);
        sViewsWithIds.put(R.id.edit_tv_ope_copy, 38);
        sViewsWithIds.put(R.id.edit_ll_ope_layer, 39);
        sViewsWithIds.put(R.id.edit_iv_layer, 40);
        sViewsWithIds.put(R.id.edit_tv_layer, 41);
        sViewsWithIds.put(R.id.edit_tv_ope_lock, 42);
        sViewsWithIds.put(R.id.edit_vp_menu, 43);
        sViewsWithIds.put(R.id.edit_cl_bottom_area, 44);
        sViewsWithIds.put(R.id.edit_iv_bottom_print, 45);
        sViewsWithIds.put(R.id.edit_guideline_1, 46);
        sViewsWithIds.put(R.id.edit_tv_bottom_settings, 47);
        sViewsWithIds.put(R.id.edit_guideline_2, 48);
        sViewsWithIds.put(R.id.edit_tv_bottom_save, 49);
        sViewsWithIds.put(R.id.edit_tv_bottom_binding, 50);
        sViewsWithIds.put(R.id.avi, 51);
    }
    /**
     * Only bit 0x1 is ever set, by invalidateAll. The initial -1L is replaced by that call in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public EditActivityLabelEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the slot count: the root plus the 51 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private EditActivityLabelEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable slots, so no change events reach onFieldChange from
        // registrations made here.
        super(bindingComponent, root, 0
            , (com.allavio.base.ui.widget.avi.AVLoadingIndicatorView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lee.editorpanel.EditorPanel) bindings[14]
            , (com.allavio.base.ui.widget.QMUIFloatLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (android.widget.HorizontalScrollView) bindings[32]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[43]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (com.lihang.ShadowLayout) bindings[20]
            , (com.lihang.ShadowLayout) bindings[22]
            , (android.widget.TextView) bindings[26]
            );
        // The root is the only view holding a binding tag, so it is the only one cleared.
        this.editView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this, executeBindings has no bits to act on other than clearing this one.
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

    /**
     * Returns true for every variableId without storing anything, since the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change event is reported as unhandled and no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false once this pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
