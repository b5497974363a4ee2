/*
 * Gives the product template screen access to the two views of activity_product_template, a header
 * bar and a RecyclerView. It also holds two variables, a ProductTemplateViewModel and a
 * ProductTemplateAdapter, and has no click variable. Callers get an instance from inflate or bind,
 * set the variables through the abstract setters that the concrete subclass implements, and read
 * them back through the getters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.base.ui.widget.KHeaderBar;
import evteren.mine.ui.product.template.ProductTemplateAdapter;
import evteren.mine.ui.product.template.ProductTemplateViewModel;

import hprt.com.evteren.R;

public abstract class ActivityProductTemplateBinding extends ViewDataBinding {
  @NonNull
  public final KHeaderBar editKHeaderBar;

  @NonNull
  public final RecyclerView rvTemplateProduct;

  @Bindable
  protected ProductTemplateViewModel mVm;

  @Bindable
  protected ProductTemplateAdapter mAdapter;

  /**
   * Keeps the views the subclass found; _localFieldCount is the number of observable fields
   * ViewDataBinding will track for that subclass.
   */
  protected ActivityProductTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KHeaderBar editKHeaderBar,
      RecyclerView rvTemplateProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editKHeaderBar = editKHeaderBar;
    this.rvTemplateProduct = rvTemplateProduct;
  }

  public abstract void setVm(@Nullable ProductTemplateViewModel vm);

  @Nullable
  public ProductTemplateViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract; getAdapter returns the stored adapter, which is null until one is set. The layout's
   * expressions decide whether it is attached to rvTemplateProduct.
   */
  public abstract void setAdapter(@Nullable ProductTemplateAdapter adapter);

  @Nullable
  public ProductTemplateAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityProductTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityProductTemplateBinding>inflateInternal(inflater, R.layout.activity_product_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductTemplateBinding>inflateInternal(inflater, R.layout.activity_product_template, null, false, component);
  }

  public static ActivityProductTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping activity_product_template to a subclass of this type.
    return (ActivityProductTemplateBinding)bind(component, view, R.layout.activity_product_template);
  }
}
