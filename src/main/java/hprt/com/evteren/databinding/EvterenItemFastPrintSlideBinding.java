/*
 * Holds the slide layout's delete-label image view together with its ConstraintLayout root.
 * inflate creates the layout and passes it to bind, which finds the view by id and throws with
 * that id's resource name if the view is absent.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class EvterenItemFastPrintSlideBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView evterenDeleteLabel;

    private EvterenItemFastPrintSlideBinding(ConstraintLayout rootView,
                                           AppCompatImageView evterenDeleteLabel) {
        this.rootView = rootView;
        this.evterenDeleteLabel = evterenDeleteLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EvterenItemFastPrintSlideBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static EvterenItemFastPrintSlideBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps attaching to a single addView below. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.evteren_item_fast_print_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EvterenItemFastPrintSlideBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup jump to the error path while id still holds the
        // id that was not found.
        missingId: {
            id = R.id.evteren_delete_label;
            AppCompatImageView evterenDeleteLabel = ViewBindings.findChildViewById(rootView, id);
            if (evterenDeleteLabel == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout, or this cast throws.
            return new EvterenItemFastPrintSlideBinding((ConstraintLayout) rootView, evterenDeleteLabel);
        }
        // The message ends with the full resource name of the missing id, for example one ending
        // in id/evteren_delete_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
