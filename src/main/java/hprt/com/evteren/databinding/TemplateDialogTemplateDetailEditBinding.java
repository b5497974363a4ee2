/*
 * Holds typed references to the seven views of template_dialog_template_detail_edit: two
 * EditTexts, an ImageView and four TextViews. It also provides the static factories that inflate
 * or bind that layout. Each factory passes the same layout id to data binding, which returns the
 * concrete subclass that locates these views. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and those that take one are deprecated.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * Editing a cloud template's name, group and summary.
 */
public abstract class TemplateDialogTemplateDetailEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText templateEtTemplateBrief;

  @NonNull
  public final EditText templateEtTemplateTitle;

  @NonNull
  public final ImageView templateIvTemplateImg;

  @NonNull
  public final TextView templateTvCancel;

  @NonNull
  public final TextView templateTvConfirm;

  @NonNull
  public final TextView templateTvTemplateGroup;

  @NonNull
  public final TextView templateTvTemplateSize;

  /**
   * Parameters are in alphabetical field order, not layout order. The subclass passes its slots in
   * this same order, e.g. slot 5 first for templateEtTemplateBrief.
   */
  protected TemplateDialogTemplateDetailEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText templateEtTemplateBrief,
      EditText templateEtTemplateTitle,
      ImageView templateIvTemplateImg,
      TextView templateTvCancel,
      TextView templateTvConfirm,
      TextView templateTvTemplateGroup,
      TextView templateTvTemplateSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.templateEtTemplateBrief = templateEtTemplateBrief;
    this.templateEtTemplateTitle = templateEtTemplateTitle;
    this.templateIvTemplateImg = templateIvTemplateImg;
    this.templateTvCancel = templateTvCancel;
    this.templateTvConfirm = templateTvConfirm;
    this.templateTvTemplateGroup = templateTvTemplateGroup;
    this.templateTvTemplateSize = templateTvTemplateSize;
  }

  @NonNull
  public static TemplateDialogTemplateDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDialogTemplateDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and with attachToRoot true the inflated tree is also added
    // to it.
    return ViewDataBinding.<TemplateDialogTemplateDetailEditBinding>inflateInternal(inflater, R.layout.template_dialog_template_detail_edit, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateDialogTemplateDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDialogTemplateDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root and its layout
    // parameters are not taken from a parent.
    return ViewDataBinding.<TemplateDialogTemplateDetailEditBinding>inflateInternal(inflater, R.layout.template_dialog_template_detail_edit, null, false, component);
  }

  public static TemplateDialogTemplateDetailEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateDialogTemplateDetailEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding data binding creates for this layout id is this type, so the
    // view should be that layout's root.
    return (TemplateDialogTemplateDetailEditBinding)bind(component, view, R.layout.template_dialog_template_detail_edit);
  }
}
