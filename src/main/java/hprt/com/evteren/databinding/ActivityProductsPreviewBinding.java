/*
 * Binds activity_products_preview, the products preview screen's layout, exposing a header bar and
 * a SmartTable and holding a single ProductsPreviewViewModel variable, with no adapter or click
 * variable. inflate and bind hand the layout id to ViewDataBinding, and a concrete subclass
 * implements setVm.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.ui.widget.KHeaderBar;
import com.bin.david.form.core.SmartTable;
import evteren.mine.ui.product.preview.ProductsPreviewViewModel;

import hprt.com.evteren.R;

public abstract class ActivityProductsPreviewBinding extends ViewDataBinding {
  @NonNull
  public final KHeaderBar KHeaderBar;

  /**
   * Table widget from the SmartTable library; the final field keeps the same instance for the life
   * of the binding.
   */
  @NonNull
  public final SmartTable table;

  @Bindable
  protected ProductsPreviewViewModel mVm;

  protected ActivityProductsPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KHeaderBar KHeaderBar,
      SmartTable table) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KHeaderBar = KHeaderBar;
    this.table = table;
  }

  /**
   * Abstract; getVm returns the stored view model, which is null until set.
   */
  public abstract void setVm(@Nullable ProductsPreviewViewModel vm);

  @Nullable
  public ProductsPreviewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityProductsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductsPreviewBinding>inflateInternal(inflater, R.layout.activity_products_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned root has no container layout parameters until it is added to one.
    return ViewDataBinding.<ActivityProductsPreviewBinding>inflateInternal(inflater, R.layout.activity_products_preview, null, false, component);
  }

  public static ActivityProductsPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductsPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated activity_products_preview layout for the cast to
    // hold.
    return (ActivityProductsPreviewBinding)bind(component, view, R.layout.activity_products_preview);
  }
}
