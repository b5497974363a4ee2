/*
 * Holds typed references to three views of the fragment_bluetooth layout: an add-device button, a
 * status view and a recycler view of connected devices. Callers get an instance in one of two
 * ways: they inflate the layout with an inflate overload, or they wrap an already inflated view
 * with bind. Every path ends in ViewDataBinding with R.layout.fragment_bluetooth, which produces
 * the concrete subclass. The overloads without a component argument only fill in DataBindingUtil's
 * default component and delegate. Each view field is final and set once in the constructor, so it
 * names the same view for the binding's whole life.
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

public abstract class FragmentBluetoothBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btAddDevice;

  @NonNull
  public final com.evbelor.lib.mvvm.widget.StatusLayout hlStatusHint;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvConnectedDevice;

  /**
   * Reached only through a subclass that has already found these views; _localFieldCount is the
   * number of observable fields ViewDataBinding should track for that subclass.
   */
  protected FragmentBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btAddDevice,
      com.evbelor.lib.mvvm.widget.StatusLayout hlStatusHint,
      androidx.recyclerview.widget.RecyclerView rvConnectedDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddDevice = btAddDevice;
    this.hlStatusHint = hlStatusHint;
    this.rvConnectedDevice = rvConnectedDevice;
  }

  @NonNull
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends the inflated view its layout params, and attachToRoot true also adds
    // the view to that root, as LayoutInflater does.
    return ViewDataBinding.<FragmentBluetoothBinding>inflateInternal(inflater, R.layout.fragment_bluetooth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root receives no layout params from a container and is attached
    // nowhere, so the caller must add it itself.
    return ViewDataBinding.<FragmentBluetoothBinding>inflateInternal(inflater, R.layout.fragment_bluetooth, null, false, component);
  }

  public static FragmentBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBluetoothBinding)bind(component, view, R.layout.fragment_bluetooth);
  }
}
