/*
 * Finds the five required children of user_account_manage_select_industry_popup and keeps them
 * with the LinearLayout root, with no data binding variables or rebinding. inflate builds the view
 * hierarchy and delegates to bind. bind looks up each id in a fixed order and either builds the
 * holder or throws, naming the first id it could not find.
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

/**
 * Views of user_account_manage_select_industry_popup.
 */
public final class UserAccountManageSelectIndustryPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView spIndustry;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private UserAccountManageSelectIndustryPopupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull TextView spIndustry, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.spIndustry = spIndustry;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountManageSelectIndustryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountManageSelectIndustryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout parameters from parent, and
    // the addView below attaches the root at most once, only when asked.
    View root = inflater.inflate(R.layout.user_account_manage_select_industry_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountManageSelectIndustryPopupBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block; reaching its end means all five views
    // were found.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.sp_industry;
      TextView spIndustry = ViewBindings.findChildViewById(rootView, id);
      if (spIndustry == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new UserAccountManageSelectIndustryPopupBinding((LinearLayout) rootView, etInput,
          spIndustry, tvCancel, tvConfirm, tvTitle);
    }
    // Example: if sp_industry is absent, id still holds R.id.sp_industry and the message ends with
    // that id's full resource name in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
