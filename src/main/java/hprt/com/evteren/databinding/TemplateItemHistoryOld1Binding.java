/*
 * Declares the ten views and the bindable LabelAttribute record for the
 * template_item_history_old_1 layout. It also offers static inflate and bind entry points that
 * return a binding for that layout. The constructor only stores the view references handed in by a
 * subclass, and that subclass implements setM and writes the record into the views.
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
import com.allavio.provider.data.database.LabelAttribute;

import hprt.com.evteren.R;

public abstract class TemplateItemHistoryOld1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final TextView templateHaveSelect;

  @NonNull
  public final ImageView templateIvHistoryImg;

  @NonNull
  public final TextView templateTvLabelName;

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
   * The record shown by this item. getM reads it, and only setM in a subclass replaces it and
   * schedules a rebind.
   */
  @Bindable
  protected LabelAttribute mM;

  /**
   * Stores each view once in a final field. The _localFieldCount value tells the base class how
   * many observable fields to track.
   */
  protected TemplateItemHistoryOld1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item, LinearLayout llTemplate, TextView templateHaveSelect,
      ImageView templateIvHistoryImg, TextView templateTvLabelName, TextView templateTvLabelSize,
      DrawableTextView tvMore, DrawableTextView tvPrint, TextView tvUpdateTime, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.llTemplate = llTemplate;
    this.templateHaveSelect = templateHaveSelect;
    this.templateIvHistoryImg = templateIvHistoryImg;
    this.templateTvLabelName = templateTvLabelName;
    this.templateTvLabelSize = templateTvLabelSize;
    this.tvMore = tvMore;
    this.tvPrint = tvPrint;
    this.tvUpdateTime = tvUpdateTime;
    this.view8 = view8;
  }

  public abstract void setM(@Nullable LabelAttribute m);

  @Nullable
  public LabelAttribute getM() {
    return mM;
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated item is added to root.
   */
  @NonNull
  public static TemplateItemHistoryOld1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemHistoryOld1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateItemHistoryOld1Binding>inflateInternal(inflater, R.layout.template_item_history_old_1, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemHistoryOld1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached to any
   * view group.
   */
  @NonNull
  @Deprecated
  public static TemplateItemHistoryOld1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateItemHistoryOld1Binding>inflateInternal(inflater, R.layout.template_item_history_old_1, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast holds only when the view came from
   * template_item_history_old_1, because bind looks up the binding by that layout id.
   */
  public static TemplateItemHistoryOld1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemHistoryOld1Binding bind(@NonNull View view, @Nullable Object component) {
    return (TemplateItemHistoryOld1Binding)bind(component, view, R.layout.template_item_history_old_1);
  }
}
