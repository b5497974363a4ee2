package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import hprt.com.evteren.R;

public abstract class BaseDialogNotifyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView baseTvDialogTitle;

  /**
   * The acknowledgement text, taken by the subclass from slot 3 (id base_tv_i_know).
   */
  @NonNull
  public final android.widget.TextView baseTvIKnow;

  @NonNull
  public final android.widget.TextView baseTvNotifyContent;

  protected BaseDialogNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView baseTvDialogTitle,
      android.widget.TextView baseTvIKnow,
      android.widget.TextView baseTvNotifyContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTvDialogTitle = baseTvDialogTitle;
    this.baseTvIKnow = baseTvIKnow;
    this.baseTvNotifyContent = baseTvNotifyContent;
  }

  /**
   * attachToRoot true adds the tree to root. With false, root only lends layout parameters.
   */
  @NonNull
  public static BaseDialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogNotifyBinding>inflateInternal(inflater, R.layout.base_dialog_notify, root, attachToRoot, component);
  }

  /**
   * The result has no parent until the caller adds it.
   */
  @NonNull
  public static BaseDialogNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogNotifyBinding>inflateInternal(inflater, R.layout.base_dialog_notify, null, false, component);
  }

  /**
   * The view must be inflated from base_dialog_notify, because that id selects the binding.
   */
  public static BaseDialogNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogNotifyBinding)bind(component, view, R.layout.base_dialog_notify);
  }
}
