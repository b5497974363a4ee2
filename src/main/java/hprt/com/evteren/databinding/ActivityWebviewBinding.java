/*
 * Exposes the title TextView and the WebView of activity_webview and holds the WebViewViewModel
 * bound to them. The model sits in a protected @Bindable field. getVm reads it here, while the
 * abstract setVm is left to the subclass, which also marks the binding dirty. The static inflate
 * and bind methods create or attach the binding through ViewDataBinding. The component-free
 * overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.allavio.web.ui.activity.WebViewViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * A plain web page with its title.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Null until a model is set. The subclass reads it in executeBindings to fill both views.
   */
  @Bindable
  protected WebViewViewModel mVm;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * The subclass in activity_webview's Impl stores the model, sets its dirty bit and requests a
   * rebind, so the views show it on the next pass.
   */
  public abstract void setVm(@Nullable WebViewViewModel vm);

  @Nullable
  public WebViewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether the inflated layout joins root or only takes layout parameters
    // from it.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_webview, as the result is cast to this type.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
