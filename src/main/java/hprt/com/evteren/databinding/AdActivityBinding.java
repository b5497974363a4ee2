/*
 * Gives typed access to the two views of ad_activity, an ImageView and a TextView, assigned once
 * in the constructor. The static inflate methods build the layout, and bind attaches to a view
 * that is already inflated. ViewDataBinding performs both and returns the concrete subclass for
 * this layout. Overloads without a component use DataBindingUtil's default component and forward
 * to the deprecated ones that take it.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class AdActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvSkip;

  protected AdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAd,
      TextView tvSkip) {
    // The base class stores the root and the observed-field count. The subclass passes 0 for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAd = ivAd;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view
    // later.
    return ViewDataBinding.<AdActivityBinding>inflateInternal(inflater, R.layout.ad_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root element gets no layout parameters until the caller adds it
    // to a container.
    return ViewDataBinding.<AdActivityBinding>inflateInternal(inflater, R.layout.ad_activity, null, false, component);
  }

  public static AdActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from ad_activity.
    return (AdActivityBinding)bind(component, view, R.layout.ad_activity);
  }
}
