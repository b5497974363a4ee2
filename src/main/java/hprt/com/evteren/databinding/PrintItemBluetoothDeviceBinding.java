/*
 * Declares the binding type for a Bluetooth device list item. It exposes no view fields and no
 * variables, only factories. The inflate overloads reach inflateInternal with
 * print_item_bluetooth_device, and bind attaches to an already inflated view of that layout.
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

public abstract class PrintItemBluetoothDeviceBinding extends ViewDataBinding {
  /**
   * The parent receives no mapped views, only the component, the root and the local field count.
   */
  protected PrintItemBluetoothDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PrintItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates print_item_bluetooth_device, attaching it to the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<PrintItemBluetoothDeviceBinding>inflateInternal(inflater, R.layout.print_item_bluetooth_device, root, attachToRoot, component);
  }

  @NonNull
  public static PrintItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root view itself.
    return ViewDataBinding.<PrintItemBluetoothDeviceBinding>inflateInternal(inflater, R.layout.print_item_bluetooth_device, null, false, component);
  }

  public static PrintItemBluetoothDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintItemBluetoothDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view's layout before the cast.
    return (PrintItemBluetoothDeviceBinding)bind(component, view, R.layout.print_item_bluetooth_device);
  }
}
