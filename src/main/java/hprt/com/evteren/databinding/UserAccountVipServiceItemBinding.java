/*
 * Declares view handles for the VIP service row layout: its root container, a service name text
 * and a service price text. It also holds the factory methods for that layout. The inflate
 * overloads fill in the default component or a null parent when those are omitted. Each one calls
 * inflateInternal with the service row layout id. bind attaches a binding to a view that was
 * already inflated. The constructor keeps the three views it is given, and no data variable is
 * declared.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserAccountVipServiceItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServicePrice;

  /**
   * _localFieldCount is the number of observable slots the base class should reserve; the
   * implementation here passes 0.
   */
  protected UserAccountVipServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item,
      TextView tvServiceName,
      TextView tvServicePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tvServiceName = tvServiceName;
    this.tvServicePrice = tvServicePrice;
  }

  @NonNull
  public static UserAccountVipServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, so the adapter or caller is
    // left to add the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountVipServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserAccountVipServiceItemBinding>inflateInternal(inflater, R.layout.user_account_vip_service_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserAccountVipServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the row comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountVipServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserAccountVipServiceItemBinding>inflateInternal(inflater, R.layout.user_account_vip_service_item, null, false, component);
  }

  public static UserAccountVipServiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountVipServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of the service row layout.
    return (UserAccountVipServiceItemBinding)bind(component, view, R.layout.user_account_vip_service_item);
  }
}
