/*
 * Implements the PDF preview page binding. The ImageView sits in slot 1 and the FrameLayout root
 * in slot 0 of a 2-slot array. mDirtyFlags uses bit 0x1 for the item and bit 0x2 for a full
 * invalidation. setItem and invalidateAll set bits and request a rebind, and executeBindings
 * clears them under the instance lock.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class PrintFragmentPdfPreviewBindingImpl extends PrintFragmentPdfPreviewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because this layout maps no included layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.print_pdf_viewer, 1);
  }

  // views
  private final android.widget.FrameLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public PrintFragmentPdfPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 2 entries are requested: the root plus print_pdf_viewer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PrintFragmentPdfPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    // The root FrameLayout in slot 0 has its tag cleared after mapping.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x2 and schedules the first rebind.
    invalidateAll();
  }

  /**
   * Assigns rather than ORs, so any pending item bit is dropped. Example: flags 0x3 become 0x2. A
   * nonzero value still counts as pending.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // Only BR.item is accepted. A value that is not a PDFPage throws ClassCastException on the
    // cast.
    if (BR.item == variableId) {
      setItem((com.allavio.print.data.bean.PDFPage) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The field is stored before the bit is set, so a rebind that sees the bit reads the new page.
   * Example: after construction the flags are 0x2; setItem makes them 0x3.
   */
  @Override
  public void setItem(@Nullable com.allavio.print.data.bean.PDFPage Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners that item changed, then schedules a rebind.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Takes and zeroes all bits under the lock. Nothing is written to the view, but
   * hasPendingBindings returns false afterwards.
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
