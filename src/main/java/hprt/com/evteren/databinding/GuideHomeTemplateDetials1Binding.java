/*
 * Wraps the guide_home_template_detials_1 layout in an object holding its root and six named
 * children. Both inflate overloads end in bind, which can also be called directly on a view tree
 * built elsewhere. bind looks each child up by id in a fixed order. The first id that is absent
 * stops the process with a NullPointerException that names it. When every lookup succeeds, the
 * constructor stores all the views in final fields. No other state is kept, so a binding cannot be
 * redirected to another tree.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

/**
 * 首页模板详情指引
 */
public final class GuideHomeTemplateDetials1Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as linearLayout16.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeItemHistoryMore;

  @NonNull
  public final RelativeLayout homeRvHistoryMore;

  @NonNull
  public final ConstraintLayout homeRvHistoryMoreContainer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvIKnow;

  /**
   * Private so instances come only through inflate or bind, which guarantee every argument was
   * found.
   */
  private GuideHomeTemplateDetials1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeItemHistoryMore, @NonNull RelativeLayout homeRvHistoryMore,
      @NonNull ConstraintLayout homeRvHistoryMoreContainer, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout16, @NonNull TextView textView21,
      @NonNull TextView tvIKnow) {
    this.rootView = rootView;
    this.homeItemHistoryMore = homeItemHistoryMore;
    this.homeRvHistoryMore = homeRvHistoryMore;
    this.homeRvHistoryMoreContainer = homeRvHistoryMoreContainer;
    this.imageView2 = imageView2;
    this.linearLayout16 = linearLayout16;
    this.textView21 = textView21;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideHomeTemplateDetials1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // before anything is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideHomeTemplateDetials1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false in every case; a true request is honoured
    // by the addView call below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_home_template_detials_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideHomeTemplateDetials1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order home_item_history_more, home_rv_history_more,
    // home_rv_history_more_container, imageView2, textView21, tv_i_know. A break leaves id at the
    // failed one, e.g. a missing imageView2 skips the last two lookups and is the id reported.
    missingId: {
      id = R.id.home_item_history_more;
      // findChildViewById returns a generic type, so a view found under this id but of a different
      // class fails with ClassCastException here rather than with the missing-id error.
      ImageView homeItemHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (homeItemHistoryMore == null) {
        break missingId;
      }

      id = R.id.home_rv_history_more;
      RelativeLayout homeRvHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (homeRvHistoryMore == null) {
        break missingId;
      }

      id = R.id.home_rv_history_more_container;
      ConstraintLayout homeRvHistoryMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeRvHistoryMoreContainer == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself; the cast assumes the layout's
      // root is a LinearLayout.
      LinearLayout linearLayout16 = (LinearLayout) rootView;

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      return new GuideHomeTemplateDetials1Binding((LinearLayout) rootView, homeItemHistoryMore,
          homeRvHistoryMore, homeRvHistoryMoreContainer, imageView2, linearLayout16, textView21,
          tvIKnow);
    }
    // Reached only by a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
