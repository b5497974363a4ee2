/*
 * Declares the binding for the evteren_item_home_history row layout. It exposes eight views as
 * public final fields and one bindable RecentlyUseInfo in mM. Inflate overloads go through
 * inflateInternal with this layout id, and bind overloads wrap an existing root with
 * ViewDataBinding.bind for the same id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Writing the record
 * into the views depends on the subclass's setM.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.provider.data.database.RecentlyUseInfo;
import com.evbelor.lib.mvvm.widget.DrawableTextView;

import hprt.com.evteren.R;

public abstract class EvterenItemHomeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final TextView homeItemHistoryDate;

  @NonNull
  public final ImageView homeItemHistoryMore;

  @NonNull
  public final TextView homeItemHistorySize;

  @NonNull
  public final ImageView homeItemHistoryType;

  @NonNull
  public final RelativeLayout homeRvHistoryMore;

  /**
   * Row root container, a ConstraintLayout in this layout.
   */
  @NonNull
  public final ConstraintLayout item;

  /**
   * A DrawableTextView, so it has that widget's methods beyond TextView.
   */
  @NonNull
  public final DrawableTextView textView7;

  /**
   * Bindable record for this row; null until setM stores one.
   */
  @Bindable
  protected RecentlyUseInfo mM;

  /**
   * Views must be passed in this order. Several share a type, such as the TextView pair of date
   * and size and the ImageView pair of more and type, so a misordered call compiles but crosses
   * those views.
   */
  protected EvterenItemHomeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView3,
      TextView homeItemHistoryDate,
      ImageView homeItemHistoryMore,
      TextView homeItemHistorySize,
      ImageView homeItemHistoryType,
      RelativeLayout homeRvHistoryMore,
      ConstraintLayout item,
      DrawableTextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView3 = appCompatImageView3;
    this.homeItemHistoryDate = homeItemHistoryDate;
    this.homeItemHistoryMore = homeItemHistoryMore;
    this.homeItemHistorySize = homeItemHistorySize;
    this.homeItemHistoryType = homeItemHistoryType;
    this.homeRvHistoryMore = homeRvHistoryMore;
    this.item = item;
    this.textView7 = textView7;
  }

  /**
   * Implemented by the concrete binding, which stores the record and accepts null.
   */
  public abstract void setM(@Nullable RecentlyUseInfo m);

  @Nullable
  public RecentlyUseInfo getM() {
    return mM;
  }

  @NonNull
  public static EvterenItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless registered app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvterenItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout params, the usual
    // case for list rows.
    return ViewDataBinding.<EvterenItemHomeHistoryBinding>inflateInternal(inflater, R.layout.evteren_item_home_history, root, attachToRoot, component);
  }

  @NonNull
  public static EvterenItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvterenItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the row's root layout attributes are not applied until it is attached.
    return ViewDataBinding.<EvterenItemHomeHistoryBinding>inflateInternal(inflater, R.layout.evteren_item_home_history, null, false, component);
  }

  public static EvterenItemHomeHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvterenItemHomeHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an evteren_item_home_history inflation; the lookup is keyed by that
    // layout id and cast to this type.
    return (EvterenItemHomeHistoryBinding)bind(component, view, R.layout.evteren_item_home_history);
  }
}
