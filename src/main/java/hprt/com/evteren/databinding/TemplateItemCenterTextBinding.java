/*
 * Holds the views of one inflated template_item_center_text layout: a ConstraintLayout root with a
 * plain View and a TextView below it. The inflate methods build the view tree and pass it to bind.
 * bind finds both children by ID and only then calls the private constructor, so the public fields
 * are never null and never change afterwards.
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

public final class TemplateItemCenterTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemBottomLine;

  @NonNull
  public final TextView itemContent;

  private TemplateItemCenterTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemBottomLine, @NonNull TextView itemContent) {
    this.rootView = rootView;
    this.itemBottomLine = itemBottomLine;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemCenterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemCenterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root resolve its layout params against it. Keeping attach false
    // makes the inflater return the layout root instead of the parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.template_item_center_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemCenterTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.item_bottom_line;
      View itemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomLine == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      return new TemplateItemCenterTextBinding((ConstraintLayout) rootView, itemBottomLine,
          itemContent);
    }
    // id still holds the ID that failed to resolve, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
