/*
 * Wraps the guide_home_print_function layout so code can reach its views without repeated id
 * lookups. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind checks that each
 * required child exists and fails with an exception naming the first missing one. The result keeps
 * the root and children in final fields, so each binding stays tied to the one view tree it was
 * built from.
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

/**
 * 首页打印功能指引
 */
public final class GuideHomePrintFunctionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object in as linearLayout16 as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvIKnow;

  private GuideHomePrintFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView7, @NonNull LinearLayout linearLayout16,
      @NonNull TextView textView21, @NonNull TextView tvIKnow) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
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
  public static GuideHomePrintFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to derive layout params from, so the root's layout
    // attributes may not take effect until a parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideHomePrintFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always done separately below, and only on request.
    View root = inflater.inflate(R.layout.guide_home_print_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideHomePrintFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the view just tried, so the exception
    // below reports the first gap in the order imageView7, textView21, tv_i_know.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // The root itself stands in for linearLayout16, so it needs no lookup and cannot be reported
      // missing; a root of any other class makes this cast throw ClassCastException.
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

      return new GuideHomePrintFunctionBinding((LinearLayout) rootView, imageView7,
          linearLayout16, textView21, tvIKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns package:type/entry, so a layout without textView21 yields a message
    // ending in id/textView21.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
