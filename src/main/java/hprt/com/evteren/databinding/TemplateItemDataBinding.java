/*
 * Holds the views of one inflated template_item_data layout: a LinearLayout root with six
 * TextViews. inflate creates the tree and passes it to bind. bind resolves the six children by ID
 * in a fixed order and gives them to the private constructor. Because construction happens only
 * after every lookup succeeds, all six public fields are set and final for the object's lifetime.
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

public final class TemplateItemDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView templateTvItemCode;

  @NonNull
  public final TextView templateTvItemName;

  @NonNull
  public final TextView templateTvItemPlace;

  @NonNull
  public final TextView templateTvItemPrice;

  @NonNull
  public final TextView templateTvItemSpecification;

  @NonNull
  public final TextView templateTvItemUnit;

  /**
   * Stores the views exactly as bind found them. The constructor makes no checks of its own,
   * because bind has already ruled out nulls.
   */
  private TemplateItemDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView templateTvItemCode, @NonNull TextView templateTvItemName,
      @NonNull TextView templateTvItemPlace, @NonNull TextView templateTvItemPrice,
      @NonNull TextView templateTvItemSpecification, @NonNull TextView templateTvItemUnit) {
    this.rootView = rootView;
    this.templateTvItemCode = templateTvItemCode;
    this.templateTvItemName = templateTvItemName;
    this.templateTvItemPlace = templateTvItemPlace;
    this.templateTvItemPrice = templateTvItemPrice;
    this.templateTvItemSpecification = templateTvItemSpecification;
    this.templateTvItemUnit = templateTvItemUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach to the three-argument form, so the root comes back
    // detached with its own layout attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand keeps the returned view equal to the
    // layout root. bind then searches under the right view in both cases.
    View root = inflater.inflate(R.layout.template_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in the order code, name, place, price, specification, unit. If both place and
      // unit are missing, for example, the exception names only place.
      id = R.id.template_tv_item_code;
      TextView templateTvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (templateTvItemCode == null) {
        break missingId;
      }

      id = R.id.template_tv_item_name;
      TextView templateTvItemName = ViewBindings.findChildViewById(rootView, id);
      if (templateTvItemName == null) {
        break missingId;
      }

      id = R.id.template_tv_item_place;
      TextView templateTvItemPlace = ViewBindings.findChildViewById(rootView, id);
      if (templateTvItemPlace == null) {
        break missingId;
      }

      id = R.id.template_tv_item_price;
      TextView templateTvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (templateTvItemPrice == null) {
        break missingId;
      }

      id = R.id.template_tv_item_specification;
      TextView templateTvItemSpecification = ViewBindings.findChildViewById(rootView, id);
      if (templateTvItemSpecification == null) {
        break missingId;
      }

      id = R.id.template_tv_item_unit;
      TextView templateTvItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (templateTvItemUnit == null) {
        break missingId;
      }

      // The cast happens only after all six children are found. A root of the wrong type therefore
      // fails here with ClassCastException rather than with the missing-view message.
      return new TemplateItemDataBinding((LinearLayout) rootView, templateTvItemCode,
          templateTvItemName, templateTvItemPlace, templateTvItemPrice, templateTvItemSpecification,
          templateTvItemUnit);
    }
    // If the ID is unknown to the resources, getResourceName itself throws
    // Resources.NotFoundException instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
