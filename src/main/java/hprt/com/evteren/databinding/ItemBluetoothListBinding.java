/*
 * Declares the view handles of the item_bluetooth_list row plus two bindable slots, a
 * BlueDeviceInfo under m and a Boolean under setWifi. The handles are a container, an image, a
 * TextView named ivConnectStates and a name text. The subclass sets the handles once and
 * implements both setters, each of which triggers its own redraw. The inflate overloads all reach
 * inflateInternal with the same layout id and fall back to DataBindingUtil's default component
 * when none is given, and bind wraps a view already inflated from that layout.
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

public abstract class ItemBluetoothListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout item;

  @NonNull
  public final android.widget.ImageView ivBluetooth;

  /**
   * Typed as a TextView, matching the cast the subclass applies to its slot.
   */
  @NonNull
  public final android.widget.TextView ivConnectStates;

  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected com.allavio.print.data.bean.BlueDeviceInfo mM;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected java.lang.Boolean mSetWifi;

  /**
   * Parameters follow field order, so the subclass maps layout slots onto them out of sequence.
   */
  protected ItemBluetoothListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout item,
      android.widget.ImageView ivBluetooth,
      android.widget.TextView ivConnectStates,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivBluetooth = ivBluetooth;
    this.ivConnectStates = ivConnectStates;
    this.tvName = tvName;
  }

  public abstract void setM(@Nullable com.allavio.print.data.bean.BlueDeviceInfo m);

  @Nullable
  public com.allavio.print.data.bean.BlueDeviceInfo getM() {
    return mM;
  }

  /**
   * Implemented in the subclass, which raises its own dirty bit and notifies under the setWifi id.
   */
  public abstract void setSetWifi(@Nullable java.lang.Boolean setWifi);

  @Nullable
  public java.lang.Boolean getSetWifi() {
    return mSetWifi;
  }

  @NonNull
  public static ItemBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument form does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBluetoothListBinding>inflateInternal(inflater, R.layout.item_bluetooth_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root to a container.
    return ViewDataBinding.<ItemBluetoothListBinding>inflateInternal(inflater, R.layout.item_bluetooth_list, null, false, component);
  }

  public static ItemBluetoothListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBluetoothListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_bluetooth_list.
    return (ItemBluetoothListBinding)bind(component, view, R.layout.item_bluetooth_list);
  }
}
