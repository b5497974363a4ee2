/*
 * Holds the three views of the user_account_manage_item_third_login_bind item layout and its
 * bindable item variable m. The constructor sets each view field once, and a concrete subclass
 * implements setM and copies the item into the views. Instances are built through the static
 * inflate methods, which pass the layout id to the data binding library, or through bind for a
 * view that already exists.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserAccountManageItemThirdLoginBindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThirdIcon;

  @NonNull
  public final TextView tvThirdName;

  @NonNull
  public final TextView tvBind;

  /**
   * Null until setM is called; getM returns it unchanged.
   */
  @Bindable
  protected evteren.mine.data.bean.ThirdLoginItem mM;

  /**
   * The subclass passes the icon view, name view and bind-state view in this order after locating
   * them in the inflated row.
   */
  protected UserAccountManageItemThirdLoginBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThirdIcon,
      TextView tvThirdName,
      TextView tvBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThirdIcon = ivThirdIcon;
    this.tvThirdName = tvThirdName;
    this.tvBind = tvBind;
  }

  /**
   * Implementations store the item and schedule a rebind, so the views change only when the
   * library later runs the pending bindings.
   */
  public abstract void setM(@Nullable evteren.mine.data.bean.ThirdLoginItem m);

  @Nullable
  public evteren.mine.data.bean.ThirdLoginItem getM() {
    return mM;
  }

  @NonNull
  public static UserAccountManageItemThirdLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountManageItemThirdLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless form below, with the same layout id.
    return ViewDataBinding.<UserAccountManageItemThirdLoginBindBinding>inflateInternal(inflater, R.layout.user_account_manage_item_third_login_bind, root, attachToRoot, component);
  }

  @NonNull
  public static UserAccountManageItemThirdLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountManageItemThirdLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no layout parameters from a container.
    return ViewDataBinding.<UserAccountManageItemThirdLoginBindBinding>inflateInternal(inflater, R.layout.user_account_manage_item_third_login_bind, null, false, component);
  }

  public static UserAccountManageItemThirdLoginBindBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountManageItemThirdLoginBindBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserAccountManageItemThirdLoginBindBinding)bind(component, view, R.layout.user_account_manage_item_third_login_bind);
  }
}
