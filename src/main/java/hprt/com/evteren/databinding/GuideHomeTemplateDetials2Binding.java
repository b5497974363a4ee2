/*
 * Wraps the guide_home_template_detials_2 layout, exposing its root and seven required children as
 * final fields. The inflate overloads build the view tree and pass it to bind, and callers that
 * already hold a tree can call bind themselves. bind resolves the children one at a time. It stops
 * at the first absent id and throws an exception carrying that resource name. Only when all
 * lookups succeed does it call the private constructor. The root doubles as linearLayout16, so
 * that field always points to the object getRoot returns.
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
public final class GuideHomeTemplateDetials2Binding implements ViewBinding {
  /**
   * Never null after construction; the same LinearLayout is stored again in linearLayout16.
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
   * Typed as a plain View, so any widget class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View view;

  private GuideHomeTemplateDetials2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeItemHistoryMore, @NonNull RelativeLayout homeRvHistoryMore,
      @NonNull ConstraintLayout homeRvHistoryMoreContainer, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout16, @NonNull TextView textView21,
      @NonNull TextView tvIKnow, @NonNull View view) {
    this.rootView = rootView;
    this.homeItemHistoryMore = homeItemHistoryMore;
    this.homeRvHistoryMore = homeRvHistoryMore;
    this.homeRvHistoryMoreContainer = homeRvHistoryMoreContainer;
    this.imageView2 = imageView2;
    this.linearLayout16 = linearLayout16;
    this.textView21 = textView21;
    this.tvIKnow = tvIKnow;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideHomeTemplateDetials2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideHomeTemplateDetials2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent is handled by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.guide_home_template_detials_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideHomeTemplateDetials2Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every failed lookup into one shared exit. id always holds the last
    // id tried, so the error names the first missing child, in the order home_item_history_more,
    // home_rv_history_more, home_rv_history_more_container, imageView2, textView21, tv_i_know,
    // view.
    missingId: {
      id = R.id.home_item_history_more;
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

      // Skips lookup because the root is this view; a root that is not a LinearLayout throws
      // ClassCastException here.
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

      // Checked last, so a missing view is reported only when all six earlier children were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new GuideHomeTemplateDetials2Binding((LinearLayout) rootView, homeItemHistoryMore,
          homeRvHistoryMore, homeRvHistoryMoreContainer, imageView2, linearLayout16, textView21,
          tvIKnow, view);
    }
    // For example, if only view is absent, id still equals R.id.view here and the message ends in
    // id/view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
