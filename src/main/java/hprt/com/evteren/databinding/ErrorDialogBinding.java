/*
 * Holds the three TextViews of error_dialog (cancel, content and copy) as final fields and
 * provides the ways to obtain the binding for that layout. inflate builds a new tree from the
 * layout, and bind wraps a tree that is already inflated. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent(). No variables are declared, so a subclass
 * only supplies the views.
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

public abstract class ErrorDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvCopy;

  /**
   * A subclass passes the views in this parameter order; swapping two TextViews would still
   * compile but attach each field to the wrong view.
   */
  protected ErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvContent,
      android.widget.TextView tvCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorDialogBinding>inflateInternal(inflater, R.layout.error_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving attachment of the root to the
    // caller.
    return ViewDataBinding.<ErrorDialogBinding>inflateInternal(inflater, R.layout.error_dialog, null, false, component);
  }

  public static ErrorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from error_dialog.
    return (ErrorDialogBinding)bind(component, view, R.layout.error_dialog);
  }
}
