/*
 * Abstract data-binding base for the dialog_device_details layout. It exposes its header bar,
 * scroll container, setting sections, four RecyclerViews, status and address views, and reconnect
 * and remove buttons. It also holds three bindable variables: a DeviceInfo, a
 * LocalConnectDeviceInfo and a DeviceDetailsDialog.ClickProxy. The getters only return the
 * protected fields. The setters are abstract, so storing values and requesting a rebind are left
 * to the concrete binding. Instances come from the static factories, which pass the layout id to
 * ViewDataBinding.inflateInternal or bind. Non-deprecated overloads fill in the default component.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.lib.mvvm.widget.DampingReboundNestedScrollView;
import com.evbelor.lib.mvvm.widget.DrawableTextView;
import com.allavio.base.common.DeviceInfo;
import com.allavio.base.ui.widget.KHeaderBar;
import com.allavio.print.ui.widget.DeviceDetailsDialog;
import com.allavio.provider.data.database.LocalConnectDeviceInfo;

import hprt.com.evteren.R;

public abstract class DialogDeviceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final KHeaderBar KHeaderBar3;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * The scroll container for the dialog body, typed as DampingReboundNestedScrollView.
   */
  @NonNull
  public final DampingReboundNestedScrollView dampingReboundNestedScrollView;

  /**
   * Declared as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView ivDisconnect;

  @NonNull
  public final LinearLayout linearLayout25;

  @NonNull
  public final LinearLayout linearLayout28;

  @NonNull
  public final LinearLayout llBaseParameterSettings;

  @NonNull
  public final LinearLayout llConsumablesSetting;

  @NonNull
  public final LinearLayout llOtherSetting;

  /**
   * The four RecyclerViews are exposed without adapters; whoever uses the binding must attach
   * them.
   */
  @NonNull
  public final RecyclerView rvConsumablesSetting;

  @NonNull
  public final RecyclerView rvOtherSetting;

  @NonNull
  public final RecyclerView rvPrinterInfo;

  @NonNull
  public final RecyclerView rvPrinterParameter;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBaseParameterSettings;

  /**
   * Both action views are AppCompatButton instances, so click listeners and enabled state are set
   * on them directly.
   */
  @NonNull
  public final AppCompatButton tvReconnect;

  @NonNull
  public final AppCompatButton tvRemoveDevice;

  /**
   * Typed as DrawableTextView from the mvvm widget library.
   */
  @NonNull
  public final DrawableTextView tvStatus;

  /**
   * The device shown in the dialog; null until setDevice stores a value.
   */
  @Bindable
  protected DeviceInfo mDevice;

  /**
   * The saved connection record; its layout expressions see null until setLocalDeviceInfo is
   * called.
   */
  @Bindable
  protected LocalConnectDeviceInfo mLocalDeviceInfo;

  /**
   * Click handler object that layout expressions can call. Click bindings that go through it stay
   * inactive while it is null.
   */
  @Bindable
  protected DeviceDetailsDialog.ClickProxy mClick;

  /**
   * The parameter order here must match the order in which the concrete binding casts and passes
   * its mapped views. A mismatch would put views in the wrong fields or fail the casts.
   */
  protected DialogDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KHeaderBar KHeaderBar3, AppCompatImageView appCompatImageView3, ConstraintLayout clImage,
      ConstraintLayout constraintLayout4, DampingReboundNestedScrollView dampingReboundNestedScrollView,
      TextView ivDisconnect, LinearLayout linearLayout25, LinearLayout linearLayout28,
      LinearLayout llBaseParameterSettings, LinearLayout llConsumablesSetting,
      LinearLayout llOtherSetting, RecyclerView rvConsumablesSetting, RecyclerView rvOtherSetting,
      RecyclerView rvPrinterInfo, RecyclerView rvPrinterParameter, TextView textView7, View topDivider,
      TextView tvAddress, TextView tvBaseParameterSettings, AppCompatButton tvReconnect,
      AppCompatButton tvRemoveDevice, DrawableTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KHeaderBar3 = KHeaderBar3;
    this.appCompatImageView3 = appCompatImageView3;
    this.clImage = clImage;
    this.constraintLayout4 = constraintLayout4;
    this.dampingReboundNestedScrollView = dampingReboundNestedScrollView;
    this.ivDisconnect = ivDisconnect;
    this.linearLayout25 = linearLayout25;
    this.linearLayout28 = linearLayout28;
    this.llBaseParameterSettings = llBaseParameterSettings;
    this.llConsumablesSetting = llConsumablesSetting;
    this.llOtherSetting = llOtherSetting;
    this.rvConsumablesSetting = rvConsumablesSetting;
    this.rvOtherSetting = rvOtherSetting;
    this.rvPrinterInfo = rvPrinterInfo;
    this.rvPrinterParameter = rvPrinterParameter;
    this.textView7 = textView7;
    this.topDivider = topDivider;
    this.tvAddress = tvAddress;
    this.tvBaseParameterSettings = tvBaseParameterSettings;
    this.tvReconnect = tvReconnect;
    this.tvRemoveDevice = tvRemoveDevice;
    this.tvStatus = tvStatus;
  }

  @Nullable
  public DeviceInfo getDevice() {
    // Returns the last stored value, or null before setDevice.
    return mDevice;
  }

  /**
   * The concrete binding assigns mDevice here, so getDevice reflects this call.
   */
  public abstract void setDevice(@Nullable DeviceInfo device);

  @Nullable
  public LocalConnectDeviceInfo getLocalDeviceInfo() {
    return mLocalDeviceInfo;
  }

  public abstract void setLocalDeviceInfo(@Nullable LocalConnectDeviceInfo localDeviceInfo);

  @Nullable
  public DeviceDetailsDialog.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Setting a new proxy replaces the one that click expressions in the layout use.
   */
  public abstract void setClick(@Nullable DeviceDetailsDialog.ClickProxy click);

  @NonNull
  public static DialogDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. The binding's root is still the
    // layout's own top view.
    return ViewDataBinding.<DialogDeviceDetailsBinding>inflateInternal(inflater, R.layout.dialog_device_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must place the root, for example as dialog content.
    return ViewDataBinding.<DialogDeviceDetailsBinding>inflateInternal(inflater, R.layout.dialog_device_details, null, false, component);
  }

  public static DialogDeviceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogDeviceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The concrete class is chosen by the library from the layout id and cast to this base type.
    return (DialogDeviceDetailsBinding)bind(component, view, R.layout.dialog_device_details);
  }
}
