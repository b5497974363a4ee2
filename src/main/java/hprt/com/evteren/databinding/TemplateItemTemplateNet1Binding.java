/*
 * Holds the eight views of the template_item_template_net_1 layout and provides the inflate and
 * bind factories for that layout. No bindable model is declared, so callers fill these views
 * themselves after inflating.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class TemplateItemTemplateNet1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView baseIvIconShopCircle;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView templateHaveSelect;

  @NonNull
  public final ConstraintLayout templateItem;

  @NonNull
  public final ImageView templateIvTemplateImg;

  @NonNull
  public final TextView templateTvTemplateBrief;

  @NonNull
  public final TextView templateTvTemplateSize;

  @NonNull
  public final TextView templateTvTemplateTitle;

  /**
   * Arguments arrive in this exact order from the subclass. Three of them are plain TextViews, so
   * an order change would compile yet point fields at the wrong views.
   */
  protected TemplateItemTemplateNet1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView baseIvIconShopCircle, LinearLayout linearLayout4,
      TextView templateHaveSelect, ConstraintLayout templateItem, ImageView templateIvTemplateImg,
      TextView templateTvTemplateBrief, TextView templateTvTemplateSize,
      TextView templateTvTemplateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseIvIconShopCircle = baseIvIconShopCircle;
    this.linearLayout4 = linearLayout4;
    this.templateHaveSelect = templateHaveSelect;
    this.templateItem = templateItem;
    this.templateIvTemplateImg = templateIvTemplateImg;
    this.templateTvTemplateBrief = templateTvTemplateBrief;
    this.templateTvTemplateSize = templateTvTemplateSize;
    this.templateTvTemplateTitle = templateTvTemplateTitle;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated view is added to root as well
   * as returned.
   */
  @NonNull
  public static TemplateItemTemplateNet1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemTemplateNet1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateItemTemplateNet1Binding>inflateInternal(inflater, R.layout.template_item_template_net_1, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to attach the root and apply layout params.
   */
  @NonNull
  public static TemplateItemTemplateNet1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemTemplateNet1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateItemTemplateNet1Binding>inflateInternal(inflater, R.layout.template_item_template_net_1, null, false, component);
  }

  /**
   * The view must be the root of an inflated template_item_template_net_1 layout. The default
   * component is used.
   */
  public static TemplateItemTemplateNet1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemTemplateNet1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (TemplateItemTemplateNet1Binding)bind(component, view, R.layout.template_item_template_net_1);
  }
}
