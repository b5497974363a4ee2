/*
 * Gives typed access to base_dialog_item_k_alert_view, an item holding an operation icon ImageView
 * and a name TextView. Instances come from the static inflate overloads or from bind on a root
 * already inflated from that layout. Each overload without a component forwards to its sibling
 * with DataBindingUtil.getDefaultComponent(). The subclass casts the two located views and passes
 * them to the protected constructor, where each is assigned once.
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

public abstract class BaseDialogItemKAlertViewBinding extends ViewDataBinding {
  /**
   * The icon, filled by the subclass from the view with id base_iv_operation_icon.
   */
  @NonNull
  public final android.widget.ImageView baseIvOperationIcon;

  @NonNull
  public final android.widget.TextView baseTvOperationName;

  /**
   * The two views have distinct types, so a wrong argument order does not compile. The count is 0
   * because no fields are observed.
   */
  protected BaseDialogItemKAlertViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView baseIvOperationIcon,
      android.widget.TextView baseTvOperationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseIvOperationIcon = baseIvOperationIcon;
    this.baseTvOperationName = baseTvOperationName;
  }

  /**
   * attachToRoot true adds the item to root. With false, root only gives layout parameters, such
   * as the width inside a grid parent.
   */
  @NonNull
  public static BaseDialogItemKAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogItemKAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogItemKAlertViewBinding>inflateInternal(inflater, R.layout.base_dialog_item_k_alert_view, root, attachToRoot, component);
  }

  /**
   * The returned root has no parent; the caller adds it to a container.
   */
  @NonNull
  public static BaseDialogItemKAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogItemKAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogItemKAlertViewBinding>inflateInternal(inflater, R.layout.base_dialog_item_k_alert_view, null, false, component);
  }

  /**
   * The view must be inflated from base_dialog_item_k_alert_view, because that id selects the
   * binding.
   */
  public static BaseDialogItemKAlertViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogItemKAlertViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogItemKAlertViewBinding)bind(component, view, R.layout.base_dialog_item_k_alert_view);
  }
}
