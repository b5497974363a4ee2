/*
 * Declares the binding for the evteren_item_fast_print_preview row layout, which carries the same
 * set of row views as the fast-print rows. Its wrapper and title are plain RelativeLayout and
 * TextView here, not the swipe layout and DrawableTextView. The views are public final fields, and
 * one bindable TemplateNet sits in mM. Inflate overloads go through inflateInternal and bind
 * overloads through ViewDataBinding.bind, both keyed by the preview layout id. The component-less
 * overloads supply DataBindingUtil.getDefaultComponent(). A subclass supplies setM.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.ui.widget.LongClickImageView;
import com.allavio.provider.data.bean.TemplateNet;

import hprt.com.evteren.R;

public abstract class EvterenItemFastPrintPreviewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNum;

  /**
   * A RelativeLayout in this variant, so this row has no swipe wrapper, unlike the two fast-print
   * bindings.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final LongClickImageView liAdd;

  @NonNull
  public final LongClickImageView liSub;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView templateHaveSelect;

  @NonNull
  public final ImageView templateIvTemplateImg;

  @NonNull
  public final TextView templateTvTemplateBrief;

  @NonNull
  public final ConstraintLayout templateTvTemplateGroup;

  @NonNull
  public final TextView templateTvTemplateSize;

  /**
   * A plain TextView here, while both fast-print variants use DrawableTextView; code shared with
   * them can rely only on TextView methods.
   */
  @NonNull
  public final TextView templateTvTemplateTitle;

  /**
   * Bindable template shown by the preview row; null before setM.
   */
  @Bindable
  protected TemplateNet mM;

  /**
   * Resolved views in a fixed order; parameters of equal type (TextView, LongClickImageView,
   * LinearLayout) can be swapped without a compile error, so the order is what keeps each field on
   * the right view.
   */
  protected EvterenItemFastPrintPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNum,
      RelativeLayout item,
      LongClickImageView liAdd,
      LongClickImageView liSub,
      LinearLayout linearLayout4,
      LinearLayout llCheck,
      TextView templateHaveSelect,
      ImageView templateIvTemplateImg,
      TextView templateTvTemplateBrief,
      ConstraintLayout templateTvTemplateGroup,
      TextView templateTvTemplateSize,
      TextView templateTvTemplateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNum = etNum;
    this.item = item;
    this.liAdd = liAdd;
    this.liSub = liSub;
    this.linearLayout4 = linearLayout4;
    this.llCheck = llCheck;
    this.templateHaveSelect = templateHaveSelect;
    this.templateIvTemplateImg = templateIvTemplateImg;
    this.templateTvTemplateBrief = templateTvTemplateBrief;
    this.templateTvTemplateGroup = templateTvTemplateGroup;
    this.templateTvTemplateSize = templateTvTemplateSize;
    this.templateTvTemplateTitle = templateTvTemplateTitle;
  }

  /**
   * Concrete subclasses store the template and handle null; this class only exposes the getter.
   */
  public abstract void setM(@Nullable TemplateNet m);

  @Nullable
  public TemplateNet getM() {
    return mM;
  }

  @NonNull
  public static EvterenItemFastPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default component, which is null unless set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvterenItemFastPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root immediately; false uses root only to build layout
    // params.
    return ViewDataBinding.<EvterenItemFastPrintPreviewBinding>inflateInternal(inflater, R.layout.evteren_item_fast_print_preview, root, attachToRoot, component);
  }

  @NonNull
  public static EvterenItemFastPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvterenItemFastPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params from the row's root attributes are dropped until it is
    // attached.
    return ViewDataBinding.<EvterenItemFastPrintPreviewBinding>inflateInternal(inflater, R.layout.evteren_item_fast_print_preview, null, false, component);
  }

  public static EvterenItemFastPrintPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvterenItemFastPrintPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from evteren_item_fast_print_preview; a view from another layout does not
    // yield this binding type.
    return (EvterenItemFastPrintPreviewBinding)bind(component, view, R.layout.evteren_item_fast_print_preview);
  }
}
