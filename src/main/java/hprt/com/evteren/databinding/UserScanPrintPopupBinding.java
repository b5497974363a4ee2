/*
 * Holds direct references to the views of the user_scan_print_popup layout. Callers either inflate
 * the layout through inflate, which then hands the root to bind, or call bind on an existing root.
 * bind looks up six required children by id, and the first one that is missing aborts construction
 * with a NullPointerException naming that id's resource name. The root must be a LinearLayout.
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

import hprt.com.evteren.R;

public final class UserScanPrintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etinputPhone;

  @NonNull
  public final ImageView ivScanPrintHelp;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScanCodeSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present.
   */
  private UserScanPrintPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView etinputPhone,
      @NonNull ImageView ivScanPrintHelp, @NonNull LinearLayout llPhone,
      @NonNull TextView tvContent, @NonNull TextView tvScanCodeSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etinputPhone = etinputPhone;
    this.ivScanPrintHelp = ivScanPrintHelp;
    this.llPhone = llPhone;
    this.tvContent = tvContent;
    this.tvScanCodeSure = tvScanCodeSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserScanPrintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserScanPrintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself, so bind gets the layout
    // root rather than the parent. With attachToParent set to true, parent must not be null.
    View root = inflater.inflate(R.layout.user_scan_print_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserScanPrintPopupBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks out with id still holding the missing view's id,
    // which is used for the error below.
    missingId: {
      id = R.id.etinput_phone;
      TextView etinputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etinputPhone == null) {
        break missingId;
      }

      id = R.id.ivScanPrintHelp;
      ImageView ivScanPrintHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivScanPrintHelp == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvScanCodeSure;
      TextView tvScanCodeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCodeSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires a LinearLayout root.
      return new UserScanPrintPopupBinding((LinearLayout) rootView, etinputPhone, ivScanPrintHelp,
          llPhone, tvContent, tvScanCodeSure, tvTitle);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
