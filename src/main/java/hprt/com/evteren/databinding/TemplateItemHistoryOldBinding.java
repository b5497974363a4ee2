/*
 * Declares the eight views and the bindable LabelAttribute record for the
 * template_item_history_old layout, with static inflate and bind helpers that return the matching
 * binding. The fields match the old_1 variant without llTemplate and view8. A subclass supplies
 * setM and the view updates.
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
import com.allavio.provider.data.database.LabelAttribute;

import hprt.com.evteren.R;

public abstract class TemplateItemHistoryOldBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout item;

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

  /**
   * The current record. getM returns it, and setM in a subclass replaces it and schedules a
   * rebind.
   */
  @Bindable
  protected LabelAttribute mM;

  /**
   * Stores the views that the subclass pulls from its bindings array; nothing here reads the
   * record.
   */
  protected TemplateItemHistoryOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout item, TextView templateHaveSelect,
      ImageView templateIvHistoryImg, TextView templateTvLabelName, TextView templateTvLabelSize,
      DrawableTextView tvMore, DrawableTextView tvPrint, TextView tvUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.templateHaveSelect = templateHaveSelect;
    this.templateIvHistoryImg = templateIvHistoryImg;
    this.templateTvLabelName = templateTvLabelName;
    this.templateTvLabelSize = templateTvLabelSize;
    this.tvMore = tvMore;
    this.tvPrint = tvPrint;
    this.tvUpdateTime = tvUpdateTime;
  }

  public abstract void setM(@Nullable LabelAttribute m);

  @Nullable
  public LabelAttribute getM() {
    return mM;
  }

  @NonNull
  public static TemplateItemHistoryOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the item is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemHistoryOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateItemHistoryOldBinding>inflateInternal(inflater, R.layout.template_item_history_old, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemHistoryOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and with attachToRoot false, so the returned root is attached
   * nowhere.
   */
  @NonNull
  @Deprecated
  public static TemplateItemHistoryOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateItemHistoryOldBinding>inflateInternal(inflater, R.layout.template_item_history_old, null, false, component);
  }

  public static TemplateItemHistoryOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from template_item_history_old.
   */
  @Deprecated
  public static TemplateItemHistoryOldBinding bind(@NonNull View view, @Nullable Object component) {
    return (TemplateItemHistoryOldBinding)bind(component, view, R.layout.template_item_history_old);
  }
}
