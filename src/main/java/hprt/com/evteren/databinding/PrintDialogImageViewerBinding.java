/*
 * Binds the print_dialog_image_viewer layout, whose ConstraintLayout root holds one PhotoView from
 * the PhotoView library. Inflating goes through bind, which looks up that single id and either
 * returns the binding or throws with the id's resource name.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import hprt.com.evteren.R;

/**
 * View picture
 */
public final class PrintDialogImageViewerBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView printPVPreview;

  private PrintDialogImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView printPVPreview) {
    this.rootView = rootView;
    this.printPVPreview = printPVPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintDialogImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintDialogImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root is returned; addView below attaches it only on
    // request.
    View root = inflater.inflate(R.layout.print_dialog_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintDialogImageViewerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // With a single lookup, the block either returns or breaks with id holding printPVPreview.
    missingId: {
      id = R.id.printPVPreview;
      PhotoView printPVPreview = ViewBindings.findChildViewById(rootView, id);
      if (printPVPreview == null) {
        break missingId;
      }

      return new PrintDialogImageViewerBinding((ConstraintLayout) rootView, printPVPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing id, turning an absent view into an error at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
