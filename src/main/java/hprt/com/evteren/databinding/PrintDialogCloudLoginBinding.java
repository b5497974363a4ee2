/*
 * Binds the print_dialog_cloud_login layout to typed final fields: a LinearLayout root with two
 * KClearEditText fields, an ImageView and three TextViews. inflate(inflater) defers to the
 * three-argument inflate, which inflates detached, optionally adds the root to the parent and
 * hands it to bind. bind resolves the six ids in order and either builds the binding or throws an
 * exception naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.base.ui.widget.KClearEditText;

import hprt.com.evteren.R;

public final class PrintDialogCloudLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as KClearEditText, so the view with print_et_cloud_account must be of that class. The
   * generic result of findChildViewById is cast on assignment in bind, which fails with
   * ClassCastException otherwise.
   */
  @NonNull
  public final KClearEditText printEtCloudAccount;

  @NonNull
  public final KClearEditText printEtCloudPsw;

  @NonNull
  public final ImageView printIvHelp;

  @NonNull
  public final TextView printTvBind;

  @NonNull
  public final TextView printTvLoginTitle;

  @NonNull
  public final TextView printTvUnbind;

  /**
   * Private; reached only from bind once all six views were found.
   */
  private PrintDialogCloudLoginBinding(@NonNull LinearLayout rootView,
      @NonNull KClearEditText printEtCloudAccount, @NonNull KClearEditText printEtCloudPsw,
      @NonNull ImageView printIvHelp, @NonNull TextView printTvBind,
      @NonNull TextView printTvLoginTitle, @NonNull TextView printTvUnbind) {
    this.rootView = rootView;
    this.printEtCloudAccount = printEtCloudAccount;
    this.printEtCloudPsw = printEtCloudPsw;
    this.printIvHelp = printIvHelp;
    this.printTvBind = printTvBind;
    this.printTvLoginTitle = printTvLoginTitle;
    this.printTvUnbind = printTvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static PrintDialogCloudLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintDialogCloudLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than the parent; addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.print_dialog_cloud_login, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintDialogCloudLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each null lookup breaks out with id still set to the id that failed; a full run returns from
    // inside the block.
    missingId: {
      id = R.id.print_et_cloud_account;
      KClearEditText printEtCloudAccount = ViewBindings.findChildViewById(rootView, id);
      if (printEtCloudAccount == null) {
        break missingId;
      }

      id = R.id.print_et_cloud_psw;
      KClearEditText printEtCloudPsw = ViewBindings.findChildViewById(rootView, id);
      if (printEtCloudPsw == null) {
        break missingId;
      }

      id = R.id.print_iv_help;
      ImageView printIvHelp = ViewBindings.findChildViewById(rootView, id);
      if (printIvHelp == null) {
        break missingId;
      }

      id = R.id.print_tv_bind;
      TextView printTvBind = ViewBindings.findChildViewById(rootView, id);
      if (printTvBind == null) {
        break missingId;
      }

      id = R.id.print_tv_login_title;
      TextView printTvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (printTvLoginTitle == null) {
        break missingId;
      }

      id = R.id.print_tv_unbind;
      TextView printTvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (printTvUnbind == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // of another type.
      return new PrintDialogCloudLoginBinding((LinearLayout) rootView, printEtCloudAccount,
          printEtCloudPsw, printIvHelp, printTvBind, printTvLoginTitle, printTvUnbind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the first missing id by resource name. If print_tv_bind were absent, the message
    // names it after the first three lookups passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
