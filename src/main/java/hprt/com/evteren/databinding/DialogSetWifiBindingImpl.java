/*
 * Concrete binding for dialog_set_wifi. It resolves the root LinearLayout and fourteen child views
 * by id and passes the children to DialogSetWifiBinding. Construction runs mapBindings, fills the
 * superclass from the array, tags the root and calls invalidateAll. The binding then only tracks
 * one dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it under a lock on this object.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class DialogSetWifiBindingImpl extends DialogSetWifiBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots are numbered in put order, from KHeaderBar5 at 1 to tvMore at 14, leaving 0 for the
    // root.
    sViewsWithIds.put(R.id.KHeaderBar5, 1);
    sViewsWithIds.put(R.id.llAddPrinterTip, 2);
    sViewsWithIds.put(R.id.ivCloseTip, 3);
    sViewsWithIds.put(R.id.ivScanPrinter, 4);
    sViewsWithIds.put(R.id.tvWifiName, 5);
    sViewsWithIds.put(R.id.tvGetWifiInfo, 6);
    sViewsWithIds.put(R.id.tvWifiPassword, 7);
    sViewsWithIds.put(R.id.rlHowToSetWifi, 8);
    sViewsWithIds.put(R.id.ivConnectHelp, 9);
    sViewsWithIds.put(R.id.tvConnectFoundDevice, 10);
    sViewsWithIds.put(R.id.ivBluetoothRefresh, 11);
    sViewsWithIds.put(R.id.rvBluetoothList, 12);
    sViewsWithIds.put(R.id.statusLayout, 13);
    sViewsWithIds.put(R.id.tvMore, 14);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public DialogSetWifiBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 15 slots: the root plus the fourteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private DialogSetWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument must take the slot of the field it fills, not the next slot in sequence. For
    // example, slot 5 (tvWifiName) and slot 7 (tvWifiPassword) are the last two arguments, and
    // slot 13 must hold a StatusLayout for its cast to succeed.
    super(bindingComponent, root, 0
        , (com.allavio.base.ui.widget.KHeaderBar) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.evbelor.lib.mvvm.widget.StatusLayout) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag so setRootTag can attach this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the new binding dirty and schedules its first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Narrows the initial -1L to 0x1L under the lock, so the write is visible to the thread that
      // runs executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true while the flag is non-zero, that is, until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for every variable id, because this binding defines none.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the local field count of 0 means nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Resetting under the same lock as invalidateAll keeps a concurrent invalidate from being
    // lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
