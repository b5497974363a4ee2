/*
 * Gives typed access to the views of base_dialog_app_share: a RecyclerView and a TextView, both
 * final and set in the constructor. The static inflate methods create instances, and bind attaches
 * to an existing view. ViewDataBinding does the work in both cases and returns the concrete
 * subclass for this layout. The short overloads fill in DataBindingUtil's default component and
 * call the deprecated ones that accept it.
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

public abstract class BaseDialogAppShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvCancel;

  protected BaseDialogAppShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvShare,
      TextView tvCancel) {
    // The two view fields are assigned only after the base constructor has stored the root and the
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShare = rvShare;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static BaseDialogAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout parameters and the caller adds the
    // view later.
    return ViewDataBinding.<BaseDialogAppShareBinding>inflateInternal(inflater, R.layout.base_dialog_app_share, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogAppShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogAppShareBinding>inflateInternal(inflater, R.layout.base_dialog_app_share, null, false, component);
  }

  public static BaseDialogAppShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogAppShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view came from base_dialog_app_share, since the returned binding is cast to this
    // type.
    return (BaseDialogAppShareBinding)bind(component, view, R.layout.base_dialog_app_share);
  }
}
