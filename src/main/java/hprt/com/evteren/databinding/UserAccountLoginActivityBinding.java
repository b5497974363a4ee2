/*
 * Declares the typed handle for the login layout. It holds twenty views by id, a bindable
 * view-model slot, and factories that inflate the layout or attach to an existing view. The
 * factories pass this layout's resource id to the data-binding runtime, which builds the concrete
 * implementation. That implementation fills the fields through the constructor, keeps the model in
 * mVm through setVm and, on each rebind, toggles the password and code rows from the model's flag.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserAccountLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etAccount;

  /**
   * Row the implementation shows when the model's code-login flag is not true and hides otherwise.
   */
  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final EditText etPassword;

  /**
   * Row the implementation shows only when the code-login flag is true, which makes it the
   * opposite of llPassword.
   */
  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final LinearLayout llLoginOptions;

  @NonNull
  public final TextView tvAutoLogin;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final ImageView ivQQorGoogle;

  @NonNull
  public final ImageView ivWechatOrFacebook;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Model behind the account, password and code fields and the code-login flag. While it is null,
   * the implementation shows the password row and hides the code row.
   */
  @Bindable
  protected evteren.mine.ui.account.login.AccountLoginViewModel mVm;

  /**
   * Argument order must match the implementation's casts of slots 1 to 20, so changing the
   * layout's views means changing both sides together.
   */
  protected UserAccountLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarLine,
      ImageView ivBack,
      EditText etAccount,
      LinearLayout llPassword,
      EditText etPassword,
      LinearLayout llCode,
      EditText etCode,
      TextView tvCode,
      LinearLayout llLoginOptions,
      TextView tvAutoLogin,
      TextView tvCodeLogin,
      TextView tvForget,
      TextView tvLogin,
      TextView tvRegister,
      LinearLayout llThird,
      ImageView ivQQorGoogle,
      ImageView ivWechatOrFacebook,
      LinearLayout llPolicy,
      ImageView ivPolicy,
      TextView tvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarLine = statusBarLine;
    this.ivBack = ivBack;
    this.etAccount = etAccount;
    this.llPassword = llPassword;
    this.etPassword = etPassword;
    this.llCode = llCode;
    this.etCode = etCode;
    this.tvCode = tvCode;
    this.llLoginOptions = llLoginOptions;
    this.tvAutoLogin = tvAutoLogin;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.llThird = llThird;
    this.ivQQorGoogle = ivQQorGoogle;
    this.ivWechatOrFacebook = ivWechatOrFacebook;
    this.llPolicy = llPolicy;
    this.ivPolicy = ivPolicy;
    this.tvPolicy = tvPolicy;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind that refreshes the
   * fields and the row visibility.
   */
  public abstract void setVm(@Nullable evteren.mine.ui.account.login.AccountLoginViewModel vm);

  @Nullable
  public evteren.mine.ui.account.login.AccountLoginViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the parent only supplies
   * layout params.
   */
  @NonNull
  public static UserAccountLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserAccountLoginActivityBinding>inflateInternal(inflater, R.layout.user_account_login_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static UserAccountLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserAccountLoginActivityBinding>inflateInternal(inflater, R.layout.user_account_login_activity, null, false, component);
  }

  /**
   * The view must be the root of this same layout, because the runtime picks the implementation by
   * layout id and the cast assumes this type.
   */
  public static UserAccountLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserAccountLoginActivityBinding)bind(component, view, R.layout.user_account_login_activity);
  }
}
