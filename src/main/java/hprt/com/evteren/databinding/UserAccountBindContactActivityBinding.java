/*
 * Declares the typed handle for the bind-contact layout. It holds six views looked up by id and
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Every factory passes this layout's resource id to the data-binding runtime, which
 * builds the concrete implementation, and that implementation's constructor fills these fields.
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

public abstract class UserAccountBindContactActivityBinding extends ViewDataBinding {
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
  public final TextView tvBind;

  /**
   * The subclass passes in views it has already resolved from the inflated tree. The local field
   * count tells the base class how many observables it may track, and this type declares no
   * bindable variable.
   */
  protected UserAccountBindContactActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      EditText etAccount,
      LinearLayout llCode,
      EditText etCode,
      TextView tvCode,
      TextView tvBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.etAccount = etAccount;
    this.llCode = llCode;
    this.etCode = etCode;
    this.tvCode = tvCode;
    this.tvBind = tvBind;
  }

  /**
   * Convenience form that uses the application-wide default binding component. When attachToRoot
   * is false, the parent only supplies layout params.
   */
  @NonNull
  public static UserAccountBindContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountBindContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserAccountBindContactActivityBinding>inflateInternal(inflater, R.layout.user_account_bind_contact_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the returned root itself.
   */
  @NonNull
  public static UserAccountBindContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountBindContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserAccountBindContactActivityBinding>inflateInternal(inflater, R.layout.user_account_bind_contact_activity, null, false, component);
  }

  /**
   * The view must be the root of this same layout, because the runtime picks the implementation by
   * layout id and the cast below assumes this type.
   */
  public static UserAccountBindContactActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountBindContactActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserAccountBindContactActivityBinding)bind(component, view, R.layout.user_account_bind_contact_activity);
  }
}
