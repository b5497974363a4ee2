/*
 * Exposes the eleven views of the template_item_template_net_person_1 layout as final fields,
 * together with a bindable TemplateNet model held in mM. Instances come from the static inflate
 * and bind methods, which hand the layout id to the data binding library. That library returns a
 * concrete subclass, which passes the views to the protected constructor and implements setM. getM
 * gives back whatever setM last stored, or null before any call.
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
import com.allavio.provider.data.bean.TemplateNet;

import hprt.com.evteren.R;

public abstract class TemplateItemTemplateNetPerson1Binding extends ViewDataBinding {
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
  public final TextView templateTvLabelUpdateTime;

  @NonNull
  public final DrawableTextView tvMore;

  @NonNull
  public final DrawableTextView tvPrint;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * A plain View; the subclass's rebind writes nothing to it.
   */
  @NonNull
  public final View view8;

  /**
   * Bindable, so notifyPropertyChanged can announce a change of the model reference itself; the
   * subclass reads it each time it rebinds.
   */
  @Bindable
  protected TemplateNet mM;

  /**
   * Assigns each view once; the int argument tells the base class how many observable fields the
   * subclass registers.
   */
  protected TemplateItemTemplateNetPerson1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout item, LinearLayout llTemplate,
      TextView templateHaveSelect, ImageView templateIvTemplateImg,
      DrawableTextView templateTvLabelName, TextView templateTvLabelSize,
      TextView templateTvLabelUpdateTime, DrawableTextView tvMore, DrawableTextView tvPrint,
      TextView tvUpdateTime, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.llTemplate = llTemplate;
    this.templateHaveSelect = templateHaveSelect;
    this.templateIvTemplateImg = templateIvTemplateImg;
    this.templateTvLabelName = templateTvLabelName;
    this.templateTvLabelSize = templateTvLabelSize;
    this.templateTvLabelUpdateTime = templateTvLabelUpdateTime;
    this.tvMore = tvMore;
    this.tvPrint = tvPrint;
    this.tvUpdateTime = tvUpdateTime;
    this.view8 = view8;
  }

  /**
   * The subclass must both store the model in mM and request a rebind; the views change only after
   * that rebind runs.
   */
  public abstract void setM(@Nullable TemplateNet M);

  @Nullable
  public TemplateNet getM() {
    return mM;
  }

  /**
   * Uses the default component; with attachToRoot false the parent only lends its layout
   * parameters.
   */
  @NonNull
  public static TemplateItemTemplateNetPerson1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateItemTemplateNetPerson1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateItemTemplateNetPerson1Binding>inflateInternal(inflater, R.layout.template_item_template_net_person_1, root, attachToRoot, component);
  }

  /**
   * Creates a detached view tree; add getRoot() of the returned binding to a parent before showing
   * it.
   */
  @NonNull
  public static TemplateItemTemplateNetPerson1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateItemTemplateNetPerson1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateItemTemplateNetPerson1Binding>inflateInternal(inflater, R.layout.template_item_template_net_person_1, null, false, component);
  }

  /**
   * Attaches to an existing view instead of inflating a new one.
   */
  public static TemplateItemTemplateNetPerson1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking overloads are deprecated; the others fill in
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static TemplateItemTemplateNetPerson1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (TemplateItemTemplateNetPerson1Binding)bind(component, view, R.layout.template_item_template_net_person_1);
  }
}
