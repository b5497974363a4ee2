/*
 * Declares the view holder for the template_item_template_local_1 layout: ten final view
 * references, set once in the constructor, and a bindable TemplateLocal kept in mM. Every static
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that one layout resource. The concrete subclass supplies setM and the pass that copies the model
 * into the views.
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

import com.evbelor.lib.mvvm.widget.DrawableTextView;
import com.allavio.template.data.bean.TemplateLocal;

import hprt.com.evteren.R;

public abstract class TemplateItemTemplateLocal1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final TextView templateHaveSelect;

  @NonNull
  public final ImageView templateIvTemplateImg;

  @NonNull
  public final DrawableTextView templateTvLabelName;

  @NonNull
  public final TextView templateTvLabelSize;

  @NonNull
  public final DrawableTextView tvMore;

  @NonNull
  public final DrawableTextView tvPrint;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View view8;

  /**
   * Stays null until setM is called; getM returns the reference last passed in, null included.
   */
  @Bindable
  protected TemplateLocal mM;

  /**
   * Stores each argument in the order the subclass passes it and hands _localFieldCount to
   * ViewDataBinding unchanged. The fields are final, so a binding stays tied to one view tree for
   * its whole life.
   */
  protected TemplateItemTemplateLocal1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item, LinearLayout llTemplate, TextView templateHaveSelect,
      ImageView templateIvTemplateImg, DrawableTextView templateTvLabelName,
      TextView templateTvLabelSize, DrawableTextView tvMore, DrawableTextView tvPrint,
      TextView tvUpdateTime, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.llTemplate = llTemplate;
    this.templateHaveSelect = templateHaveSelect;
    this.templateIvTemplateImg = templateIvTemplateImg;
    this.templateTvLabelName = templateTvLabelName;
    this.templateTvLabelSize = templateTvLabelSize;
    this.tvMore = tvMore;
    this.tvPrint = tvPrint;
    this.tvUpdateTime = tvUpdateTime;
    this.view8 = view8;
  }

  /**
   * The views do not change inside this call. Implementations record the model and request a
   * rebind, which the runtime carries out later.
   */
  public abstract void setM(@Nullable TemplateLocal m);

  @Nullable
  public TemplateLocal getM() {
    return mM;
  }

  /**
   * Passes the default binding component. With attachToRoot true, the new root is also added to
   * root.
   */
  @NonNull
  public static TemplateItemTemplateLocal1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemTemplateLocal1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateItemTemplateLocal1Binding>inflateInternal(inflater, R.layout.template_item_template_local_1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout params of the root element are not applied until the
   * caller adds the view to a container.
   */
  @NonNull
  public static TemplateItemTemplateLocal1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemTemplateLocal1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateItemTemplateLocal1Binding>inflateInternal(inflater, R.layout.template_item_template_local_1, null, false, component);
  }

  /**
   * view must be the root of an already inflated template_item_template_local_1 layout.
   */
  public static TemplateItemTemplateLocal1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemTemplateLocal1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (TemplateItemTemplateLocal1Binding)bind(component, view, R.layout.template_item_template_local_1);
  }
}
