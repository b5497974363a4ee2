/*
 * Holds the eight views of the template_item_template_net layout: two image views, four text
 * views, a LinearLayout and a ConstraintLayout. It declares no bindable variable and no setter, so
 * it only exposes views. Each static inflate or bind method ends in a ViewDataBinding helper given
 * that layout id, which constructs the concrete subclass and passes the mapped views into this
 * constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class TemplateItemTemplateNetBinding extends ViewDataBinding {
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
   * Called by the concrete subclass with views taken from layout mapping; each view is assigned
   * once to its final field.
   */
  protected TemplateItemTemplateNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView baseIvIconShopCircle,
      LinearLayout linearLayout4,
      TextView templateHaveSelect,
      ConstraintLayout templateItem,
      ImageView templateIvTemplateImg,
      TextView templateTvTemplateBrief,
      TextView templateTvTemplateSize,
      TextView templateTvTemplateTitle) {
    // _localFieldCount is how many observed fields the subclass will track.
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

  @NonNull
  public static TemplateItemTemplateNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemTemplateNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root still supplies the layout params.
    return ViewDataBinding.<TemplateItemTemplateNetBinding>inflateInternal(inflater, R.layout.template_item_template_net, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemTemplateNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemTemplateNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, no parent layout params are applied and the caller adds
    // the view.
    return ViewDataBinding.<TemplateItemTemplateNetBinding>inflateInternal(inflater, R.layout.template_item_template_net, null, false, component);
  }

  public static TemplateItemTemplateNetBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemTemplateNetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id to this type.
    return (TemplateItemTemplateNetBinding)bind(component, view, R.layout.template_item_template_net);
  }
}
