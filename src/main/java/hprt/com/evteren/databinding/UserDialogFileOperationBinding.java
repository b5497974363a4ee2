/*
 * Holds typed references to the five views of the file operation dialog layout: a title, a folder
 * list and a button row with cancel and confirm. Static inflate and bind methods create the
 * binding. Overloads without a component pass DataBindingUtil's default component to deprecated
 * versions that call inflateInternal or bind with R.layout.user_dialog_file_operation. The layout
 * declares no variables, so there are no setters or getters.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserDialogFileOperationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * _localFieldCount reserves observed-value slots in the base class; the Impl passes 0, as
   * nothing is observed.
   */
  protected UserDialogFileOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      RecyclerView rvFolder,
      LinearLayout llButtons,
      TextView tvCancel,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.rvFolder = rvFolder;
    this.llButtons = llButtons;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static UserDialogFileOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false takes only layout parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogFileOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated for the explicit component; the plain overloads supply the default one.
    return ViewDataBinding.<UserDialogFileOperationBinding>inflateInternal(inflater, R.layout.user_dialog_file_operation, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogFileOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogFileOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserDialogFileOperationBinding>inflateInternal(inflater, R.layout.user_dialog_file_operation, null, false, component);
  }

  public static UserDialogFileOperationBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDialogFileOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID picks the binding class, so the view should come from
    // user_dialog_file_operation.
    return (UserDialogFileOperationBinding)bind(component, view, R.layout.user_dialog_file_operation);
  }
}
