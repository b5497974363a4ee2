/*
 * Wraps the guide_rfid_template_tip layout, holding its root and two looked-up children. Both
 * inflate overloads end in bind, which finds content and ll_guide by id, throws on the first that
 * is absent, and uses the root itself as llRfidGuide.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class GuideRfidTemplateTipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object in llRfidGuide.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so whatever widget class carries this id is accepted.
   */
  @NonNull
  public final View content;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llRfidGuide;

  private GuideRfidTemplateTipBinding(@NonNull LinearLayout rootView, @NonNull View content,
      @NonNull LinearLayout llGuide, @NonNull LinearLayout llRfidGuide) {
    this.rootView = rootView;
    this.content = content;
    this.llGuide = llGuide;
    this.llRfidGuide = llRfidGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideRfidTemplateTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideRfidTemplateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the manual addView below does the
    // attaching, and only on request.
    View root = inflater.inflate(R.layout.guide_rfid_template_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideRfidTemplateTipBinding bind(@NonNull View rootView) {
    int id;
    // Tries content first and then ll_guide; a break leaves id at the failed lookup for the
    // message below.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      // The root is taken as llRfidGuide without a search, so it can never be reported missing;
      // the cast requires a LinearLayout root.
      LinearLayout llRfidGuide = (LinearLayout) rootView;

      return new GuideRfidTemplateTipBinding((LinearLayout) rootView, content, llGuide,
          llRfidGuide);
    }
    // Only reached after a failed lookup, e.g. a missing ll_guide gives a message ending in
    // id/ll_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
