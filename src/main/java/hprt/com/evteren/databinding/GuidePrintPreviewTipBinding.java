/*
 * Wraps the guide_print_preview_tip layout, holding its root plus two required children. inflate
 * builds the tree and calls bind. bind finds both children by id, throws naming the first one
 * absent, and only then casts the root.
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

public final class GuidePrintPreviewTipBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike several sibling bindings, it is not also exposed under a
   * second field name.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editTvIKnow;

  @NonNull
  public final ImageView imageView7;

  private GuidePrintPreviewTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editTvIKnow, @NonNull ImageView imageView7) {
    this.rootView = rootView;
    this.editTvIKnow = editTvIKnow;
    this.imageView7 = imageView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePrintPreviewTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree without a parent, so it is not attached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePrintPreviewTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a true attachToParent is handled by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_print_preview_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePrintPreviewTipBinding bind(@NonNull View rootView) {
    int id;
    // Checks edit_tv_i_know and then imageView7; a break keeps id at the failed one so the message
    // names it.
    missingId: {
      id = R.id.edit_tv_i_know;
      TextView editTvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (editTvIKnow == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // surfaces here as ClassCastException.
      return new GuidePrintPreviewTipBinding((LinearLayout) rootView, editTvIKnow, imageView7);
    }
    // For example, a missing imageView7 gives a message ending in id/imageView7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
