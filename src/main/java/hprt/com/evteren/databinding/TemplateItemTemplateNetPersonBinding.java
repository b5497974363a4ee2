/*
 * Holds typed references to nine views of the template_item_template_net_person layout, together
 * with the bindable TemplateNet model mM. The static inflate and bind methods give the layout id
 * to the data binding library, which returns a concrete subclass. That subclass passes the views
 * into the protected constructor and implements setM to store a model and update the views. getM
 * only reads mM back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.lib.mvvm.widget.DrawableTextView;
import com.allavio.provider.data.bean.TemplateNet;

import hprt.com.evteren.R;

/**
 * Unlike TemplateItemTemplateNetPerson1Binding it has no llTemplate or view8 field, so code shared
 * between the two layouts cannot reach those views through this type.
 */
public abstract class TemplateItemTemplateNetPersonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView templateHaveSelect;

  @NonNull
  public final ImageView templateIvTemplateImg;

  @NonNull
  public final DrawableTextView templateTvLabelName;

  @NonNull
  public final TextView templateTvLabelSize;

  @NonNull
  public final TextView templateTvLabelUpdateTime;

  @NonNull
  public final DrawableTextView tvMore;

  @NonNull
  public final DrawableTextView tvPrint;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Protected, so only subclasses write it; other code reads it through getM.
   */
  @Bindable
  protected TemplateNet mM;

  /**
   * Each view is assigned once; the int tells the base class how many observable fields the
   * subclass registers.
   */
  protected TemplateItemTemplateNetPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout item, TextView templateHaveSelect,
      ImageView templateIvTemplateImg, DrawableTextView templateTvLabelName,
      TextView templateTvLabelSize, TextView templateTvLabelUpdateTime, DrawableTextView tvMore,
      DrawableTextView tvPrint, TextView tvUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.templateHaveSelect = templateHaveSelect;
    this.templateIvTemplateImg = templateIvTemplateImg;
    this.templateTvLabelName = templateTvLabelName;
    this.templateTvLabelSize = templateTvLabelSize;
    this.templateTvLabelUpdateTime = templateTvLabelUpdateTime;
    this.tvMore = tvMore;
    this.tvPrint = tvPrint;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Accepts null; what the views show for a null model is up to the subclass.
   */
  public abstract void setM(@Nullable TemplateNet M);

  @Nullable
  public TemplateNet getM() {
    return mM;
  }

  @NonNull
  public static TemplateItemTemplateNetPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking overloads are deprecated; the others fill in
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static TemplateItemTemplateNetPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateItemTemplateNetPersonBinding>inflateInternal(inflater, R.layout.template_item_template_net_person, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemTemplateNetPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout parameters and is not
   * attached.
   */
  @Deprecated
  @NonNull
  public static TemplateItemTemplateNetPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateItemTemplateNetPersonBinding>inflateInternal(inflater, R.layout.template_item_template_net_person, null, false, component);
  }

  public static TemplateItemTemplateNetPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result, typed as ViewDataBinding, to this class for the
   * template_item_template_net_person layout id.
   */
  @Deprecated
  public static TemplateItemTemplateNetPersonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TemplateItemTemplateNetPersonBinding)bind(component, view, R.layout.template_item_template_net_person);
  }
}
