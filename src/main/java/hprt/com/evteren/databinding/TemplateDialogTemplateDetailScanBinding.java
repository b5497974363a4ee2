/*
 * Wraps the detail-scan dialog layout, whose root is a LinearLayout, and exposes its image view
 * and four text views as final fields. Callers either inflate the layout through one of the
 * inflate methods or hand an existing root to bind. Both paths end in bind, which looks up every
 * child by id and builds the binding only when all five views are present; otherwise it throws
 * with the name of the missing id.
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

public final class TemplateDialogTemplateDetailScanBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set once, in the private constructor, which only bind calls.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView templateIvTemplateImg;

  @NonNull
  public final TextView templateTvTemplateName;

  @NonNull
  public final TextView templateTvTemplateSize;

  @NonNull
  public final TextView templateTvTemplateTail;

  @NonNull
  public final TextView templateTvTemplateType;

  private TemplateDialogTemplateDetailScanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView templateIvTemplateImg, @NonNull TextView templateTvTemplateName,
      @NonNull TextView templateTvTemplateSize, @NonNull TextView templateTvTemplateTail,
      @NonNull TextView templateTvTemplateType) {
    this.rootView = rootView;
    this.templateIvTemplateImg = templateIvTemplateImg;
    this.templateTvTemplateName = templateTvTemplateName;
    this.templateTvTemplateSize = templateTvTemplateSize;
    this.templateTvTemplateTail = templateTvTemplateTail;
    this.templateTvTemplateType = templateTvTemplateType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDialogTemplateDetailScanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDialogTemplateDetailScanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand afterwards, so root is
    // always the layout's own view and never the parent. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.template_dialog_template_detail_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDialogTemplateDetailScanBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup breaks straight to the error below, and reaching the return means all
    // five views were found. For example, if the name view is missing, id still holds
    // template_tv_template_name when the break happens.
    missingId: {
      id = R.id.template_iv_template_img;
      ImageView templateIvTemplateImg = ViewBindings.findChildViewById(rootView, id);
      if (templateIvTemplateImg == null) {
        break missingId;
      }

      id = R.id.template_tv_template_name;
      TextView templateTvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (templateTvTemplateName == null) {
        break missingId;
      }

      id = R.id.template_tv_template_size;
      TextView templateTvTemplateSize = ViewBindings.findChildViewById(rootView, id);
      if (templateTvTemplateSize == null) {
        break missingId;
      }

      id = R.id.template_tv_template_tail;
      TextView templateTvTemplateTail = ViewBindings.findChildViewById(rootView, id);
      if (templateTvTemplateTail == null) {
        break missingId;
      }

      id = R.id.template_tv_template_type;
      TextView templateTvTemplateType = ViewBindings.findChildViewById(rootView, id);
      if (templateTvTemplateType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TemplateDialogTemplateDetailScanBinding((LinearLayout) rootView,
          templateIvTemplateImg, templateTvTemplateName, templateTvTemplateSize, templateTvTemplateTail,
          templateTvTemplateType);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
