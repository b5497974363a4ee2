/*
 * Builds the binding for print_activity_pdf_preview. mapBindings walks the inflated tree once: it
 * puts the root LinearLayout in slot 0 and each of the 25 ids in sViewsWithIds into its own slot.
 * The private constructor then casts those slots into the base class's fields. There are no
 * variables or observed fields, so the only state is mDirtyFlags, which the constructor's
 * invalidateAll sets and executeBindings resets.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class PrintActivityPdfPreviewBindingImpl extends PrintActivityPdfPreviewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow layout order. If a slot here disagrees with its cast below, construction throws
    // ClassCastException; for example, slot 25 must hold the AppCompatButton.
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.vpPdf, 3);
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.rlPage, 5);
    sViewsWithIds.put(R.id.ibFirstPage, 6);
    sViewsWithIds.put(R.id.ibLasePage, 7);
    sViewsWithIds.put(R.id.tvPage, 8);
    sViewsWithIds.put(R.id.ibNextPage, 9);
    sViewsWithIds.put(R.id.ibEndPage, 10);
    sViewsWithIds.put(R.id.llSize, 11);
    sViewsWithIds.put(R.id.rvLabels, 12);
    sViewsWithIds.put(R.id.sbAutoSize, 13);
    sViewsWithIds.put(R.id.kbArrangeBy, 14);
    sViewsWithIds.put(R.id.dtvImageEffect, 15);
    sViewsWithIds.put(R.id.kbPrintEffect, 16);
    sViewsWithIds.put(R.id.llPrintDefinition, 17);
    sViewsWithIds.put(R.id.isbThreshold, 18);
    // Ids in mixed styles, such as tv_definition_value and print_iv_crop, still map to camelCase
    // fields in the base class.
    sViewsWithIds.put(R.id.tv_definition_value, 19);
    sViewsWithIds.put(R.id.llCrop, 20);
    sViewsWithIds.put(R.id.print_iv_crop, 21);
    sViewsWithIds.put(R.id.tv_print_crop_white, 22);
    sViewsWithIds.put(R.id.print_sb_print_crop_white, 23);
    sViewsWithIds.put(R.id.llDelete, 24);
    sViewsWithIds.put(R.id.btnComplete, 25);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public PrintActivityPdfPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size is 26: the root slot plus the 25 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private PrintActivityPdfPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor's alphabetical parameters, so btnComplete (slot 25)
    // comes first and vpPdf (slot 3) comes last.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[25]
        , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[15]
        , (android.widget.ImageButton) bindings[10]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[18]
        , (android.widget.ImageView) bindings[1]
        , (com.allavio.base.ui.widget.KButtonGroup) bindings[14]
        , (com.allavio.base.ui.widget.KButtonGroup) bindings[16]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.ImageView) bindings[21]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[23]
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[13]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag; setRootTag then tags the root with this binding, so
    // DataBindingUtil can find it from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first binding pass, which keeps hasPendingBindings true until executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for every id because the layout takes no variables.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the flags under one lock. No view depends on them.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
