/*
 * Declares the view holder for the template_item_template_local layout: eight final view
 * references plus a bindable TemplateLocal in mM. All static factories resolve to that single
 * layout resource. The concrete subclass returned by the data binding runtime implements setM and
 * the copying of model values into the views.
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
import com.allavio.template.data.bean.TemplateLocal;

import hprt.com.evteren.R;

public abstract class TemplateItemTemplateLocalBinding extends ViewDataBinding {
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
  public final DrawableTextView tvMore;

  @NonNull
  public final DrawableTextView tvPrint;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Holds the model last passed to setM and stays null before the first call.
   */
  @Bindable
  protected TemplateLocal mM;

  /**
   * The subclass passes the views in exactly this parameter order. Swapping two arguments of the
   * same type, such as the TextViews, would still compile but would point fields at the wrong
   * views.
   */
  protected TemplateItemTemplateLocalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout item, TextView templateHaveSelect,
      ImageView templateIvTemplateImg, DrawableTextView templateTvLabelName,
      TextView templateTvLabelSize, DrawableTextView tvMore, DrawableTextView tvPrint,
      TextView tvUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.templateHaveSelect = templateHaveSelect;
    this.templateIvTemplateImg = templateIvTemplateImg;
    this.templateTvLabelName = templateTvLabelName;
    this.templateTvLabelSize = templateTvLabelSize;
    this.tvMore = tvMore;
    this.tvPrint = tvPrint;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Accepts null; the implementation then binds default values to every view.
   */
  public abstract void setM(@Nullable TemplateLocal m);

  @Nullable
  public TemplateLocal getM() {
    return mM;
  }

  /**
   * Supplies the default component. root still provides layout params when attachToRoot is false.
   */
  @NonNull
  public static TemplateItemTemplateLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemTemplateLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateItemTemplateLocalBinding>inflateInternal(inflater, R.layout.template_item_template_local, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the caller must attach the returned root itself.
   */
  @NonNull
  public static TemplateItemTemplateLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemTemplateLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateItemTemplateLocalBinding>inflateInternal(inflater, R.layout.template_item_template_local, null, false, component);
  }

  /**
   * Wraps an existing root view of template_item_template_local, using the default component.
   */
  public static TemplateItemTemplateLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemTemplateLocalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TemplateItemTemplateLocalBinding)bind(component, view, R.layout.template_item_template_local);
  }
}
