/*
 * Connects activity_product_print, the product print screen's layout, to code. It exposes a header
 * bar, a search field, a scan image, and several text views and layouts. It also holds four
 * variables: the print view model, its adapter, a TextWatcher and a ProductPrintClick handler.
 * inflate and bind pass the layout id to ViewDataBinding, a concrete subclass implements the four
 * abstract setters, and the getters return the stored values.
 */
package hprt.com.evteren.databinding;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.ui.widget.ClearEditText;
import com.allavio.base.ui.widget.KHeaderBar;
import evteren.mine.ui.product.print.ProductPrintActivity;
import evteren.mine.ui.product.print.ProductPrintAdapter;
import evteren.mine.ui.product.print.ProductPrintViewModel;

import hprt.com.evteren.R;

public abstract class ActivityProductPrintBinding extends ViewDataBinding {
  @NonNull
  public final KHeaderBar editKHeaderBar;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ClearEditText productSearchPrintEtSearch;

  @NonNull
  public final TextView productTvToPrintList;

  @NonNull
  public final TextView templateIvPrintOrder;

  @NonNull
  public final ImageView templateIvScan;

  @Bindable
  protected ProductPrintViewModel mVm;

  @Bindable
  protected ProductPrintAdapter mAdapter;

  /**
   * Watcher variable for the layout; the layout decides how it reaches productSearchPrintEtSearch
   * or any other view, not this class.
   */
  @Bindable
  protected TextWatcher mTextWatcher;

  @Bindable
  protected ProductPrintActivity.ProductPrintClick mClick;

  /**
   * Views are assigned as received. productTvToPrintList and templateIvPrintOrder are both
   * TextViews, so a swapped argument would compile and wire the wrong view.
   */
  protected ActivityProductPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KHeaderBar editKHeaderBar,
      LinearLayout linearLayout5,
      ClearEditText productSearchPrintEtSearch,
      TextView productTvToPrintList,
      TextView templateIvPrintOrder,
      ImageView templateIvScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editKHeaderBar = editKHeaderBar;
    this.linearLayout5 = linearLayout5;
    this.productSearchPrintEtSearch = productSearchPrintEtSearch;
    this.productTvToPrintList = productTvToPrintList;
    this.templateIvPrintOrder = templateIvPrintOrder;
    this.templateIvScan = templateIvScan;
  }

  public abstract void setVm(@Nullable ProductPrintViewModel vm);

  @Nullable
  public ProductPrintViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable ProductPrintAdapter adapter);

  @Nullable
  public ProductPrintAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Abstract; getTextWatcher returns the value the subclass stored, which is null before any call.
   */
  public abstract void setTextWatcher(@Nullable TextWatcher textWatcher);

  @Nullable
  public TextWatcher getTextWatcher() {
    return mTextWatcher;
  }

  /**
   * The handler type is nested in ProductPrintActivity; getClick returns the handler or null.
   */
  public abstract void setClick(@Nullable ProductPrintActivity.ProductPrintClick click);

  @Nullable
  public ProductPrintActivity.ProductPrintClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityProductPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductPrintBinding>inflateInternal(inflater, R.layout.activity_product_print, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller adds the root view where it belongs.
    return ViewDataBinding.<ActivityProductPrintBinding>inflateInternal(inflater, R.layout.activity_product_print, null, false, component);
  }

  public static ActivityProductPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_product_print layout; the cast depends on the
    // library mapping that id to this type.
    return (ActivityProductPrintBinding)bind(component, view, R.layout.activity_product_print);
  }
}
