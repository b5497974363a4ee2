/*
 * Declares the binding for the evteren_item_fast_print_1 row layout. The row's id'd views are
 * public final fields, and one bindable TemplateNet is held in mM. Every inflate overload ends in
 * inflateInternal with this layout id. Every bind overload casts the result of
 * ViewDataBinding.bind for the same id. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones. How a template reaches the
 * views is left to whichever subclass supplies setM.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.ui.widget.LongClickImageView;
import com.allavio.provider.data.bean.TemplateNet;
import com.evbelor.lib.mvvm.widget.DrawableTextView;
import github.com.st235.swipetoactionlayout.SwipeToActionLayout;

import hprt.com.evteren.R;

public abstract class EvterenItemFastPrint1Binding extends ViewDataBinding {
  @NonNull
  public final EditText etNum;

  /**
   * Row wrapper; in this variant it is a SwipeToActionLayout, where the preview variant uses a
   * RelativeLayout.
   */
  @NonNull
  public final SwipeToActionLayout item;

  @NonNull
  public final LongClickImageView liAdd;

  @NonNull
  public final LongClickImageView liSub;

  /**
   * Typed ConstraintLayout here, although the same-named field in the other fast-print binding is
   * a LinearLayout; code shared between the two rows cannot treat this field as one type.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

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

  @NonNull
  public final DrawableTextView templateTvTemplateTitle;

  /**
   * Bindable, so a setM implementation can announce the change through BR; it stays null until a
   * template is set.
   */
  @Bindable
  protected TemplateNet mM;

  /**
   * Views arrive already resolved, and several share a type, so a caller must keep this order:
   * swapping liAdd and liSub, for example, still compiles but crosses the two buttons.
   */
  protected EvterenItemFastPrint1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNum,
      SwipeToActionLayout item,
      LongClickImageView liAdd,
      LongClickImageView liSub,
      ConstraintLayout linearLayout4,
      LinearLayout llCheck,
      TextView templateHaveSelect,
      ImageView templateIvTemplateImg,
      TextView templateTvTemplateBrief,
      ConstraintLayout templateTvTemplateGroup,
      TextView templateTvTemplateSize,
      DrawableTextView templateTvTemplateTitle) {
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
   * Subclasses store the template here and decide how it reaches the views; null is accepted.
   */
  public abstract void setM(@Nullable TemplateNet m);

  @Nullable
  public TemplateNet getM() {
    return mM;
  }

  @NonNull
  public static EvterenItemFastPrint1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvterenItemFastPrint1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<EvterenItemFastPrint1Binding>inflateInternal(inflater, R.layout.evteren_item_fast_print_1, root, attachToRoot, component);
  }

  @NonNull
  public static EvterenItemFastPrint1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvterenItemFastPrint1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row gets no parent layout params, so its root size attributes are
    // not applied until it is added somewhere.
    return ViewDataBinding.<EvterenItemFastPrint1Binding>inflateInternal(inflater, R.layout.evteren_item_fast_print_1, null, false, component);
  }

  public static EvterenItemFastPrint1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvterenItemFastPrint1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an evteren_item_fast_print_1 inflation; the cast assumes the
    // binding returned for this layout id is of this type.
    return (EvterenItemFastPrint1Binding)bind(component, view, R.layout.evteren_item_fast_print_1);
  }
}
