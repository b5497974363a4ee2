/*
 * Exposes three views of the template_dialog_item_open_filter_label layout as final fields: a
 * LinearLayout, a QMUIFloatLayout and a TextView. Static factories inflate the layout or bind an
 * existing root. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with the layout id. The class is abstract and receives
 * its views only through a subclass calling the protected constructor.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.allavio.base.ui.widget.QMUIFloatLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * One label category of the filter with its sub-categories.
 */
public abstract class TemplateDialogItemOpenFilterLabelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dialogLlFilterSelectIndustry;

  /**
   * QMUIFloatLayout comes from com.allavio.base.ui.widget. The binding adds no children to it, so
   * any entries come from the code that holds the binding.
   */
  @NonNull
  public final QMUIFloatLayout templateItemQmuiFloatLayoutTemplateIndustry;

  @NonNull
  public final TextView templateItemTvFilterSelectIndustry;

  /**
   * The three views have distinct types, so passing them in the wrong order fails to compile
   * rather than filling the wrong fields.
   */
  protected TemplateDialogItemOpenFilterLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dialogLlFilterSelectIndustry,
      QMUIFloatLayout templateItemQmuiFloatLayoutTemplateIndustry,
      TextView templateItemTvFilterSelectIndustry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogLlFilterSelectIndustry = dialogLlFilterSelectIndustry;
    this.templateItemQmuiFloatLayoutTemplateIndustry = templateItemQmuiFloatLayoutTemplateIndustry;
    this.templateItemTvFilterSelectIndustry = templateItemTvFilterSelectIndustry;
  }

  @NonNull
  public static TemplateDialogItemOpenFilterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDialogItemOpenFilterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateDialogItemOpenFilterLabelBinding>inflateInternal(inflater, R.layout.template_dialog_item_open_filter_label, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateDialogItemOpenFilterLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDialogItemOpenFilterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so a caller that adds the root to a container later must give it
    // layout params or accept the container's defaults.
    return ViewDataBinding.<TemplateDialogItemOpenFilterLabelBinding>inflateInternal(inflater, R.layout.template_dialog_item_open_filter_label, null, false, component);
  }

  public static TemplateDialogItemOpenFilterLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateDialogItemOpenFilterLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (TemplateDialogItemOpenFilterLabelBinding)bind(component, view, R.layout.template_dialog_item_open_filter_label);
  }
}
