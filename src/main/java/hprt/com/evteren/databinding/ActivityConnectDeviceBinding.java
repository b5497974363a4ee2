/*
 * Binding class for the connect-device layout, exposing a title TextView, back and more
 * ImageViews, a MagicIndicator, a ViewPager and a plain View named view6. All inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.activity_connect_device, and the bind
 * overloads end in ViewDataBinding.bind for the same layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityConnectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView centerTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator printIndicatorConnectionMethod;

  @NonNull
  public final androidx.viewpager.widget.ViewPager printVpConnection;

  @NonNull
  public final android.view.View view6;

  /**
   * The six views are taken in this order and stored in final fields. A subclass must therefore
   * pass them in this order, and they cannot be replaced later.
   */
  protected ActivityConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView centerTitle,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivMore,
      net.lucode.hackware.magicindicator.MagicIndicator printIndicatorConnectionMethod,
      androidx.viewpager.widget.ViewPager printVpConnection,
      android.view.View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTitle = centerTitle;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.printIndicatorConnectionMethod = printIndicatorConnectionMethod;
    this.printVpConnection = printVpConnection;
    this.view6 = view6;
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the view is added to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityConnectDeviceBinding>inflateInternal(inflater, R.layout.activity_connect_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view gets no layout params from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityConnectDeviceBinding>inflateInternal(inflater, R.layout.activity_connect_device, null, false, component);
  }

  public static ActivityConnectDeviceBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConnectDeviceBinding)bind(component, view, R.layout.activity_connect_device);
  }
}
