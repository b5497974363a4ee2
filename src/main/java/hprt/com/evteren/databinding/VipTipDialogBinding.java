/*
 * Holds typed references to the views of the vip_tip_dialog layout: a FrameLayout root, an image
 * named ivOff, and two text views for the operation and the tip message. Both inflate overloads
 * end in bind. bind looks up each child by ID in a fixed order and throws as soon as one is
 * missing.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class VipTipDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvTipMsg;

  private VipTipDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivOff,
      @NonNull TextView tvOperation, @NonNull TextView tvTipMsg) {
    this.rootView = rootView;
    this.ivOff = ivOff;
    this.tvOperation = tvOperation;
    this.tvTipMsg = tvTipMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and attachToParent is then handled
    // with addView. If attachToParent is true but parent is null, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.vip_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the ID it was
    // looking for, so one shared error path can name exactly the view that is missing.
    missingId: {
      id = R.id.ivOff;
      ImageView ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvTipMsg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed in is not a FrameLayout.
      return new VipTipDialogBinding((FrameLayout) rootView, ivOff, tvOperation, tvTipMsg);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
