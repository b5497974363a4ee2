/*
 * Binds the PDF print screen's layout to typed view fields. A static table gives each of the 38
 * views with an id a fixed slot. The public constructor has the library walk the inflated tree
 * into a 39-slot array, and the private constructor passes the typed views to the parent class.
 * The binding holds no variables and observes no fields, so its only state is mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class PrintActivityPdfPrintBindingImpl extends PrintActivityPdfPrintBinding {

  /**
   * Null because no included layouts are mapped for this screen; mapBindings receives it
   * unchanged.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its index in the bindings array. Slot 0 is kept for the root, so the ids
   * fill slots 1 to 38. SparseIntArray.put replaces an earlier value, so a repeated id would keep
   * only its last slot.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.print_tv_label_size, 1);
    sViewsWithIds.put(R.id.print_vp_pdf_preview, 2);
    sViewsWithIds.put(R.id.print_ll_page, 3);
    sViewsWithIds.put(R.id.print_ib_first_page, 4);
    sViewsWithIds.put(R.id.print_ib_last_page, 5);
    sViewsWithIds.put(R.id.print_tv_page_num, 6);
    sViewsWithIds.put(R.id.print_ib_prev_page, 7);
    sViewsWithIds.put(R.id.print_ib_next_page, 8);
    sViewsWithIds.put(R.id.print_lb_dec_fir_print_copies, 9);
    sViewsWithIds.put(R.id.print_tv_fir_print_copies, 10);
    sViewsWithIds.put(R.id.print_lb_add_fir_print_copies, 11);
    sViewsWithIds.put(R.id.print_lb_dec_last_print_copies, 12);
    sViewsWithIds.put(R.id.print_tv_last_print_copies, 13);
    sViewsWithIds.put(R.id.print_lb_add_last_print_copies, 14);
    sViewsWithIds.put(R.id.print_lb_dec_print_copies, 15);
    sViewsWithIds.put(R.id.print_tv_print_copies, 16);
    sViewsWithIds.put(R.id.print_lb_add_print_copies, 17);
    sViewsWithIds.put(R.id.print_ll_printer_name, 18);
    sViewsWithIds.put(R.id.print_tv_bluetooth_print, 19);
    sViewsWithIds.put(R.id.print_ll_printer_container, 20);
    sViewsWithIds.put(R.id.print_ll_advanced_setting, 21);
    sViewsWithIds.put(R.id.print_iv_advanced_setting, 22);
    sViewsWithIds.put(R.id.print_ns_advanced_setting, 23);
    sViewsWithIds.put(R.id.print_ll_advanced_setting_container, 24);
    sViewsWithIds.put(R.id.llPaperType, 25);
    sViewsWithIds.put(R.id.print_bg_paper_type, 26);
    sViewsWithIds.put(R.id.print_bg_direction, 27);
    sViewsWithIds.put(R.id.llDensity, 28);
    sViewsWithIds.put(R.id.print_bg_density, 29);
    sViewsWithIds.put(R.id.llPaperPosition, 30);
    sViewsWithIds.put(R.id.print_bg_paper_position, 31);
    sViewsWithIds.put(R.id.print_lb_reduce_horizontal_offset, 32);
    sViewsWithIds.put(R.id.print_tv_horizontal_offset, 33);
    sViewsWithIds.put(R.id.print_lb_add_horizontal_offset, 34);
    sViewsWithIds.put(R.id.print_lb_reduce_vertical_offset, 35);
    sViewsWithIds.put(R.id.print_tv_vertical_offset, 36);
    sViewsWithIds.put(R.id.print_lb_add_vertical_offset, 37);
    // This is the highest slot (38), which is why the constructor asks mapBindings for 39 entries.
    sViewsWithIds.put(R.id.editorPanel, 38);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root's view tree and fills an array of 39 entries: the root in slot 0
   * and each id in the slot the table gives it. For example, the view with id editorPanel lands in
   * bindings[38].
   */
  public PrintActivityPdfPrintBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }

  /**
   * The casts are not in slot order. The first argument is slot 38 (EditorPanel), the second is
   * slot 28 (llDensity), and so on. A slot change must be made both in the id table and in this
   * list. A view whose type differs from its cast throws ClassCastException during construction.
   */
  private PrintActivityPdfPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lee.editorpanel.EditorPanel) bindings[38]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[25]
        , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[29]
        , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[27]
        , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[31]
        , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[26]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.ImageView) bindings[22]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[11]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[34]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[14]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[17]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[37]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[9]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[12]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[15]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[32]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[35]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[18]
        , (androidx.core.widget.NestedScrollView) bindings[23]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[36]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    // The root LinearLayout always sits in slot 0. Its tag is cleared once the mapping that needed
    // it is done.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that DataBindingUtil.getBinding can later find it
    // from the view.
    setRootTag(root);
    // Replaces the initial -1 flags with the single dirty bit and schedules the first rebind. It
    // must come after every field is assigned.
    invalidateAll();
  }

  /**
   * Bit 0x1 is the only flag because the layout has no variables. The lock keeps this write from
   * racing with executeBindings, which reads and clears the flags. requestRebind runs outside the
   * lock.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction or invalidateAll until executeBindings has zeroed the flags.
   * Any nonzero value counts, including the initial -1.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variable id is accepted, so this returns false for every id. A caller can tell from that
   * result that the variable is not part of this layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  /**
   * The parent was told there are 0 local fields, so no observable is registered here. Returning
   * false means a field change never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Takes the flags and zeroes them under the lock. No expressions are bound, so nothing is
   * written to the views, but zeroing makes hasPendingBindings report false afterwards.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
