/*
 * Holds six views of user_account_vip_acitivity: a toolbar, a state text, two recycler views and
 * two more text views. It declares no bindable variable, so it has no setter, and a rebind has no
 * model to copy into the views. Instances come from the static inflate and bind methods, which
 * pass the layout id to the data binding library and get back the concrete subclass.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserAccountVipAcitivityBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvVipState;

  @NonNull
  public final RecyclerView rvVipService;

  @NonNull
  public final RecyclerView rvVipRight;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvExchange;

  /**
   * The subclass passes the located views in this order; each field is assigned once here.
   */
  protected UserAccountVipAcitivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar tbTitle,
      TextView tvVipState,
      RecyclerView rvVipService,
      RecyclerView rvVipRight,
      TextView tvBuy,
      TextView tvExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitle = tbTitle;
    this.tvVipState = tvVipState;
    this.rvVipService = rvVipService;
    this.rvVipRight = rvVipRight;
    this.tvBuy = tvBuy;
    this.tvExchange = tvExchange;
  }

  @NonNull
  public static UserAccountVipAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountVipAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload with a parent reaches the library here with the same layout id.
    return ViewDataBinding.<UserAccountVipAcitivityBinding>inflateInternal(inflater, R.layout.user_account_vip_acitivity, root, attachToRoot, component);
  }

  @NonNull
  public static UserAccountVipAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountVipAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached.
    return ViewDataBinding.<UserAccountVipAcitivityBinding>inflateInternal(inflater, R.layout.user_account_vip_acitivity, null, false, component);
  }

  public static UserAccountVipAcitivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountVipAcitivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds, and the result is cast to this type.
    return (UserAccountVipAcitivityBinding)bind(component, view, R.layout.user_account_vip_acitivity);
  }
}
