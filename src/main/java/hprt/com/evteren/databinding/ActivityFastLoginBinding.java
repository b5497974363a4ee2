/*
 * Exposes two views of activity_fast_login as final fields and offers static factories that
 * inflate that layout or wrap a root already inflated from it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with the layout id, and the non-deprecated ones supply
 * DataBindingUtil's default component. ActivityFastLoginBindingImpl fills the fields through the
 * protected constructor.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class ActivityFastLoginBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarLine;

  @NonNull
  public final ImageView ivBack;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The two views arrive
   * already cast from the inflated tree and are stored once, never reassigned.
   */
  protected ActivityFastLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarLine,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarLine = statusBarLine;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has an effect when root is non-null; with a null root nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFastLoginBinding>inflateInternal(inflater, R.layout.activity_fast_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater cannot resolve the root's XML layout attributes until the view
    // is added to a parent.
    return ViewDataBinding.<ActivityFastLoginBinding>inflateInternal(inflater, R.layout.activity_fast_login, null, false, component);
  }

  public static ActivityFastLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFastLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_fast_login, because the cast trusts the
    // binding that this layout id maps to.
    return (ActivityFastLoginBinding)bind(component, view, R.layout.activity_fast_login);
  }
}
