/*
 * Binds the Excel list item layout: a LinearLayout root with an icon ImageView and name and time
 * TextViews. Inflation always passes through bind, which checks icon, name and time in that order
 * and throws at the first one missing. Fixing one missing id can therefore reveal the next.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class BaseItemExcelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editIvExcelIcon;

  @NonNull
  public final TextView editTvExcelName;

  @NonNull
  public final TextView editTvExcelTime;

  private BaseItemExcelBinding(@NonNull LinearLayout rootView, @NonNull ImageView editIvExcelIcon,
      @NonNull TextView editTvExcelName, @NonNull TextView editTvExcelTime) {
    this.rootView = rootView;
    this.editIvExcelIcon = editIvExcelIcon;
    this.editTvExcelName = editTvExcelName;
    this.editTvExcelTime = editTvExcelTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemExcelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches, which keeps root as the item view itself instead of the parent.
    // Attaching is done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_item_excel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemExcelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_iv_excel_icon;
      ImageView editIvExcelIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIvExcelIcon == null) {
        break missingId;
      }

      id = R.id.edit_tv_excel_name;
      TextView editTvExcelName = ViewBindings.findChildViewById(rootView, id);
      if (editTvExcelName == null) {
        break missingId;
      }

      id = R.id.edit_tv_excel_time;
      TextView editTvExcelTime = ViewBindings.findChildViewById(rootView, id);
      if (editTvExcelTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BaseItemExcelBinding((LinearLayout) rootView, editIvExcelIcon, editTvExcelName,
          editTvExcelTime);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
