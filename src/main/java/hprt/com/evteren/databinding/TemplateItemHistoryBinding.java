/*
 * Holds typed references to the views of the template_item_history layout, with the same fields as
 * the _2 variant, together with the TemplateInfoNew bound to them. The static inflate and bind
 * overloads all funnel into ViewDataBinding helpers keyed by that layout id and cast the result
 * here; the subclass that implements setM must store its argument in mM for getM to see it.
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
import com.allavio.provider.data.bean.TemplateInfoNew;

import hprt.com.evteren.R;

public abstract class TemplateItemHistoryBinding extends ViewDataBinding {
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

  @Bindable
  protected TemplateInfoNew mM;

  /**
   * Field assignment follows argument position only; the caller's order must match this list, as
   * no check ties a view to its name.
   */
  protected TemplateItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout5, ImageView homeItemHistoryType, ConstraintLayout item,
      ImageView ivDataType, TextView templateHaveSelect, ImageView templateIvHistoryImg,
      ImageView templateIvHistoryType, DrawableTextView templateTvLabelName,
      TextView templateTvLabelSize, DrawableTextView tvMore, DrawableTextView tvPrint,
      TextView tvPrintCount, TextView tvUpdateTime, View view8) {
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

  public abstract void setM(@Nullable TemplateInfoNew m);

  @Nullable
  public TemplateInfoNew getM() {
    return mM;
  }

  @NonNull
  public static TemplateItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot false inflates against root's layout parameters
    // without adding the view, true adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the same layout id, so only root and attachToRoot differ
    // between them.
    return ViewDataBinding.<TemplateItemHistoryBinding>inflateInternal(inflater, R.layout.template_item_history, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is built detached, as though root were null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateItemHistoryBinding>inflateInternal(inflater, R.layout.template_item_history, null, false, component);
  }

  public static TemplateItemHistoryBinding bind(@NonNull View view) {
    // Binds an existing view tree of this layout rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (TemplateItemHistoryBinding)bind(component, view, R.layout.template_item_history);
  }
}
