/*
 * Gives typed access to the views of base_dialog_circel_progress_loading: a ProgressBar and a
 * TextView, set once in the constructor. The static inflate methods build the layout, and bind
 * attaches to a view that already exists. ViewDataBinding handles both and returns the concrete
 * subclass for this layout. Overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads that take one.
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

public abstract class BaseDialogCircelProgressLoadingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar basePbLoading;

  @NonNull
  public final android.widget.TextView baseTvLoadingText;

  protected BaseDialogCircelProgressLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar basePbLoading,
      android.widget.TextView baseTvLoadingText) {
    // The base constructor records the root and the observed-field count before the view fields
    // are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.basePbLoading = basePbLoading;
    this.baseTvLoadingText = baseTvLoadingText;
  }

  @NonNull
  public static BaseDialogCircelProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogCircelProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root. False uses root only for layout parameters, and a
    // null root supplies none.
    return ViewDataBinding.<BaseDialogCircelProgressLoadingBinding>inflateInternal(inflater, R.layout.base_dialog_circel_progress_loading, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogCircelProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogCircelProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<BaseDialogCircelProgressLoadingBinding>inflateInternal(inflater, R.layout.base_dialog_circel_progress_loading, null, false, component);
  }

  public static BaseDialogCircelProgressLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogCircelProgressLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from base_dialog_circel_progress_loading.
    return (BaseDialogCircelProgressLoadingBinding)bind(component, view, R.layout.base_dialog_circel_progress_loading);
  }
}
