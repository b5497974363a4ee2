/*
 * Plain view binding for the recycler_view_item layout, with no data variables or rebinding. Both
 * inflate overloads end in bind, which checks that the one required child exists and wraps the
 * root and that child in an immutable holder. The root itself doubles as the item field.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class RecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView textView;

  private RecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull ImageView textView) {
    this.rootView = rootView;
    this.item = item;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the chained overload receives a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, and adds the view afterward only on request. The
    // parent still supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or this cast throws ClassCastException. item and
    // rootView are the same object.
    ConstraintLayout item = (ConstraintLayout) rootView;

    // The field is named textView but holds an ImageView, so it is found and typed as an image
    // view.
    ImageView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    // A missing child fails at once with a NullPointerException naming the resource, instead of
    // returning a binding with a null field.
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RecyclerViewItemBinding((ConstraintLayout) rootView, item, textView);
  }
}
