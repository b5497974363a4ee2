/*
 * Declares view handles for the VIP expansion row layout: its root container, a service name text
 * and a service price text. It also holds the static entry points that build a binding for that
 * layout. Each inflate overload ends in inflateInternal with the same layout id. Overloads that
 * leave out the component or the parent use the default component or a null parent. bind wraps a
 * view that was already inflated instead of creating one. The constructor only stores the views it
 * is handed, and no data variable is declared.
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

public abstract class UserAccountVipExpansionItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServicePrice;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the implementation
   * in this package passes 0.
   */
  protected UserAccountVipExpansionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item,
      TextView tvServiceName,
      TextView tvServicePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tvServiceName = tvServiceName;
    this.tvServicePrice = tvServicePrice;
  }

  @NonNull
  public static UserAccountVipExpansionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the row is added to root; when it is false, root only lends
    // layout parameters, and a null root means neither happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountVipExpansionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserAccountVipExpansionItemBinding>inflateInternal(inflater, R.layout.user_account_vip_expansion_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserAccountVipExpansionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form passes null and false down, so the row is never attached and gets no
    // parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountVipExpansionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserAccountVipExpansionItemBinding>inflateInternal(inflater, R.layout.user_account_vip_expansion_item, null, false, component);
  }

  public static UserAccountVipExpansionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountVipExpansionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of this expansion row layout.
    return (UserAccountVipExpansionItemBinding)bind(component, view, R.layout.user_account_vip_expansion_item);
  }
}
