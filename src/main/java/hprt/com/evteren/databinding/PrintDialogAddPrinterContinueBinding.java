/*
 * Binds the print_dialog_add_printer_continue layout, a LinearLayout root holding four TextViews.
 * bind finds them by id in the order contentText, print_tv_continue, print_tv_yes, title. Both
 * inflate methods end in bind, which either returns a complete instance or throws naming the first
 * id it could not find.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class PrintDialogAddPrinterContinueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView printTvContinue;

  @NonNull
  public final TextView printTvYes;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, and it calls only after all four lookups succeeded.
   */
  private PrintDialogAddPrinterContinueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull TextView printTvContinue,
      @NonNull TextView printTvYes, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.printTvContinue = printTvContinue;
    this.printTvYes = printTvYes;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintDialogAddPrinterContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintDialogAddPrinterContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back. The parent only supplies
    // layout parameters, and addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.print_dialog_add_printer_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintDialogAddPrinterContinueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A failed lookup leaves id on the id just tried and breaks out to the throw below the block.
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.print_tv_continue;
      TextView printTvContinue = ViewBindings.findChildViewById(rootView, id);
      if (printTvContinue == null) {
        break missingId;
      }

      id = R.id.print_tv_yes;
      TextView printTvYes = ViewBindings.findChildViewById(rootView, id);
      if (printTvYes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PrintDialogAddPrinterContinueBinding((LinearLayout) rootView, contentText,
          printTvContinue, printTvYes, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing id by its resource name. For example, a layout without title fails here
    // after the three earlier lookups have succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
