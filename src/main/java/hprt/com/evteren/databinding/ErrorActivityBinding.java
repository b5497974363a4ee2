/*
 * Exposes the three TextViews of error_activity as final fields and creates or attaches the
 * binding for that layout. The inflate overloads build a new tree, and the bind overloads wrap a
 * tree that already exists. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the one that takes it. The layout has no bindable
 * variables, so a subclass only has to supply the views.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import hprt.com.evteren.R;

public abstract class ErrorActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDetail;

  @NonNull
  public final android.widget.TextView tvRestart;

  @NonNull
  public final android.widget.TextView tvUpload;

  /**
   * The views arrive as detail, restart, upload, and a subclass must pass them in that order;
   * since all three are TextViews, a swap would still compile but tie each field to the wrong
   * view.
   */
  protected ErrorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDetail,
      android.widget.TextView tvRestart,
      android.widget.TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetail = tvDetail;
    this.tvRestart = tvRestart;
    this.tvUpload = tvUpload;
  }

  @NonNull
  public static ErrorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorActivityBinding>inflateInternal(inflater, R.layout.error_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so attaching the root is left to the caller.
    return ViewDataBinding.<ErrorActivityBinding>inflateInternal(inflater, R.layout.error_activity, null, false, component);
  }

  public static ErrorActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from error_activity.
    return (ErrorActivityBinding)bind(component, view, R.layout.error_activity);
  }
}
