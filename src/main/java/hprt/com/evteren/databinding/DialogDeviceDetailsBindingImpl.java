/*
 * Ties the device details dialog to typed fields: twenty-two ids map to slots 1 to 22, and the
 * constructor casts each slot to its widget type for the base class. Three variables, a device,
 * its local connection record and a click proxy, each have a setter that stores the value, sets
 * its own dirty bit, notifies listeners and requests a rebind. executeBindings copies and clears
 * the bits under the lock, then writes the device's effect name and address into two text views
 * and points three click listeners at the proxy.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class DialogDeviceDetailsBindingImpl extends DialogDeviceDetailsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number is the bindings index cast in the private constructor; adding or removing a view
    // means changing both, and the slot count passed to mapBindings.
    sViewsWithIds.put(R.id.KHeaderBar3, 1);
    sViewsWithIds.put(R.id.appCompatImageView3, 2);
    sViewsWithIds.put(R.id.clImage, 3);
    sViewsWithIds.put(R.id.constraintLayout4, 4);
    sViewsWithIds.put(R.id.dampingReboundNestedScrollView, 5);
    sViewsWithIds.put(R.id.ivDisconnect, 6);
    sViewsWithIds.put(R.id.linearLayout25, 7);
    sViewsWithIds.put(R.id.linearLayout28, 8);
    sViewsWithIds.put(R.id.llBaseParameterSettings, 9);
    sViewsWithIds.put(R.id.llConsumablesSetting, 10);
    sViewsWithIds.put(R.id.llOtherSetting, 11);
    sViewsWithIds.put(R.id.rvConsumablesSetting, 12);
    sViewsWithIds.put(R.id.rvOtherSetting, 13);
    sViewsWithIds.put(R.id.rvPrinterInfo, 14);
    sViewsWithIds.put(R.id.rvPrinterParameter, 15);
    sViewsWithIds.put(R.id.textView7, 16);
    sViewsWithIds.put(R.id.topDivider, 17);
    sViewsWithIds.put(R.id.tvAddress, 18);
    sViewsWithIds.put(R.id.tvBaseParameterSettings, 19);
    sViewsWithIds.put(R.id.tvReconnect, 20);
    sViewsWithIds.put(R.id.tvRemoveDevice, 21);
    sViewsWithIds.put(R.id.tvStatus, 22);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public DialogDeviceDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 23 slots: the root plus the 22 mapped views, so the count must exceed the highest index, 22.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private DialogDeviceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.allavio.base.ui.widget.KHeaderBar) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.evbelor.lib.mvvm.widget.DampingReboundNestedScrollView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatButton) bindings[20]
        , (androidx.appcompat.widget.AppCompatButton) bindings[21]
        , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[22]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the first pass rebinds everything, since 0x8 falls inside the 0xf test in
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is a bit that none of the setters use (they take 0x1, 0x2 and 0x4), so a full
      // invalidation stays nonzero and distinct from any one variable change.
      mDirtyFlags = 0x8L;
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
    // Ids are compared in turn; an unknown id falls through to false and nothing is stored, while
    // a known id with an object of the wrong type fails its cast.
    if (BR.device == variableId) {
      setDevice((com.allavio.base.common.DeviceInfo) variable);
    } else if (BR.localDeviceInfo == variableId) {
      setLocalDeviceInfo((com.allavio.provider.data.database.LocalConnectDeviceInfo) variable);
    } else if (BR.click == variableId) {
      setClick((com.allavio.print.ui.widget.DeviceDetailsDialog.ClickProxy) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDevice(@Nullable com.allavio.base.common.DeviceInfo Device) {
    this.mDevice = Device;
    synchronized (this) {
      // Bit 0x1 marks the device; OR keeps bits already set by other setters, e.g. 0x4 pending
      // becomes 0x5.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.device);
    super.requestRebind();
  }

  @Override
  public void setLocalDeviceInfo(@Nullable com.allavio.provider.data.database.LocalConnectDeviceInfo LocalDeviceInfo) {
    this.mLocalDeviceInfo = LocalDeviceInfo;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.localDeviceInfo);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable com.allavio.print.ui.widget.DeviceDetailsDialog.ClickProxy Click) {
    this.mClick = Click;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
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
      // Copying and clearing under the lock means a setter that runs while the views are being
      // updated sets its bit again for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read into a local once, so this pass works from one set of values even if a
    // setter changes a field meanwhile.
    com.allavio.base.common.DeviceInfo device = mDevice;
    com.allavio.provider.data.database.LocalConnectDeviceInfo localDeviceInfo = mLocalDeviceInfo;
    com.allavio.print.ui.widget.DeviceDetailsDialog.ClickProxy click = mClick;
    // 0xf covers all four bits, so any single change rebinds everything below; e.g. after only
    // setClick (0x4) the two texts are written again too.
    if ((dirtyFlags & 0xfL) != 0) {
      // With a null device the two text views keep their previous text rather than being cleared.
      if (device != null) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, device.getEffectName());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, device.address);
      }
      // Each lambda captures the proxy read above, and a later setClick swaps the listener on the
      // next pass; a null proxy sets a null listener, removing any earlier one.
      this.ivDisconnect.setOnClickListener(click == null ? null : v -> click.disconnect());
      this.tvBaseParameterSettings.setOnClickListener(click == null ? null : v -> click.changeBasicSetting());
      this.tvStatus.setOnClickListener(click == null ? null : v -> click.showError());
    }
  }
}
