/*
 * Gives typed access to the views of the print_item_connected_device layout and to one bindable
 * LocalConnectDeviceInfo value that a concrete subclass pushes into them. Callers get an instance
 * through inflate, which builds the view tree from R.layout.print_item_connected_device, or
 * through bind, which wraps a tree already built from it. Both paths go through ViewDataBinding,
 * which finds the views and passes them to the constructor, where they are kept in public final
 * fields. setM is abstract, so storing the value and refreshing the views happen in the subclass;
 * getM only reads the field back.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.provider.data.database.LocalConnectDeviceInfo;
import com.evbelor.lib.mvvm.widget.DrawableTextView;

import hprt.com.evteren.R;

public abstract class PrintItemConnectedDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final AppCompatImageView ivConnectState;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final DrawableTextView tvMAC;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final DrawableTextView tvStatus;

  @Bindable
  protected LocalConnectDeviceInfo mM;

  /**
   * Each view is stored once and never replaced, so the fields stay valid for the whole life of
   * the binding. _localFieldCount tells ViewDataBinding how many observable fields it must track
   * for change events.
   */
  protected PrintItemConnectedDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView3,
      ConstraintLayout clImage,
      ConstraintLayout item,
      AppCompatImageView ivConnectState,
      LinearLayout llMore,
      TextView textView27,
      DrawableTextView tvMAC,
      TextView tvName,
      DrawableTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView3 = appCompatImageView3;
    this.clImage = clImage;
    this.item = item;
    this.ivConnectState = ivConnectState;
    this.llMore = llMore;
    this.textView27 = textView27;
    this.tvMAC = tvMAC;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  public abstract void setM(@Nullable LocalConnectDeviceInfo m);

  @Nullable
  public LocalConnectDeviceInfo getM() {
    return mM;
  }

  @NonNull
  public static PrintItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so any component set through
    // DataBindingUtil.setDefaultComponent also applies to items inflated this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintItemConnectedDeviceBinding>inflateInternal(inflater, R.layout.print_item_connected_device, root, attachToRoot, component);
  }

  @NonNull
  public static PrintItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and its layout params
    // are not resolved against any container.
    return ViewDataBinding.<PrintItemConnectedDeviceBinding>inflateInternal(inflater, R.layout.print_item_connected_device, null, false, component);
  }

  public static PrintItemConnectedDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintItemConnectedDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree built from print_item_connected_device; the cast is only
    // valid for a binding of that layout.
    return (PrintItemConnectedDeviceBinding)bind(component, view, R.layout.print_item_connected_device);
  }
}
