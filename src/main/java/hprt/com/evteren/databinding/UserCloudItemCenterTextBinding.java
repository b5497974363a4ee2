/*
 * Holds typed references to a cloud list item layout's root, its content text and a second view.
 * inflate builds the layout without attaching it, then attaches it by hand if asked. bind looks up
 * both children by id and fails with the missing id's resource name if either one is absent.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class UserCloudItemCenterTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final View view;

  private UserCloudItemCenterTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemContent, @NonNull View view) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCloudItemCenterTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an item that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCloudItemCenterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so attaching is done by the explicit addView below. Passing
    // attachToParent true with a null parent makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.user_cloud_item_center_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCloudItemCenterTextBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block leaves id at the lookup that failed; for example, a
    // missing second view reports R.id.view's resource name. The cast in the return requires the
    // layout root to be a ConstraintLayout.
    missingId: {
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new UserCloudItemCenterTextBinding((ConstraintLayout) rootView, itemContent, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
