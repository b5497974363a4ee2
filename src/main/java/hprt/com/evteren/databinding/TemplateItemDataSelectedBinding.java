/*
 * Holds the views of one inflated template_item_data_selected layout: a LinearLayout root with two
 * ImageViews and seven TextViews. inflate creates the tree and passes it to bind. bind resolves
 * all nine children by ID in a fixed order and constructs the object only after every lookup
 * succeeds, so no public field is ever null. The instance keeps no other state.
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

public final class TemplateItemDataSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired with templateIvPrintNumSub and templateTvPrintNum below; all three are found by ID
   * under the same root.
   */
  @NonNull
  public final ImageView templateIvPrintNumAdd;

  @NonNull
  public final ImageView templateIvPrintNumSub;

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

  @NonNull
  public final TextView templateTvPrintNum;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private TemplateItemDataSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView templateIvPrintNumAdd, @NonNull ImageView templateIvPrintNumSub,
      @NonNull TextView templateTvItemCode, @NonNull TextView templateTvItemName,
      @NonNull TextView templateTvItemPlace, @NonNull TextView templateTvItemPrice,
      @NonNull TextView templateTvItemSpecification, @NonNull TextView templateTvItemUnit,
      @NonNull TextView templateTvPrintNum) {
    this.rootView = rootView;
    this.templateIvPrintNumAdd = templateIvPrintNumAdd;
    this.templateIvPrintNumSub = templateIvPrintNumSub;
    this.templateTvItemCode = templateTvItemCode;
    this.templateTvItemName = templateTvItemName;
    this.templateTvItemPlace = templateTvItemPlace;
    this.templateTvItemPrice = templateTvItemPrice;
    this.templateTvItemSpecification = templateTvItemSpecification;
    this.templateTvItemUnit = templateTvItemUnit;
    this.templateTvPrintNum = templateTvPrintNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemDataSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ attributes are not applied until a
    // caller adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemDataSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root here because attach is false. When asked, the
    // root is added to parent afterwards, so bind never receives the parent.
    View root = inflater.inflate(R.layout.template_item_data_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemDataSelectedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // If both print_num_sub and print_num are absent, the break happens at print_num_sub, and
      // the message names only that ID.
      id = R.id.template_iv_print_num_add;
      ImageView templateIvPrintNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (templateIvPrintNumAdd == null) {
        break missingId;
      }

      id = R.id.template_iv_print_num_sub;
      ImageView templateIvPrintNumSub = ViewBindings.findChildViewById(rootView, id);
      if (templateIvPrintNumSub == null) {
        break missingId;
      }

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

      id = R.id.template_tv_print_num;
      TextView templateTvPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (templateTvPrintNum == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass. A non-LinearLayout root therefore fails
      // with ClassCastException, not the missing-view message.
      return new TemplateItemDataSelectedBinding((LinearLayout) rootView, templateIvPrintNumAdd,
          templateIvPrintNumSub, templateTvItemCode, templateTvItemName, templateTvItemPlace,
          templateTvItemPrice, templateTvItemSpecification, templateTvItemUnit,
          templateTvPrintNum);
    }
    // id holds the last ID tried, which is the failing one; its resource name is added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
