/*
 * Holds the views of the user_account_manage_activity layout together with one bindable view model
 * variable named vm. Each of the eleven public view fields is assigned once in the constructor and
 * never reassigned, so callers can keep references to them for as long as the binding lives.
 * Instances come only from the static inflate and bind methods, which hand the layout id to the
 * data binding library; the library returns a concrete subclass, and that subclass supplies setVm
 * and the rebinding logic.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserAccountManageActivityBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final LinearLayout clOpeAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llOpeNickName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final LinearLayout llOpeIndustry;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final LinearLayout llResetPassword;

  @NonNull
  public final RecyclerView bindThirdLoginRecyclerView;

  /**
   * Backing field for vm, written by the subclass's setVm; it stays null until that call, which is
   * why getVm is marked nullable.
   */
  @Bindable
  protected evteren.mine.ui.account.manage.AccountManageViewModel mVm;

  /**
   * The subclass passes views it has already found in the inflated hierarchy, in this parameter
   * order; _localFieldCount tells the superclass how many observable fields this binding may watch
   * for changes.
   */
  protected UserAccountManageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar tbTitle,
      LinearLayout clOpeAvatar,
      ImageView ivAvatar,
      LinearLayout llOpeNickName,
      TextView tvNickName,
      LinearLayout llAccount,
      TextView tvAccount,
      LinearLayout llOpeIndustry,
      TextView tvIndustry,
      LinearLayout llResetPassword,
      RecyclerView bindThirdLoginRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitle = tbTitle;
    this.clOpeAvatar = clOpeAvatar;
    this.ivAvatar = ivAvatar;
    this.llOpeNickName = llOpeNickName;
    this.tvNickName = tvNickName;
    this.llAccount = llAccount;
    this.tvAccount = tvAccount;
    this.llOpeIndustry = llOpeIndustry;
    this.tvIndustry = tvIndustry;
    this.llResetPassword = llResetPassword;
    this.bindThirdLoginRecyclerView = bindThirdLoginRecyclerView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; passing null clears the
   * stored model.
   */
  public abstract void setVm(@Nullable evteren.mine.ui.account.manage.AccountManageViewModel vm);

  @Nullable
  public evteren.mine.ui.account.manage.AccountManageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static UserAccountManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component; with attachToRoot false, root only
    // supplies layout parameters and the new view is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated because callers pass the component themselves, but it is the single place
    // where the layout id reaches the library for the three-argument form.
    return ViewDataBinding.<UserAccountManageActivityBinding>inflateInternal(inflater, R.layout.user_account_manage_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserAccountManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<UserAccountManageActivityBinding>inflateInternal(inflater, R.layout.user_account_manage_activity, null, false, component);
  }

  public static UserAccountManageActivityBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new
    // hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountManageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (UserAccountManageActivityBinding)bind(component, view, R.layout.user_account_manage_activity);
  }
}
