/*
 * View binding for the edit_dialog_save_template layout. inflate loads the layout and bind looks
 * up three required children under a LinearLayout root: two TextViews and one AppCompatImageView.
 * If a lookup fails, a NullPointerException names the missing id, and a root of another type fails
 * the cast.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class EditDialogSaveTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editTvExitGiveUp;

  @NonNull
  public final TextView editTvExitSaveLabel;

  @NonNull
  public final AppCompatImageView editTvExitThinkAgain;

  private EditDialogSaveTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editTvExitGiveUp, @NonNull TextView editTvExitSaveLabel,
      @NonNull AppCompatImageView editTvExitThinkAgain) {
    this.rootView = rootView;
    this.editTvExitGiveUp = editTvExitGiveUp;
    this.editTvExitSaveLabel = editTvExitSaveLabel;
    this.editTvExitThinkAgain = editTvExitThinkAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogSaveTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attaching set to false, the root is returned on its own, without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogSaveTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation, and the root is added separately
    // when asked. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.edit_dialog_save_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogSaveTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the break carry the id of the first missing view to the
    // error below.
    missingId: {
      id = R.id.edit_tv_exit_give_up;
      TextView editTvExitGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (editTvExitGiveUp != null) {
        id = R.id.edit_tv_exit_save_label;
        TextView editTvExitSaveLabel = ViewBindings.findChildViewById(rootView, id);
        if (editTvExitSaveLabel != null) {
          id = R.id.edit_tv_exit_think_again;
          // editTvExitThinkAgain is looked up as an AppCompatImageView, so the view with this id
          // must be an image view.
          AppCompatImageView editTvExitThinkAgain = ViewBindings.findChildViewById(rootView, id);
          if (editTvExitThinkAgain != null) {
            // Because the constructor is private, a binding exists only once all three children
            // are found and the root casts to LinearLayout.
            return new EditDialogSaveTemplateBinding((LinearLayout) rootView, editTvExitGiveUp,
                editTvExitSaveLabel, editTvExitThinkAgain);
          }
        }
      }
      break missingId;
    }
    // getResourceName gives the readable package:type/name form of the missing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
