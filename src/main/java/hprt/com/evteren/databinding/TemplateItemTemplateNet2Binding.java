/*
 * Gives typed access to the eight views of the template_item_template_net_2 layout, which declares
 * no bound variables. Callers get an instance through the static inflate or bind methods. Both
 * hand the layout id to the data binding library, which builds a concrete subclass, and that
 * subclass passes the located views into the protected constructor. The view fields are final and
 * set once there, so they keep pointing at the same views for the binding's lifetime.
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

public abstract class TemplateItemTemplateNet2Binding extends ViewDataBinding {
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
   * Stores the views exactly as the subclass passes them; the int argument is the count of
   * observed fields, handed on to the base class.
   */
  protected TemplateItemTemplateNet2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView baseIvIconShopCircle, LinearLayout linearLayout4, TextView templateHaveSelect,
      ConstraintLayout templateItem, ImageView templateIvTemplateImg,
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
   * Delegates to the four-argument overload with the default component; when attachToRoot is
   * false, root only lends its layout parameters to the inflated view.
   */
  @NonNull
  public static TemplateItemTemplateNet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateItemTemplateNet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateItemTemplateNet2Binding>inflateInternal(inflater, R.layout.template_item_template_net_2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static TemplateItemTemplateNet2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateItemTemplateNet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateItemTemplateNet2Binding>inflateInternal(inflater, R.layout.template_item_template_net_2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static TemplateItemTemplateNet2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a plain ViewDataBinding for this layout id, hence the cast to this type.
   */
  @Deprecated
  public static TemplateItemTemplateNet2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (TemplateItemTemplateNet2Binding)bind(component, view, R.layout.template_item_template_net_2);
  }
}
