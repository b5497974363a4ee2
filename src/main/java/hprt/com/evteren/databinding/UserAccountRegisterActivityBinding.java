/*
 * Holds the registration screen's eleven views, including three edit texts, and one bindable view
 * model variable named vm. The constructor fixes each view field once. The static inflate and bind
 * methods have the data binding library build the concrete subclass for
 * user_account_register_activity. setVm is left to that subclass, which also keeps the edit texts
 * and the model's text fields in step in both directions.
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

public abstract class UserAccountRegisterActivityBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRegister;

  /**
   * Null until setVm runs; the subclass's text watchers check this before writing input into the
   * model.
   */
  @Bindable
  protected evteren.mine.ui.account.register.AccountRegisterViewModel mVm;

  /**
   * The subclass passes the views it located in this parameter order, and _localFieldCount sizes
   * the set of observable fields the superclass can watch.
   */
  protected UserAccountRegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarLine,
      ImageView ivBack,
      EditText etAccount,
      LinearLayout llCode,
      EditText etCode,
      TextView tvCode,
      EditText etPassword,
      LinearLayout llPolicy,
      ImageView ivPolicy,
      TextView tvPolicy,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarLine = statusBarLine;
    this.ivBack = ivBack;
    this.etAccount = etAccount;
    this.llCode = llCode;
    this.etCode = etCode;
    this.tvCode = tvCode;
    this.etPassword = etPassword;
    this.llPolicy = llPolicy;
    this.ivPolicy = ivPolicy;
    this.tvPolicy = tvPolicy;
    this.tvRegister = tvRegister;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null detaches the model.
   */
  public abstract void setVm(@Nullable evteren.mine.ui.account.register.AccountRegisterViewModel vm);

  @Nullable
  public evteren.mine.ui.account.register.AccountRegisterViewModel getVm() {
    // Returns the model last passed to setVm, or null if none was set.
    return mVm;
  }

  @NonNull
  public static UserAccountRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads with a parent reach the library here with the same layout id.
    return ViewDataBinding.<UserAccountRegisterActivityBinding>inflateInternal(inflater, R.layout.user_account_register_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserAccountRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the hierarchy with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<UserAccountRegisterActivityBinding>inflateInternal(inflater, R.layout.user_account_register_activity, null, false, component);
  }

  public static UserAccountRegisterActivityBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountRegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the result is cast to this type.
    return (UserAccountRegisterActivityBinding)bind(component, view, R.layout.user_account_register_activity);
  }
}
