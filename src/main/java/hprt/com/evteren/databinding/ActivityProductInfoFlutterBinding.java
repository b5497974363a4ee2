/*
 * Wraps the Flutter product-info layout in a ViewBinding that holds its root ConstraintLayout and
 * a required FlutterView. inflate always inflates detached, adds the root itself when
 * attachToParent is true, then hands the root to bind. bind looks up the FlutterView by ID and
 * throws with the resource name if it is absent.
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

import hprt.com.evteren.R;

import io.flutter.embedding.android.FlutterView;

public final class ActivityProductInfoFlutterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlutterView flutterView;

  private ActivityProductInfoFlutterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlutterView flutterView) {
    this.rootView = rootView;
    this.flutterView = flutterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductInfoFlutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInfoFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_product_info_flutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductInfoFlutterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path that names the
    // missing ID.
    missingId: {
      id = R.id.flutter_view;
      FlutterView flutterView = ViewBindings.findChildViewById(rootView, id);
      if (flutterView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityProductInfoFlutterBinding((ConstraintLayout) rootView, flutterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
