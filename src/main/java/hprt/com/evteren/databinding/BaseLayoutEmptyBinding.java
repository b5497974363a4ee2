/*
 * Binds the empty-state layout: a ConstraintLayout root holding an image, a message TextView and
 * an add button typed as AppCompatButton. Both inflate overloads finish in bind. bind resolves the
 * button, the message and the image in that order and throws for the first one it cannot find, so
 * a returned binding never holds a null view.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class BaseLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton baseTvEmptyAdd;

  @NonNull
  public final TextView baseTvEmptyMsg;

  @NonNull
  public final ImageView ivBaseEmptyImage;

  private BaseLayoutEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton baseTvEmptyAdd, @NonNull TextView baseTvEmptyMsg,
      @NonNull ImageView ivBaseEmptyImage) {
    this.rootView = rootView;
    this.baseTvEmptyAdd = baseTvEmptyAdd;
    this.baseTvEmptyMsg = baseTvEmptyMsg;
    this.ivBaseEmptyImage = ivBaseEmptyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the three-argument overload is the one that gives the
    // root container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent. Attaching happens
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.base_tv_empty_add;
      // The lookup result is assigned to an AppCompatButton, so the view under this id must be
      // that class or a subclass, or the assignment throws ClassCastException.
      AppCompatButton baseTvEmptyAdd = ViewBindings.findChildViewById(rootView, id);
      if (baseTvEmptyAdd == null) {
        break missingId;
      }

      id = R.id.base_tv_empty_msg;
      TextView baseTvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (baseTvEmptyMsg == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the others, so it must keep exactly that form in
      // R.id.
      id = R.id.ivBaseEmptyImage;
      ImageView ivBaseEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseEmptyImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new BaseLayoutEmptyBinding((ConstraintLayout) rootView, baseTvEmptyAdd, baseTvEmptyMsg,
          ivBaseEmptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
