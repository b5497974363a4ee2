/*
 * Connects a print-settings view model and a click proxy to the layout's widgets. Four LiveData
 * values drive two offset labels and the visibility of two rows, and the proxy supplies every
 * click and held-press handler. Setting vm or click, a LiveData change and invalidateAll each OR a
 * bit into mDirtyFlags, and the setters and invalidateAll also request a rebind. executeBindings
 * then takes and clears the flags under the lock and redoes only the groups whose mask they hit.
 * Each LiveData is re-registered on its local field slot in the same pass, so later changes arrive
 * through onFieldChange.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class ActivityPrintSettingBindingImpl extends ActivityPrintSettingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 25 are views with ids, handed to the parent by slot number; slots 26 to 30 are
    // views found by their binding tags and kept here as mboundView fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.linearLayout, 2);
    sViewsWithIds.put(R.id.linearLayout10, 3);
    sViewsWithIds.put(R.id.linearLayout15, 4);
    sViewsWithIds.put(R.id.linearLayout2, 5);
    sViewsWithIds.put(R.id.linearLayout3, 6);
    sViewsWithIds.put(R.id.linearLayout4, 7);
    sViewsWithIds.put(R.id.linearLayout5, 8);
    sViewsWithIds.put(R.id.llDensity, 9);
    sViewsWithIds.put(R.id.llDirection, 10);
    sViewsWithIds.put(R.id.llPaperPosition, 11);
    sViewsWithIds.put(R.id.llPaperType, 12);
    sViewsWithIds.put(R.id.print_bg_density, 13);
    sViewsWithIds.put(R.id.print_bg_direction, 14);
    sViewsWithIds.put(R.id.print_bg_paper_position, 15);
    sViewsWithIds.put(R.id.print_bg_paper_type, 16);
    sViewsWithIds.put(R.id.print_lb_add_horizontal_offset, 17);
    sViewsWithIds.put(R.id.print_lb_reduce_horizontal_offset, 18);
    sViewsWithIds.put(R.id.printSettingHeaderBar, 19);
    sViewsWithIds.put(R.id.textView6, 20);
    sViewsWithIds.put(R.id.tv_paper_type, 21);
    sViewsWithIds.put(R.id.tv_print_device_status, 22);
    sViewsWithIds.put(R.id.view, 23);
    sViewsWithIds.put(R.id.view2, 24);
    sViewsWithIds.put(R.id.view3, 25);
  }

  // views
  private final android.widget.LinearLayout mboundView0;
  /**
   * These tagged views carry expressions. 26 is the disconnect row, 27 and 29 step the vertical
   * offset down and up, and 28 and 30 show the vertical and horizontal offsets.
   */
  private final android.widget.TextView mboundView26;
  private final com.allavio.base.ui.widget.LongClickImageView mboundView27;
  private final android.widget.TextView mboundView28;
  private final com.allavio.base.ui.widget.LongClickImageView mboundView29;
  private final android.widget.TextView mboundView30;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityPrintSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 31 slots: the root, the 25 ids and the five tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private ActivityPrintSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the local field count, one slot for each LiveData registered in executeBindings, ids 0
    // to 3.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[13]
        , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[14]
        , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[15]
        , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[16]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[17]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[24]
        , (android.view.View) bindings[25]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // linearLayout15 also has bound visibility and a click handler, so its layout tag is cleared
    // like the tagged views' tags.
    this.linearLayout15.setTag(null);
    this.mboundView26 = (android.widget.TextView) bindings[26];
    this.mboundView26.setTag(null);
    this.mboundView27 = (com.allavio.base.ui.widget.LongClickImageView) bindings[27];
    this.mboundView27.setTag(null);
    this.mboundView28 = (android.widget.TextView) bindings[28];
    this.mboundView28.setTag(null);
    this.mboundView29 = (com.allavio.base.ui.widget.LongClickImageView) bindings[29];
    this.mboundView29.setTag(null);
    this.mboundView30 = (android.widget.TextView) bindings[30];
    this.mboundView30.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 sits above the four field bits (0x1 to 0x8) and the two variable bits (0x10, 0x20).
      // Every mask in executeBindings includes it, so a full invalidate redoes every group.
      mDirtyFlags = 0x40L;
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
    // A value of the wrong type fails the cast with ClassCastException rather than returning
    // false.
    if (BR.vm == variableId) {
      setVm((com.allavio.print.ui.vm.PrintSettingViewModel) variable);
    } else if (BR.click == variableId) {
      setClick((com.allavio.print.ui.activity.PrintSettingActivity.PrintSettingClickProxy) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.allavio.print.ui.vm.PrintSettingViewModel Vm) {
    this.mVm = Vm;
    synchronized (this) {
      // Bit 0x10 is in all four LiveData masks, so a new model makes every group reread;
      // notifyPropertyChanged then tells listeners on BR.vm.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable com.allavio.print.ui.activity.PrintSettingActivity.PrintSettingClickProxy Click) {
    this.mClick = Click;
    synchronized (this) {
      // Bit 0x20 reaches only the listener group, so a new proxy rewires handlers without
      // rereading LiveData: 0x20 & 0x51 is 0, while 0x20 & 0x60 is 0x20.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  /**
   * Local fields 0 to 3 are the view model's vertical and horizontal offsets, its newest firmware and its
   * connected device; a change of any marks its bit (0x1 to 0x8).
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes on slots 0 to 3 count, the way LiveData changes are reported;
    // anything else returns false and schedules nothing. Example: slot 2 sets 1 << 2 = 0x4, which
    // meets only the firmware mask 0x54.
    if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) return false;
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reading the variables once keeps every group in this pass on the same vm and click.
    com.allavio.print.ui.vm.PrintSettingViewModel vm = mVm;
    com.allavio.print.ui.activity.PrintSettingActivity.PrintSettingClickProxy click = mClick;
    // 0x50: vm or a full invalidate reads every field again; each field's own bit reads that one.
    if ((dirtyFlags & 0x51L) != 0) {
      androidx.lifecycle.LiveData<Float> vertical = vm == null ? null : vm.getVerticalOffset();
      // With a null vm the LiveData is null, so registering it drops any earlier observer on slot
      // 0 and the label text becomes null.
      updateLiveDataRegistration(0, vertical);
      Float value = vertical == null ? null : vertical.getValue();
      // Example: an offset of 1.5f shows as "1.5", and no value yet shows an empty label.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, value == null ? null : String.valueOf(value));
    }
    if ((dirtyFlags & 0x52L) != 0) {
      androidx.lifecycle.LiveData<Float> horizontal = vm == null ? null : vm.getHorizontalOffset();
      updateLiveDataRegistration(1, horizontal);
      Float value = horizontal == null ? null : horizontal.getValue();
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, value == null ? null : String.valueOf(value));
    }
    // The firmware row shows once the server offered the model's newest firmware.
    if ((dirtyFlags & 0x54L) != 0) {
      androidx.lifecycle.LiveData<com.allavio.print.data.bean.FirmwareInfo> firmware = vm == null ? null : vm.getFirmware();
      updateLiveDataRegistration(2, firmware);
      // Visible only when the LiveData exists and holds a value; otherwise GONE, so the row takes
      // no space.
      this.linearLayout15.setVisibility(firmware != null && firmware.getValue() != null ? View.VISIBLE : View.GONE);
    }
    // Disconnect shows while a printer is connected.
    if ((dirtyFlags & 0x58L) != 0) {
      androidx.lifecycle.LiveData<com.allavio.base.common.DeviceInfo> device = vm == null ? null : vm.getDevice();
      updateLiveDataRegistration(3, device);
      this.mboundView26.setVisibility(device != null && device.getValue() != null ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // With a null proxy each setOnClickListener(null) removes the handler from its view.
      this.ivBack.setOnClickListener(click == null ? null : v -> click.onBackClick());
      this.view3.setOnClickListener(click == null ? null : v -> click.onLabelLearnClick());
      this.textView6.setOnClickListener(click == null ? null : v -> click.savePrintSetting());
      this.mboundView26.setOnClickListener(click == null ? null : v -> click.disConnect());
      this.linearLayout15.setOnClickListener(click == null ? null : v -> click.onUpdateFirmware());
      this.mboundView28.setOnClickListener(click == null ? null : v -> click.verticalOffSetClick());
      this.mboundView30.setOnClickListener(click == null ? null : v -> click.horizontalOffSetClick());
      this.mboundView27.setOnClickListener(click == null ? null : v -> click.onSubVerticalOffSet());
      this.mboundView29.setOnClickListener(click == null ? null : v -> click.onAddVerticalOffSet());
      this.printLbReduceHorizontalOffset.setOnClickListener(click == null ? null : v -> click.onSubHorizontalOffSet());
      this.printLbAddHorizontalOffset.setOnClickListener(click == null ? null : v -> click.onAddHorizontalOffSet());
      // Held down, the offset buttons repeat their step.
      if (click != null) {
        // The repeat listener is a Kotlin function type, so each lambda returns Unit.INSTANCE.
        this.mboundView27.setLongClickRepeatListener(() -> { click.onSubVerticalOffSet(); return kotlin.Unit.INSTANCE; });
        this.mboundView29.setLongClickRepeatListener(() -> { click.onAddVerticalOffSet(); return kotlin.Unit.INSTANCE; });
        this.printLbReduceHorizontalOffset.setLongClickRepeatListener(() -> { click.onSubHorizontalOffSet(); return kotlin.Unit.INSTANCE; });
        this.printLbAddHorizontalOffset.setLongClickRepeatListener(() -> { click.onAddHorizontalOffSet(); return kotlin.Unit.INSTANCE; });
      }
    }
  }
}
