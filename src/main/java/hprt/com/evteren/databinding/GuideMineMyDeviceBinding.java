/*
 * Wraps the guide_mine_my_device layout in an object holding its root and three children. The
 * inflate overloads build the tree, attach it to a parent only on request, and finish in bind.
 * bind finds each child by id and throws on the first one it cannot find. getRoot and the public
 * fields then give access to those views for the life of the binding.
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
 * 我的-我的设备指引
 */
public final class GuideMineMyDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed in as linearLayout16, so both refer to one view.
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

  private GuideMineMyDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView7,
      @NonNull LinearLayout linearLayout16, @NonNull TextView textView21,
      @NonNull TextView tvIKnow) {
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
  public static GuideMineMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller decides where getRoot is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideMineMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the addView below performs the
    // attaching, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_mine_my_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideMineMyDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go imageView7, textView21, tv_i_know, and a break carries the current id to the
    // throw. For example, a tree lacking tv_i_know reports tv_i_know even though the first two
    // lookups succeeded.
    missingId: {
      id = R.id.imageView7;
      // A view found under this id but of another class fails the cast implied by the generic
      // return with ClassCastException.
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // The root is this view, so it needs no search and is never reported missing; the cast
      // requires a LinearLayout root.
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

      return new GuideMineMyDeviceBinding((LinearLayout) rootView, imageView7, linearLayout16,
          textView21, tvIKnow);
    }
    // Only reached by a break, so id always names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
