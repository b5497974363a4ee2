/*
 * Declares the typed handle for the print_activity_connect layout. It exposes no view fields, only
 * the root that the base class already holds. Its static factories inflate the layout or wrap an
 * existing root view, and they all route through ViewDataBinding, which builds the concrete
 * subclass. The overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class PrintActivityConnectBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the binding exposes no ids from this layout.
   */
  protected PrintActivityConnectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree is
   * also added under root.
   */
  @NonNull
  public static PrintActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.print_activity_connect and returns the binding for its root, cast to this
    // type.
    return ViewDataBinding.<PrintActivityConnectBinding>inflateInternal(inflater, R.layout.print_activity_connect, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view's own layout parameters from the layout file are not
    // applied to any container.
    return ViewDataBinding.<PrintActivityConnectBinding>inflateInternal(inflater, R.layout.print_activity_connect, null, false, component);
  }

  /**
   * Expects a view that is the root of print_activity_connect; the cast below depends on that.
   */
  public static PrintActivityConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintActivityConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintActivityConnectBinding)bind(component, view, R.layout.print_activity_connect);
  }
}
