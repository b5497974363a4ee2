/*
 * Exposes an AppCompatImageView and two TextViews of the template_dialog_item_open_filter_model
 * layout as final fields. Static factories inflate the layout or bind an already inflated root.
 * The no-component overloads pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call ViewDataBinding with the layout id. Fields are assigned once, in the
 * protected constructor, by the subclass the binding mapper creates.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * A printer series: picture, name and its models.
 */
public abstract class TemplateDialogItemOpenFilterModelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView templateItemIvFilterSelectModel;

  @NonNull
  public final TextView tvTemplateItemFilterSelectModelList;

  @NonNull
  public final TextView tvTemplateItemFilterSelectModelTitle;

  /**
   * The two TextViews share a type, so order matters. The implementing class passes slot 3 as
   * tvTemplateItemFilterSelectModelList and slot 2 as tvTemplateItemFilterSelectModelTitle;
   * swapping them would still compile.
   */
  protected TemplateDialogItemOpenFilterModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView templateItemIvFilterSelectModel,
      TextView tvTemplateItemFilterSelectModelList,
      TextView tvTemplateItemFilterSelectModelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.templateItemIvFilterSelectModel = templateItemIvFilterSelectModel;
    this.tvTemplateItemFilterSelectModelList = tvTemplateItemFilterSelectModelList;
    this.tvTemplateItemFilterSelectModelTitle = tvTemplateItemFilterSelectModelTitle;
  }

  @NonNull
  public static TemplateDialogItemOpenFilterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDialogItemOpenFilterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view goes into root, but the binding
    // still refers to the layout's own root.
    return ViewDataBinding.<TemplateDialogItemOpenFilterModelBinding>inflateInternal(inflater, R.layout.template_dialog_item_open_filter_model, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateDialogItemOpenFilterModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDialogItemOpenFilterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateDialogItemOpenFilterModelBinding>inflateInternal(inflater, R.layout.template_dialog_item_open_filter_model, null, false, component);
  }

  public static TemplateDialogItemOpenFilterModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateDialogItemOpenFilterModelBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated template_dialog_item_open_filter_model, because the
    // mapper picks the binding by this layout id.
    return (TemplateDialogItemOpenFilterModelBinding)bind(component, view, R.layout.template_dialog_item_open_filter_model);
  }
}
