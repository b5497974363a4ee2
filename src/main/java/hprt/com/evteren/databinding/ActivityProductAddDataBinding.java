/*
 * Gives the product add-data screen typed access to the views of activity_product_add_data and to
 * three binding variables: a view model, a list adapter and a click handler. Instances come from
 * an inflate overload or from bind, both of which hand the layout id to ViewDataBinding. The
 * concrete subclass that the library pairs with that layout implements the setters, and the
 * getters read the fields back.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.base.ui.widget.KHeaderBar;
import evteren.mine.ui.product.add.ProductAddActivity;
import evteren.mine.ui.product.add.ProductDataAdapter;
import evteren.mine.ui.product.add.ProductDataViewModel;

import hprt.com.evteren.R;

public abstract class ActivityProductAddDataBinding extends ViewDataBinding {
  @NonNull
  public final KHeaderBar KHeaderBar;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView productTvSave;

  @NonNull
  public final TextView productTvSaveAndNext;

  @NonNull
  public final RecyclerView templateRvDataList;

  @Bindable
  protected ProductDataViewModel mVm;

  @Bindable
  protected ProductDataAdapter mAdapter;

  @Bindable
  protected ProductAddActivity.ClickProxy mClick;

  /**
   * Called by the concrete subclass once it has found the views. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it. productTvSave and
   * productTvSaveAndNext share a type, so swapping those two arguments would compile and still
   * wire the wrong views.
   */
  protected ActivityProductAddDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KHeaderBar KHeaderBar,
      LinearLayout linearLayout3,
      TextView productTvSave,
      TextView productTvSaveAndNext,
      RecyclerView templateRvDataList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KHeaderBar = KHeaderBar;
    this.linearLayout3 = linearLayout3;
    this.productTvSave = productTvSave;
    this.productTvSaveAndNext = productTvSaveAndNext;
    this.templateRvDataList = templateRvDataList;
  }

  /**
   * Abstract; the concrete binding stores the value, and getVm returns mVm, which is null until
   * something sets it.
   */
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

  public abstract void setClick(@Nullable ProductAddActivity.ClickProxy click);

  @Nullable
  public ProductAddActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityProductAddDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set with DataBindingUtil.setDefaultComponent, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductAddDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned root view has no
    // parent yet.
    return ViewDataBinding.<ActivityProductAddDataBinding>inflateInternal(inflater, R.layout.activity_product_add_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductAddDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductAddDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductAddDataBinding>inflateInternal(inflater, R.layout.activity_product_add_data, null, false, component);
  }

  public static ActivityProductAddDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductAddDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the library maps this layout id to a subclass of this type, so
    // view should be the root of an inflated activity_product_add_data layout.
    return (ActivityProductAddDataBinding)bind(component, view, R.layout.activity_product_add_data);
  }
}
