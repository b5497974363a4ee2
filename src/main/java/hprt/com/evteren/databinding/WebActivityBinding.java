/*
 * Holds typed references to the browser screen's views, five in all. Callers reach them through
 * static factories that inflate the web_activity layout or attach to a view already inflated from
 * it. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated ones. The protected constructor receives the views in a fixed order that the concrete
 * binding must follow. The layout has no bound variable, so no view model is held.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * The in-app browser: toolbar with back and title, and the web page container.
 */
public abstract class WebActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvCenterTitle;

  /**
   * Kept apart from tvCenterTitle, so a screen can pick which title position shows the page's
   * text.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * A LinearLayout that holds the page view, which the screen adds at runtime because the layout
   * declares none.
   */
  @NonNull
  public final LinearLayout webContainer;

  /**
   * This order, back image first, differs from the slot numbers in WebActivityBindingImpl, so each
   * cast there has to be matched by type and name.
   */
  protected WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      Toolbar tbTitle,
      TextView tvCenterTitle,
      TextView tvTitle,
      LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tbTitle = tbTitle;
    this.tvCenterTitle = tvCenterTitle;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters only, since attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding for web_activity, and the result is returned as
    // this type.
    return ViewDataBinding.<WebActivityBinding>inflateInternal(inflater, R.layout.web_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent suits a root passed to setContentView.
    return ViewDataBinding.<WebActivityBinding>inflateInternal(inflater, R.layout.web_activity, null, false, component);
  }

  public static WebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from web_activity.
    return (WebActivityBinding)bind(component, view, R.layout.web_activity);
  }
}
