/*
 * Binds the product change-data screen by exposing the header bar, data list and modify button of
 * activity_product_change_data and holding the view model, adapter and click handler that the
 * layout reads. The vm and adapter variables use the same types as the add-data binding, so one
 * view model class and one adapter class serve both screens, while the click handler comes from
 * ProductChangeDataActivity. Instances come from inflate or bind, and a concrete subclass
 * implements the setters.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.base.ui.widget.KHeaderBar;
import evteren.mine.ui.product.add.ProductDataAdapter;
import evteren.mine.ui.product.add.ProductDataViewModel;
import evteren.mine.ui.product.change.ProductChangeDataActivity;

import hprt.com.evteren.R;

public abstract class ActivityProductChangeDataBinding extends ViewDataBinding {
  @NonNull
  public final KHeaderBar KHeaderBar;

  @NonNull
  public final RecyclerView templateRvDataList;

  @NonNull
  public final TextView tvModify;

  @Bindable
  protected ProductDataViewModel mVm;

  @Bindable
  protected ProductDataAdapter mAdapter;

  @Bindable
  protected ProductChangeDataActivity.ClickProxy mClick;

  /**
   * Stores the views the subclass found; _localFieldCount tells ViewDataBinding how many
   * observable fields that subclass may watch.
   */
  protected ActivityProductChangeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KHeaderBar KHeaderBar,
      RecyclerView templateRvDataList,
      TextView tvModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KHeaderBar = KHeaderBar;
    this.templateRvDataList = templateRvDataList;
    this.tvModify = tvModify;
  }

  public abstract void setVm(@Nullable ProductDataViewModel vm);

  @Nullable
  public ProductDataViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable ProductDataAdapter adapter);

  @Nullable
  public ProductDataAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Takes the change screen's ClickProxy, a different nested type from the add screen's, so the
   * two handlers are not interchangeable.
   */
  public abstract void setClick(@Nullable ProductChangeDataActivity.ClickProxy click);

  @Nullable
  public ProductChangeDataActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityProductChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductChangeDataBinding>inflateInternal(inflater, R.layout.activity_product_change_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductChangeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the binding's root view to a window or container,
    // as setContentView does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductChangeDataBinding>inflateInternal(inflater, R.layout.activity_product_change_data, null, false, component);
  }

  public static ActivityProductChangeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductChangeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the layout id and casts the result to this abstract type.
    return (ActivityProductChangeDataBinding)bind(component, view, R.layout.activity_product_change_data);
  }
}
