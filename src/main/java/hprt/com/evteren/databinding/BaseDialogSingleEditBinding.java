/*
 * Binds the single-field edit dialog layout to typed fields: a LinearLayout root with a title, an
 * EditText for the content, and cancel and confirm TextViews. Inflating always goes through bind,
 * which looks the four children up by id in the order content, cancel, confirm, title. It stops at
 * the first one not found, so the error names only that view even if later ones are also absent.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class BaseDialogSingleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText baseEtEditContent;

  @NonNull
  public final TextView baseTvCancel;

  @NonNull
  public final TextView baseTvConfirm;

  @NonNull
  public final TextView baseTvTitle;

  private BaseDialogSingleEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText baseEtEditContent, @NonNull TextView baseTvCancel,
      @NonNull TextView baseTvConfirm, @NonNull TextView baseTvTitle) {
    this.rootView = rootView;
    this.baseEtEditContent = baseEtEditContent;
    this.baseTvCancel = baseTvCancel;
    this.baseTvConfirm = baseTvConfirm;
    this.baseTvTitle = baseTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogSingleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and attach false, so the root is returned
    // unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogSingleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by hand below, so the returned root stays the inflated
    // layout; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.base_dialog_single_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogSingleEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.base_et_edit_content;
      EditText baseEtEditContent = ViewBindings.findChildViewById(rootView, id);
      if (baseEtEditContent == null) {
        break missingId;
      }

      id = R.id.base_tv_cancel;
      TextView baseTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (baseTvCancel == null) {
        break missingId;
      }

      id = R.id.base_tv_confirm;
      TextView baseTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (baseTvConfirm == null) {
        break missingId;
      }

      id = R.id.base_tv_title;
      TextView baseTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new BaseDialogSingleEditBinding((LinearLayout) rootView, baseEtEditContent, baseTvCancel,
          baseTvConfirm, baseTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
