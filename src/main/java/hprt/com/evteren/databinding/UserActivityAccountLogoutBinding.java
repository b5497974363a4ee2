/*
 * Declares view handles for the account logout screen and the one data variable it binds, an
 * account logout view model. The screen has two text inputs (account and code), a code action
 * text, a policy row with a selection image, and a logout text. The concrete subclass must supply
 * setVm, which both stores the model and schedules a rebind; getVm only reads the stored value.
 * The static inflate and bind overloads all lead to the same logout layout id. Overloads that
 * leave out arguments fill in the default component or a null parent.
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

public abstract class UserActivityAccountLogoutBinding extends ViewDataBinding {
  /**
   * statusBarLine is typed as a plain View, so only base View methods are available on it.
   */
  @NonNull
  public final View statusBarLine;

  @NonNull
  public final ImageView ivBack;

  /**
   * This field and etCode are the two inputs whose text is copied into and out of the view model.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final ImageView ivSelectReadLogoutPolicy;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvLogout;

  @Bindable
  protected evteren.mine.ui.account.logout.AccountLogoutViewModel mVm;

  /**
   * _localFieldCount reserves observable slots in the base class; the implementation passes 2, one
   * for each input's observable.
   */
  protected UserActivityAccountLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarLine,
      ImageView ivBack,
      EditText etAccount,
      LinearLayout llCode,
      EditText etCode,
      TextView tvCode,
      LinearLayout llPolicy,
      ImageView ivSelectReadLogoutPolicy,
      TextView tvPolicy,
      TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarLine = statusBarLine;
    this.ivBack = ivBack;
    this.etAccount = etAccount;
    this.llCode = llCode;
    this.etCode = etCode;
    this.tvCode = tvCode;
    this.llPolicy = llPolicy;
    this.ivSelectReadLogoutPolicy = ivSelectReadLogoutPolicy;
    this.tvPolicy = tvPolicy;
    this.tvLogout = tvLogout;
  }

  /**
   * The subclass must store vm and request a rebind, because getVm reads mVm directly.
   */
  public abstract void setVm(@Nullable evteren.mine.ui.account.logout.AccountLogoutViewModel vm);

  @Nullable
  public evteren.mine.ui.account.logout.AccountLogoutViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static UserActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the screen is added to root; otherwise root only shapes layout
    // parameters.
    return ViewDataBinding.<UserActivityAccountLogoutBinding>inflateInternal(inflater, R.layout.user_activity_account_logout, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller sets the returned root as content.
    return ViewDataBinding.<UserActivityAccountLogoutBinding>inflateInternal(inflater, R.layout.user_activity_account_logout, null, false, component);
  }

  public static UserActivityAccountLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityAccountLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of the logout layout.
    return (UserActivityAccountLogoutBinding)bind(component, view, R.layout.user_activity_account_logout);
  }
}
