/*
 * View binding for the edit_dialog_guide layout. inflate loads the layout and hands its root to
 * bind, which looks up six required children under a ConstraintLayout root. If any child is
 * absent, bind throws and names the missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class EditDialogGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editIvGuideDrag;

  @NonNull
  public final TextView editTvIKnow;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final LinearLayout view4;

  /**
   * The constructor is private, so instances come only from bind after every child lookup has
   * succeeded.
   */
  private EditDialogGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editIvGuideDrag, @NonNull TextView editTvIKnow, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull LinearLayout view4) {
    this.rootView = rootView;
    this.editIvGuideDrag = editIvGuideDrag;
    this.editTvIKnow = editTvIKnow;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned unattached, with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attach set to false, so its layout params apply to
    // the root but the inflater does not attach it. The root is then added by hand, which means
    // bind always receives the layout's own root. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.edit_dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. When any lookup returns null, the break leaves the
    // labelled block with id still naming the view that was missing.
    missingId: {
      id = R.id.edit_iv_guide_drag;
      ImageView editIvGuideDrag = ViewBindings.findChildViewById(rootView, id);
      if (editIvGuideDrag != null) {
        id = R.id.edit_tv_i_know;
        TextView editTvIKnow = ViewBindings.findChildViewById(rootView, id);
        if (editTvIKnow != null) {
          id = R.id.view_1;
          View view1 = ViewBindings.findChildViewById(rootView, id);
          if (view1 != null) {
            id = R.id.view_2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 != null) {
              id = R.id.view_3;
              View view3 = ViewBindings.findChildViewById(rootView, id);
              if (view3 != null) {
                id = R.id.view_4;
                LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
                if (view4 != null) {
                  // The cast requires the layout's root to be a ConstraintLayout, and any other
                  // view type throws ClassCastException.
                  return new EditDialogGuideBinding((ConstraintLayout) rootView, editIvGuideDrag,
                      editTvIKnow, view1, view2, view3, view4);
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
