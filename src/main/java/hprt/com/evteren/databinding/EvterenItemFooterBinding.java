/*
 * Declares the binding for the evteren_item_footer layout, which exposes a single view, vFooter,
 * and has no bindable variables. Both inflate paths reach inflateInternal with the footer layout
 * id, and bind wraps an existing root through ViewDataBinding.bind. The overloads without a
 * component fill in the default component.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class EvterenItemFooterBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View vFooter;

  protected EvterenItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFooter = vFooter;
  }

  @NonNull
  public static EvterenItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvterenItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EvterenItemFooterBinding>inflateInternal(inflater, R.layout.evteren_item_footer, root, attachToRoot, component);
  }

  @NonNull
  public static EvterenItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvterenItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the footer is returned unattached, without parent layout params.
    return ViewDataBinding.<EvterenItemFooterBinding>inflateInternal(inflater, R.layout.evteren_item_footer, null, false, component);
  }

  public static EvterenItemFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvterenItemFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a root inflated from evteren_item_footer; the result is cast to this type.
    return (EvterenItemFooterBinding)bind(component, view, R.layout.evteren_item_footer);
  }
}
