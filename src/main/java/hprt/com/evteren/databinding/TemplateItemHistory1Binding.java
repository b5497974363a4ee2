/*
 * Holds the fourteen views of template_item_history_1 and the TemplateInfoNew record shown in
 * them, and creates such holders. All inflate overloads end in ViewDataBinding.inflateInternal
 * with this layout id, and bind wraps a tree inflated elsewhere. Overloads without a component
 * pass DataBindingUtil's default. Turning the record into view state is left to the subclass that
 * implements setM.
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

import com.allavio.provider.data.bean.TemplateInfoNew;
import com.evbelor.lib.mvvm.widget.DrawableTextView;

import hprt.com.evteren.R;

/**
 * Exposes every view as a public final field, so callers reach the row's views directly rather
 * than looking them up by id.
 */
public abstract class TemplateItemHistory1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView homeItemHistoryType;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivDataType;

  @NonNull
  public final TextView templateHaveSelect;

  @NonNull
  public final ImageView templateIvHistoryImg;

  @NonNull
  public final ImageView templateIvHistoryType;

  @NonNull
  public final DrawableTextView templateTvLabelName;

  @NonNull
  public final TextView templateTvLabelSize;

  @NonNull
  public final DrawableTextView tvMore;

  @NonNull
  public final DrawableTextView tvPrint;

  @NonNull
  public final TextView tvPrintCount;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View view8;

  /**
   * getM returns this field, which stays null until setM stores a record.
   */
  @Bindable
  protected TemplateInfoNew mM;

  /**
   * Views are taken by position, and several share a type: four ImageView, four TextView, three
   * DrawableTextView and two ConstraintLayout. Swapping two arguments of the same type still
   * compiles but wires a field to the wrong view, so callers must keep this order.
   */
  protected TemplateItemHistory1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout5,
      ImageView homeItemHistoryType,
      ConstraintLayout item,
      ImageView ivDataType,
      TextView templateHaveSelect,
      ImageView templateIvHistoryImg,
      ImageView templateIvHistoryType,
      DrawableTextView templateTvLabelName,
      TextView templateTvLabelSize,
      DrawableTextView tvMore,
      DrawableTextView tvPrint,
      TextView tvPrintCount,
      TextView tvUpdateTime,
      View view8) {
    // The superclass is set up before the fields, and the local field count it receives sets how
    // many observed fields the binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout5 = constraintLayout5;
    this.homeItemHistoryType = homeItemHistoryType;
    this.item = item;
    this.ivDataType = ivDataType;
    this.templateHaveSelect = templateHaveSelect;
    this.templateIvHistoryImg = templateIvHistoryImg;
    this.templateIvHistoryType = templateIvHistoryType;
    this.templateTvLabelName = templateTvLabelName;
    this.templateTvLabelSize = templateTvLabelSize;
    this.tvMore = tvMore;
    this.tvPrint = tvPrint;
    this.tvPrintCount = tvPrintCount;
    this.tvUpdateTime = tvUpdateTime;
    this.view8 = view8;
  }

  /**
   * An implementation must write mM, since getM reads only that field.
   */
  public abstract void setM(@Nullable TemplateInfoNew m);

  @Nullable
  public TemplateInfoNew getM() {
    return mM;
  }

  @NonNull
  public static TemplateItemHistory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so the caller needs none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemHistory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this holder to template_item_history_1, and the generic type only fixes
    // the return type.
    return ViewDataBinding.<TemplateItemHistory1Binding>inflateInternal(inflater, R.layout.template_item_history_1, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemHistory1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned row is unattached and its root's XML layout params are
    // ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemHistory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<TemplateItemHistory1Binding>inflateInternal(inflater, R.layout.template_item_history_1, null, false, component);
  }

  public static TemplateItemHistory1Binding bind(@NonNull View view) {
    // Wraps an already inflated row using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemHistory1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a template_item_history_1 tree, or the cast cannot hold.
    return (TemplateItemHistory1Binding)bind(component, view, R.layout.template_item_history_1);
  }
}
