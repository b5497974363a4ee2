/*
 * Declares the typed handle for the change-bind-contact layout. It holds eight views by id, a
 * bindable view-model slot, and factories that inflate the layout or attach to an existing view.
 * The factories hand this layout's resource id to the data-binding runtime, which builds the
 * concrete implementation. That implementation fills the view fields through the constructor and
 * stores the model through setVm, which getVm then reads back.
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

public abstract class UserAccountChangeBindContactActivityBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCurrentAccount;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvBind;

  /**
   * Holds the model the layout reads from. Only setVm in the concrete class assigns it, so it
   * stays null until a caller sets one.
   */
  @Bindable
  protected evteren.mine.ui.account.bind.AccountBindViewModel mVm;

  /**
   * Argument order must match the casts in the implementation's private constructor, which take
   * slots 1 to 8 in this order.
   */
  protected UserAccountChangeBindContactActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarLine,
      ImageView ivBack,
      TextView tvCurrentAccount,
      EditText etAccount,
      LinearLayout llCode,
      EditText etCode,
      TextView tvCode,
      TextView tvBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarLine = statusBarLine;
    this.ivBack = ivBack;
    this.tvCurrentAccount = tvCurrentAccount;
    this.etAccount = etAccount;
    this.llCode = llCode;
    this.etCode = etCode;
    this.tvCode = tvCode;
    this.tvBind = tvBind;
  }

  /**
   * The implementation stores the model, marks it dirty, notifies listeners of the vm property and
   * schedules a rebind so the fields pick up its values.
   */
  public abstract void setVm(@Nullable evteren.mine.ui.account.bind.AccountBindViewModel vm);

  @Nullable
  public evteren.mine.ui.account.bind.AccountBindViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the parent only supplies
   * layout params.
   */
  @NonNull
  public static UserAccountChangeBindContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountChangeBindContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserAccountChangeBindContactActivityBinding>inflateInternal(inflater, R.layout.user_account_change_bind_contact_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static UserAccountChangeBindContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountChangeBindContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserAccountChangeBindContactActivityBinding>inflateInternal(inflater, R.layout.user_account_change_bind_contact_activity, null, false, component);
  }

  /**
   * The view must be the root of this same layout, because the runtime chooses the implementation
   * by layout id and the cast assumes this type.
   */
  public static UserAccountChangeBindContactActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountChangeBindContactActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserAccountChangeBindContactActivityBinding)bind(component, view, R.layout.user_account_change_bind_contact_activity);
  }
}
