/*
 * Holds the views of the upload layout, using plain view binding with no data-binding state.
 * inflate inflates the layout, optionally attaches it to a parent, and hands the root to bind.
 * bind looks up six required child views by id and builds the holder. If a view is absent, bind
 * throws a NullPointerException that names the resource of the first id it could not find. getRoot
 * returns the LinearLayout root.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class TemplateActivityUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only editable field. The other five are TextViews.
   */
  @NonNull
  public final EditText templateEtTemplateBrief;

  @NonNull
  public final TextView templateTvTemplateGroup;

  @NonNull
  public final TextView templateTvTemplateName;

  @NonNull
  public final TextView templateTvTemplateSize;

  @NonNull
  public final TextView templateTvTemplateStorage;

  @NonNull
  public final TextView templateTvTemplateUpload;

  private TemplateActivityUploadBinding(@NonNull LinearLayout rootView,
      @NonNull EditText templateEtTemplateBrief, @NonNull TextView templateTvTemplateGroup,
      @NonNull TextView templateTvTemplateName, @NonNull TextView templateTvTemplateSize,
      @NonNull TextView templateTvTemplateStorage, @NonNull TextView templateTvTemplateUpload) {
    this.rootView = rootView;
    this.templateEtTemplateBrief = templateEtTemplateBrief;
    this.templateTvTemplateGroup = templateTvTemplateGroup;
    this.templateTvTemplateName = templateTvTemplateName;
    this.templateTvTemplateSize = templateTvTemplateSize;
    this.templateTvTemplateStorage = templateTvTemplateStorage;
    this.templateTvTemplateUpload = templateTvTemplateUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view manually afterward, so the parent only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.template_activity_upload, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent in that case fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateActivityUploadBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id it just
    // tried. The success path returns inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookup order decides which id is reported. If both the brief and upload views are missing,
      // the brief id is named.
      id = R.id.template_et_template_brief;
      EditText templateEtTemplateBrief = ViewBindings.findChildViewById(rootView, id);
      if (templateEtTemplateBrief == null) {
        break missingId;
      }

      id = R.id.template_tv_template_group;
      TextView templateTvTemplateGroup = ViewBindings.findChildViewById(rootView, id);
      if (templateTvTemplateGroup == null) {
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

      id = R.id.template_tv_template_storage;
      TextView templateTvTemplateStorage = ViewBindings.findChildViewById(rootView, id);
      if (templateTvTemplateStorage == null) {
        break missingId;
      }

      id = R.id.template_tv_template_upload;
      TextView templateTvTemplateUpload = ViewBindings.findChildViewById(rootView, id);
      if (templateTvTemplateUpload == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException even when every child view is found.
      return new TemplateActivityUploadBinding((LinearLayout) rootView, templateEtTemplateBrief,
          templateTvTemplateGroup, templateTvTemplateName, templateTvTemplateSize,
          templateTvTemplateStorage, templateTvTemplateUpload);
    }
    // Turns the numeric id into its full resource name, so the error shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
