/*
 * Gives typed access to the custom_bubble_attach_popup layout. Both inflate paths load the layout
 * without attaching it, add it to the parent only when asked, and then pass the root to bind. bind
 * looks up the one required TextView and throws a NullPointerException naming the missing id if it
 * is absent. The root must be a ConstraintLayout because bind casts it.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class CustomBubbleAttachPopupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvAttachTip;

  private CustomBubbleAttachPopupBinding(ConstraintLayout rootView, TextView tvAttachTip) {
    this.rootView = rootView;
    this.tvAttachTip = tvAttachTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomBubbleAttachPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw {@link NullPointerException} if {@code parent} is {@code null}.
   */
  public static CustomBubbleAttachPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind gets the right view; addView then attaches it. With attachToParent true and a null
    // parent, the addView call throws.
    View root = inflater.inflate(R.layout.custom_bubble_attach_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view hierarchy to the given {@link CustomBubbleAttachPopupBinding} class.
   */
  public static CustomBubbleAttachPopupBinding bind(View rootView) {
    int id;
    TextView tvAttachTip;
    id = R.id.tv_attach_tip;
    tvAttachTip = ViewBindings.findChildViewById(rootView, id);
    if (tvAttachTip == null) {
      // The resource name is looked up only on this failure path, so the error message names the
      // id, such as tv_attach_tip, instead of a bare integer.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // This cast throws ClassCastException if the given root is not a ConstraintLayout.
    return new CustomBubbleAttachPopupBinding((ConstraintLayout) rootView, tvAttachTip);
  }
}
