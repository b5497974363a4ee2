/*
 * Exposes the fourteen views of the dialog_set_wifi layout: a header bar, network-name and
 * password EditTexts, icons, a RecyclerView list, a StatusLayout and several text views. It also
 * provides static factories that inflate the layout or bind an existing root. All factories go
 * through ViewDataBinding.inflateInternal or bind with R.layout.dialog_set_wifi, with
 * DataBindingUtil.getDefaultComponent() filling in when no component is passed. The class declares
 * no bindable variables, so reading the two input fields, filling the list and handling clicks are
 * all done by the code that holds the binding.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class DialogSetWifiBinding extends ViewDataBinding {
  /**
   * The field name matches the R.id.KHeaderBar5 id that the concrete binding maps to slot 1.
   */
  @NonNull
  public final com.allavio.base.ui.widget.KHeaderBar KHeaderBar5;

  @NonNull
  public final android.widget.ImageView ivBluetoothRefresh;

  @NonNull
  public final android.widget.ImageView ivCloseTip;

  @NonNull
  public final android.widget.ImageView ivConnectHelp;

  @NonNull
  public final android.widget.ImageView ivScanPrinter;

  @NonNull
  public final android.widget.LinearLayout llAddPrinterTip;

  @NonNull
  public final android.widget.RelativeLayout rlHowToSetWifi;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBluetoothList;

  /**
   * StatusLayout from the project's own MVVM widget package. This class never changes its state.
   */
  @NonNull
  public final com.evbelor.lib.mvvm.widget.StatusLayout statusLayout;

  @NonNull
  public final android.widget.TextView tvConnectFoundDevice;

  @NonNull
  public final android.widget.TextView tvGetWifiInfo;

  @NonNull
  public final android.widget.TextView tvMore;

  /**
   * Despite the tv prefix, this is an EditText. Typed input is read through getText(), not set by
   * this binding.
   */
  @NonNull
  public final android.widget.EditText tvWifiName;

  /**
   * Also an EditText. This class applies no input type or masking, so any such setting lives in
   * the layout or the caller.
   */
  @NonNull
  public final android.widget.EditText tvWifiPassword;

  /**
   * Parameters follow alphabetical field order, not layout order. The concrete binding therefore
   * reads its array out of sequence, for example ivBluetoothRefresh from slot 11 as the second
   * argument.
   */
  protected DialogSetWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.allavio.base.ui.widget.KHeaderBar KHeaderBar5,
      android.widget.ImageView ivBluetoothRefresh,
      android.widget.ImageView ivCloseTip,
      android.widget.ImageView ivConnectHelp,
      android.widget.ImageView ivScanPrinter,
      android.widget.LinearLayout llAddPrinterTip,
      android.widget.RelativeLayout rlHowToSetWifi,
      androidx.recyclerview.widget.RecyclerView rvBluetoothList,
      com.evbelor.lib.mvvm.widget.StatusLayout statusLayout,
      android.widget.TextView tvConnectFoundDevice,
      android.widget.TextView tvGetWifiInfo,
      android.widget.TextView tvMore,
      android.widget.EditText tvWifiName,
      android.widget.EditText tvWifiPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KHeaderBar5 = KHeaderBar5;
    this.ivBluetoothRefresh = ivBluetoothRefresh;
    this.ivCloseTip = ivCloseTip;
    this.ivConnectHelp = ivConnectHelp;
    this.ivScanPrinter = ivScanPrinter;
    this.llAddPrinterTip = llAddPrinterTip;
    this.rlHowToSetWifi = rlHowToSetWifi;
    this.rvBluetoothList = rvBluetoothList;
    this.statusLayout = statusLayout;
    this.tvConnectFoundDevice = tvConnectFoundDevice;
    this.tvGetWifiInfo = tvGetWifiInfo;
    this.tvMore = tvMore;
    this.tvWifiName = tvWifiName;
    this.tvWifiPassword = tvWifiPassword;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogSetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that forwards a caller-chosen component to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static DialogSetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetWifiBinding>inflateInternal(inflater, R.layout.dialog_set_wifi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogSetWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSetWifiBinding>inflateInternal(inflater, R.layout.dialog_set_wifi, null, false, component);
  }

  /**
   * Wraps a root view already inflated from dialog_set_wifi, using the default component.
   */
  public static DialogSetWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to this layout.
    return (DialogSetWifiBinding)bind(component, view, R.layout.dialog_set_wifi);
  }
}
