/*
 * Holds typed references to the views of the recommend_template_activity layout and one bindable
 * view-model slot, and offers static factories that either inflate that layout or wrap a view that
 * is already inflated. Each factory ends in the data-binding library's inflateInternal or bind,
 * which build the concrete binding for the layout and pass the located views into the protected
 * constructor. The view-model reaches the views only through setVm, which a subclass implements.
 * getVm only reads back the value last stored.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.template.ui.recommend.template.RecommendTemplateViewModel;

import hprt.com.evteren.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class RecommendTemplateActivityBinding extends ViewDataBinding {
  /**
   * The view fields are final and non-null, so they are set once in the constructor and callers
   * can use them without null checks after any factory returns.
   */
  @NonNull
  public final LinearLayout clIndicator;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivTopShowType;

  @NonNull
  public final LinearLayout llLabelGapAndHeating;

  @NonNull
  public final LinearLayout llLabelGapAndHeatingValue;

  @NonNull
  public final LinearLayout llPreviewArea;

  @NonNull
  public final MagicIndicator miPreview;

  @NonNull
  public final TextView recommendConsumablesSize;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvCreateNew;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvLabelGap;

  @NonNull
  public final TextView tvLabelHeating;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelPaperType;

  @NonNull
  public final TextView tvLabelPrintDirection;

  @NonNull
  public final TextView tvLabelScanResult;

  @NonNull
  public final TextView tvLabelSuitableModel;

  @NonNull
  public final TextView tvTotal;

  @Bindable
  protected RecommendTemplateViewModel mVm;

  /**
   * Only stores views that arrive already located from the inflated root. _localFieldCount tells
   * the base class how many observable fields the subclass tracks.
   */
  protected RecommendTemplateActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clIndicator, ImageView ivExpand, ImageView ivTopShowType,
      LinearLayout llLabelGapAndHeating, LinearLayout llLabelGapAndHeatingValue,
      LinearLayout llPreviewArea, MagicIndicator miPreview, TextView recommendConsumablesSize,
      RecyclerView rvPreview, Toolbar tbTitle, TextView tvCenterTitle, TextView tvCreateNew,
      TextView tvCurrent, TextView tvLabelGap, TextView tvLabelHeating, TextView tvLabelName,
      TextView tvLabelPaperType, TextView tvLabelPrintDirection, TextView tvLabelScanResult,
      TextView tvLabelSuitableModel, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIndicator = clIndicator;
    this.ivExpand = ivExpand;
    this.ivTopShowType = ivTopShowType;
    this.llLabelGapAndHeating = llLabelGapAndHeating;
    this.llLabelGapAndHeatingValue = llLabelGapAndHeatingValue;
    this.llPreviewArea = llPreviewArea;
    this.miPreview = miPreview;
    this.recommendConsumablesSize = recommendConsumablesSize;
    this.rvPreview = rvPreview;
    this.tbTitle = tbTitle;
    this.tvCenterTitle = tvCenterTitle;
    this.tvCreateNew = tvCreateNew;
    this.tvCurrent = tvCurrent;
    this.tvLabelGap = tvLabelGap;
    this.tvLabelHeating = tvLabelHeating;
    this.tvLabelName = tvLabelName;
    this.tvLabelPaperType = tvLabelPaperType;
    this.tvLabelPrintDirection = tvLabelPrintDirection;
    this.tvLabelScanResult = tvLabelScanResult;
    this.tvLabelSuitableModel = tvLabelSuitableModel;
    this.tvTotal = tvTotal;
  }

  /**
   * Abstract, so the concrete binding can store the model, mark itself dirty and schedule a
   * rebind. Null is accepted.
   */
  public abstract void setVm(@Nullable RecommendTemplateViewModel vm);

  @Nullable
  public RecommendTemplateViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null. When attachToRoot is true,
   * the inflated view is added to root.
   */
  @NonNull
  public static RecommendTemplateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the caller supplies the component, and the layout id is
   * fixed to recommend_template_activity.
   */
  @Deprecated
  @NonNull
  public static RecommendTemplateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendTemplateActivityBinding>inflateInternal(inflater, R.layout.recommend_template_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. The chained overload passes a null root and false, so the view
   * stays detached and gets no parent layout parameters.
   */
  @NonNull
  public static RecommendTemplateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendTemplateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendTemplateActivityBinding>inflateInternal(inflater, R.layout.recommend_template_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from recommend_template_activity instead of inflating a new one.
   */
  public static RecommendTemplateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base-class bind with this layout id and narrows the result to this type.
   */
  @Deprecated
  public static RecommendTemplateActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecommendTemplateActivityBinding)bind(component, view, R.layout.recommend_template_activity);
  }
}
