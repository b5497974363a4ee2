/*
 * Binds the IP-input dialog's layout: two EditTexts, a header bar, a scroll view, dividers and
 * text views. A static id table assigns slots 1 to 9, mapBindings fills a 10-slot array with the
 * root in slot 0, and the private constructor hands the views to the parent. The dirty flag is the
 * only state, guarded by the instance lock.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class PrintDialogIpInputBindingImpl extends PrintDialogIpInputBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because this layout maps no included layouts.
    sIncludes = null;
    // Each id gets a distinct slot from 1 to 9. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etIpAddress, 1);
    sViewsWithIds.put(R.id.etIpPort, 2);
    sViewsWithIds.put(R.id.kHeaderBar, 3);
    sViewsWithIds.put(R.id.linearLayout3, 4);
    sViewsWithIds.put(R.id.nestedScrollView, 5);
    sViewsWithIds.put(R.id.topDivider, 6);
    sViewsWithIds.put(R.id.tvConnectWifi, 7);
    sViewsWithIds.put(R.id.tvPrinterType, 8);
    sViewsWithIds.put(R.id.view9, 9);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public PrintDialogIpInputBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 entries are requested: 9 mapped views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PrintDialogIpInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the casts follow slot order 1 to 9. For example, etIpAddress in slot 1 becomes the
    // first view argument.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (com.allavio.base.ui.widget.KHeaderBar) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[9]
        );
    // The root LinearLayout in slot 0 has its tag cleared once it has been mapped.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and schedules the first rebind after all fields are assigned.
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

  /**
   * No variables exist in this layout, so every id is rejected with false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears the flags under the lock. With nothing bound, this only makes hasPendingBindings false.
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
