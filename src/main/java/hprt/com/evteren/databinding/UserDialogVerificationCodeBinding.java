/*
 * Gives typed access to seven views of the user_dialog_verification_code layout: two
 * LinearLayouts, one EditText, one ImageView and three TextViews. Callers get an instance only
 * through the static inflate or bind methods. Both routes end in ViewDataBinding, which builds the
 * concrete subclass whose constructor fills these public final fields. No layout variables are
 * declared, so an instance only exposes views and never pushes data into them.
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

public abstract class UserDialogVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCaptcha;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  /**
   * Each view argument is stored unchanged in its field. The subclass passes the views in the
   * order of its id-to-slot table, so reordering these parameters means reordering the casts there
   * too.
   */
  protected UserDialogVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCaptcha,
      EditText editText,
      ImageView imageView,
      TextView textView,
      LinearLayout llButtons,
      TextView cancel,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCaptcha = llCaptcha;
    this.editText = editText;
    this.imageView = imageView;
    this.textView = textView;
    this.llButtons = llButtons;
    this.cancel = cancel;
    this.sure = sure;
  }

  @NonNull
  public static UserDialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<UserDialogVerificationCodeBinding>inflateInternal(inflater, R.layout.user_dialog_verification_code, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent and
    // must be added to a container by the caller.
    return ViewDataBinding.<UserDialogVerificationCodeBinding>inflateInternal(inflater, R.layout.user_dialog_verification_code, null, false, component);
  }

  public static UserDialogVerificationCodeBinding bind(@NonNull View view) {
    // Same default-component rule as inflate; the work is done by the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDialogVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout and casts it to this type.
    // The view passed in is expected to be that layout's root.
    return (UserDialogVerificationCodeBinding)bind(component, view, R.layout.user_dialog_verification_code);
  }
}
