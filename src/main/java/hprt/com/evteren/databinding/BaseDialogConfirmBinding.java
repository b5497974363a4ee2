/*
 * Exposes the base_dialog_confirm layout's title, message, cancel and confirm text views as final
 * fields that callers read after inflation. Each static factory ends in one of two ViewDataBinding
 * entry points: inflateInternal builds a new view tree and bind wraps an existing one. Both are
 * keyed by R.layout.base_dialog_confirm, so the library can choose the concrete subclass.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so both
 * routes behave the same.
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

public abstract class BaseDialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView baseTvCancel;

  @NonNull
  public final android.widget.TextView baseTvConfirm;

  @NonNull
  public final android.widget.TextView baseTvDialogTipMsg;

  @NonNull
  public final android.widget.TextView baseTvDialogTitle;

  /**
   * The subclass passes views it has already found in the tree. The four TextView parameters must
   * arrive in this order, since each is assigned to the field in the same position.
   */
  protected BaseDialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView baseTvCancel,
      android.widget.TextView baseTvConfirm,
      android.widget.TextView baseTvDialogTipMsg,
      android.widget.TextView baseTvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTvCancel = baseTvCancel;
    this.baseTvConfirm = baseTvConfirm;
    this.baseTvDialogTipMsg = baseTvDialogTipMsg;
    this.baseTvDialogTitle = baseTvDialogTitle;
  }

  @NonNull
  public static BaseDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a null root with attachToRoot false yields a detached tree that the caller must add
    // to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogConfirmBinding>inflateInternal(inflater, R.layout.base_dialog_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogConfirmBinding>inflateInternal(inflater, R.layout.base_dialog_confirm, null, false, component);
  }

  public static BaseDialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogConfirmBinding)bind(component, view, R.layout.base_dialog_confirm);
  }
}
