/*
 * Holds the views of one inflated template_item_data_binding layout: a ConstraintLayout root with
 * a nested ConstraintLayout, two ImageViews and two TextViews. inflate creates the tree and passes
 * it to bind. bind resolves the five children by ID and only then calls the private constructor.
 * The result is an object whose fields are all non-null and fixed, reached through getRoot and the
 * public fields.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class TemplateItemDataBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child found by ID below the root; it is distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout templateClFieldName;

  @NonNull
  public final ImageView templateIvClearField;

  @NonNull
  public final ImageView templateIvLink;

  @NonNull
  public final TextView templateTvElementText;

  @NonNull
  public final TextView templateTvFieldName;

  private TemplateItemDataBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout templateClFieldName, @NonNull ImageView templateIvClearField,
      @NonNull ImageView templateIvLink, @NonNull TextView templateTvElementText,
      @NonNull TextView templateTvFieldName) {
    this.rootView = rootView;
    this.templateClFieldName = templateClFieldName;
    this.templateIvClearField = templateIvClearField;
    this.templateIvLink = templateIvLink;
    this.templateTvElementText = templateTvElementText;
    this.templateTvFieldName = templateTvFieldName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemDataBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemDataBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout root; when attachToParent is
    // true, the root is added to parent on the next line instead.
    View root = inflater.inflate(R.layout.template_item_data_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemDataBindingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.template_cl_field_name;
      // The lookup's generic return type is inferred from the variable, so a view under this ID
      // that is not a ConstraintLayout throws ClassCastException here instead of reporting it
      // missing.
      ConstraintLayout templateClFieldName = ViewBindings.findChildViewById(rootView, id);
      if (templateClFieldName == null) {
        break missingId;
      }

      id = R.id.template_iv_clear_field;
      ImageView templateIvClearField = ViewBindings.findChildViewById(rootView, id);
      if (templateIvClearField == null) {
        break missingId;
      }

      // Two ImageViews are looked up one after the other; if both are missing, the clear-field ID
      // is the one reported.
      id = R.id.template_iv_link;
      ImageView templateIvLink = ViewBindings.findChildViewById(rootView, id);
      if (templateIvLink == null) {
        break missingId;
      }

      id = R.id.template_tv_element_text;
      TextView templateTvElementText = ViewBindings.findChildViewById(rootView, id);
      if (templateTvElementText == null) {
        break missingId;
      }

      id = R.id.template_tv_field_name;
      TextView templateTvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (templateTvFieldName == null) {
        break missingId;
      }

      return new TemplateItemDataBindingBinding((ConstraintLayout) rootView, templateClFieldName,
          templateIvClearField, templateIvLink, templateTvElementText, templateTvFieldName);
    }
    // Converts the ID left in id, which is the one whose lookup failed, into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
