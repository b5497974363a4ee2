/*
 * Gives typed access to the views of the activity_vip_exchange layout: a Toolbar, an EditText and
 * a TextView, each assigned once in the constructor. Callers get an instance in one of two ways.
 * The static inflate methods build the layout, and bind wraps a view that is already inflated.
 * Both routes go through ViewDataBinding, which creates the concrete subclass for this layout.
 * Overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads that take one.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class ActivityVipExchangeBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvExchange;

  protected ActivityVipExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar tbTitle,
      EditText etCode,
      TextView tvExchange) {
    // The base constructor stores the root and the count of observed fields before the view fields
    // are filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitle = tbTitle;
    this.etCode = etCode;
    this.tvExchange = tvExchange;
  }

  @NonNull
  public static ActivityVipExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout is added to root. With false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ActivityVipExchangeBinding>inflateInternal(inflater, R.layout.activity_vip_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout parameters declared on the layout's root element are not applied
    // until the caller adds the view to a container.
    return ViewDataBinding.<ActivityVipExchangeBinding>inflateInternal(inflater, R.layout.activity_vip_exchange, null, false, component);
  }

  public static ActivityVipExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_vip_exchange.
    return (ActivityVipExchangeBinding)bind(component, view, R.layout.activity_vip_exchange);
  }
}
