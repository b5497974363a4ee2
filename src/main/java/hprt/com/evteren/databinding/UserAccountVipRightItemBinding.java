/*
 * Declares view handles for the VIP rights row layout: a right's name and two further texts, one
 * for ordinary users and one for members. It also holds the static ways to obtain a binding for
 * that row. Inflate overloads that leave out arguments fill in the default component, or a null
 * parent with no attachment. Each one reaches inflateInternal with the same layout id. bind wraps
 * an existing row view instead of inflating one. The root container is not exposed here, and the
 * layout declares no data variable.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserAccountVipRightItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvRightOrdinary;

  @NonNull
  public final TextView tvRightMember;

  /**
   * The three texts arrive already found and cast by the subclass; this constructor only keeps
   * them.
   */
  protected UserAccountVipRightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRightName,
      TextView tvRightOrdinary,
      TextView tvRightMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRightName = tvRightName;
    this.tvRightOrdinary = tvRightOrdinary;
    this.tvRightMember = tvRightMember;
  }

  @NonNull
  public static UserAccountVipRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root gives layout parameters, and it also becomes the parent
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountVipRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserAccountVipRightItemBinding>inflateInternal(inflater, R.layout.user_account_vip_right_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserAccountVipRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is detached, and the caller must add it to a container later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountVipRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserAccountVipRightItemBinding>inflateInternal(inflater, R.layout.user_account_vip_right_item, null, false, component);
  }

  public static UserAccountVipRightItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountVipRightItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so view must come from the rights row layout.
    return (UserAccountVipRightItemBinding)bind(component, view, R.layout.user_account_vip_right_item);
  }
}
