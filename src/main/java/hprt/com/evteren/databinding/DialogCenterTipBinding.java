/*
 * Gives typed access to the dialog_center_tip layout, whose root is a LinearLayout holding one
 * required TextView. inflate loads the layout detached, adds it to the parent if asked, and then
 * hands the root to bind. bind throws a NullPointerException naming the id if the TextView is
 * missing.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class DialogCenterTipBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dialogCenterContent;

  private DialogCenterTipBinding(LinearLayout rootView, TextView dialogCenterContent) {
    this.rootView = rootView;
    this.dialogCenterContent = dialogCenterContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCenterTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw {@link NullPointerException} if {@code parent} is {@code null}.
   */
  public static DialogCenterTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is set to false so that inflate returns the layout root itself. With attachToParent
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_center_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view hierarchy to the given {@link DialogCenterTipBinding} class.
   */
  public static DialogCenterTipBinding bind(View rootView) {
    int id;
    TextView dialogCenterContent;
    id = R.id.dialog_center_content;
    dialogCenterContent = ViewBindings.findChildViewById(rootView, id);
    // Only direct or nested children of rootView are searched, so a view from another hierarchy is
    // never returned.
    if (dialogCenterContent == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // Throws ClassCastException if rootView is not a LinearLayout.
    return new DialogCenterTipBinding((LinearLayout) rootView, dialogCenterContent);
  }
}
