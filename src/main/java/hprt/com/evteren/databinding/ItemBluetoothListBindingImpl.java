/*
 * Fills ItemBluetoothListBinding from an inflated device row and writes the device name. setM and
 * setSetWifi each store a value, raise a bit of their own (0x1 and 0x2), notify under their id and
 * request a rebind, while invalidateAll uses 0x4. executeBindings snapshots and clears the bits
 * and reads both values, but it only writes tvName, and only when a device is set.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class ItemBluetoothListBindingImpl extends ItemBluetoothListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; the four ids take slots 1 to 4.
    sViewsWithIds.put(R.id.item, 1);
    sViewsWithIds.put(R.id.ivBluetooth, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.ivConnectStates, 4);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ItemBluetoothListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the array size: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemBluetoothListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ivConnectStates is read from slot 4 and tvName from slot 3, crossing over the layout order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Kept apart from the two variable bits so a full redraw can be told from a single change.
      mDirtyFlags = 0x4L;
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
    if (BR.m == variableId) {
      setM((com.allavio.print.data.bean.BlueDeviceInfo) variable);
    } else if (BR.setWifi == variableId) {
      // A Boolean or null is accepted; any other type throws ClassCastException.
      setSetWifi((java.lang.Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable com.allavio.print.data.bean.BlueDeviceInfo M) {
    this.mM = M;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public void setSetWifi(@Nullable java.lang.Boolean SetWifi) {
    this.mSetWifi = SetWifi;
    synchronized (this) {
      // The OR keeps any model bit that is still pending.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.setWifi);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.allavio.print.data.bean.BlueDeviceInfo m = mM;
    java.lang.Boolean setWifi = mSetWifi;
    // 0x7 covers all three bits; for example a lone setSetWifi leaves 0x2, which passes the mask
    // and rewrites the name from the current device.
    if ((dirtyFlags & 0x7L) != 0) {
      // A null device leaves the name text unchanged.
      if (m != null) { androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, m.getName()); }
    }
  }
}
