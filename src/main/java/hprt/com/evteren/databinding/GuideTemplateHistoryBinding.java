/*
 * Wraps the guide_template_history layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. It holds the root and eight children, and none of them is the root itself. inflate
 * builds the tree and passes it to bind. bind looks up every child by id in a fixed order and
 * throws, naming the id, on the first that is absent. Only when all are found does it build the
 * immutable binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import hprt.com.evteren.R;

public final class GuideTemplateHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type; no public field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget class with this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final LinearLayout linearLayout34;

  /**
   * A ShadowLayout from an external library; finding it by id works like any other view, and a
   * view of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvLocal;

  private GuideTemplateHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imageView11, @NonNull LinearLayout linearLayout34,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView textView25,
      @NonNull TextView tvHistory, @NonNull TextView tvIKnow, @NonNull TextView tvLocal) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView11 = imageView11;
    this.linearLayout34 = linearLayout34;
    this.shadowLayout = shadowLayout;
    this.textView25 = textView25;
    this.tvHistory = tvHistory;
    this.tvIKnow = tvIKnow;
    this.tvLocal = tvLocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideTemplateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; nothing is shown until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideTemplateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent is honoured by addView below, which needs a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.guide_template_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideTemplateHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider, imageView11, linearLayout34, shadowLayout, textView25, tvHistory,
    // tvIKnow, tvLocal. A break skips all that remain with id left at the failed one, so only the
    // first gap is ever reported.
    missingId: {
      id = R.id.divider;
      // findChildViewById returns a generic type, so a view found under this id but of a different
      // class throws ClassCastException on assignment.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.linearLayout34;
      LinearLayout linearLayout34 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout34 == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tvLocal;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new GuideTemplateHistoryBinding((ConstraintLayout) rootView, divider, imageView11,
          linearLayout34, shadowLayout, textView25, tvHistory, tvIKnow, tvLocal);
    }
    // For example, if both tvHistory and tvLocal are absent, only tvHistory is reported, since the
    // break happens before tvLocal is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
