/*
 * Wraps the item_source layout, a ConstraintLayout root with one required RadioButton named
 * rbSource. inflate creates the view and hands it to bind. bind looks up the button and throws at
 * once if it is missing.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class ItemSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbSource;

  private ItemSourceBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbSource) {
    this.rootView = rootView;
    this.rbSource = rbSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand. attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceBinding bind(@NonNull View rootView) {
    // A missing rbSource raises a NullPointerException naming the resource. The cast below also
    // requires the root to be a ConstraintLayout.
    RadioButton rbSource = ViewBindings.findChildViewById(rootView, R.id.rbSource);
    if (rbSource == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rbSource);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemSourceBinding((ConstraintLayout) rootView, rbSource);
  }
}
