/*
 * Binds the line-progress loading dialog layout to typed fields: its ConstraintLayout root, a
 * Lottie animation view and a progress-message TextView. Both inflate overloads end in bind. bind
 * finds each child by id in turn, then either builds the binding or throws naming the first id it
 * could not find.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import hprt.com.evteren.R;

public final class BaseDialogLineProgressLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView baseLottie;

  @NonNull
  public final TextView baseTvProgressMsg;

  private BaseDialogLineProgressLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView baseLottie, @NonNull TextView baseTvProgressMsg) {
    this.rootView = rootView;
    this.baseLottie = baseLottie;
    this.baseTvProgressMsg = baseTvProgressMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogLineProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogLineProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root as the inflated
    // layout, because attaching here would make inflate return the parent. The parent still
    // supplies layout params. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.base_dialog_line_progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogLineProgressLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.base_lottie;
      LottieAnimationView baseLottie = ViewBindings.findChildViewById(rootView, id);
      if (baseLottie == null) {
        break missingId;
      }

      id = R.id.base_tv_progress_msg;
      TextView baseTvProgressMsg = ViewBindings.findChildViewById(rootView, id);
      if (baseTvProgressMsg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes this
      // throw ClassCastException.
      return new BaseDialogLineProgressLoadingBinding((ConstraintLayout) rootView, baseLottie,
          baseTvProgressMsg);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
