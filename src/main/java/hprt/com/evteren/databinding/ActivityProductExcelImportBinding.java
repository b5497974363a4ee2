/*
 * Wraps activity_product_excel_import, the excel import screen's layout, exposing its header bar,
 * a JzvdStd video player and six LinearLayouts. It also holds two variables: the import view model
 * and a ProductExcelImportClick handler. Unlike the product data bindings, it carries no adapter.
 * inflate and bind supply the layout id to ViewDataBinding, the concrete subclass implements setVm
 * and setClick, and getVm and getClick return the stored fields.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;
import com.allavio.base.ui.widget.KHeaderBar;
import evteren.mine.ui.product.excel.ProductExcelImportActivity;
import evteren.mine.ui.product.excel.ProductExcelImportViewModel;

import hprt.com.evteren.R;

public abstract class ActivityProductExcelImportBinding extends ViewDataBinding {
  @NonNull
  public final KHeaderBar editKHeaderBar;

  /**
   * Held as a final field, so every caller reaches the same player instance for the life of the
   * binding.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout templateLlExcelImportFromLocal;

  @NonNull
  public final LinearLayout templateLlPdfImportFrom;

  @NonNull
  public final LinearLayout templateLlPdfImportFromQq;

  @NonNull
  public final LinearLayout templateLlPdfImportFromTip;

  @NonNull
  public final LinearLayout templateLlPdfImportFromWechat;

  @Bindable
  protected ProductExcelImportViewModel mVm;

  @Bindable
  protected ProductExcelImportActivity.ProductExcelImportClick mClick;

  /**
   * Eight views are received in a fixed order and six of them are LinearLayouts, so a swapped
   * argument would compile and attach the wrong layout to a field.
   */
  protected ActivityProductExcelImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KHeaderBar editKHeaderBar,
      JzvdStd jzVideo,
      LinearLayout linearLayout6,
      LinearLayout templateLlExcelImportFromLocal,
      LinearLayout templateLlPdfImportFrom,
      LinearLayout templateLlPdfImportFromQq,
      LinearLayout templateLlPdfImportFromTip,
      LinearLayout templateLlPdfImportFromWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editKHeaderBar = editKHeaderBar;
    this.jzVideo = jzVideo;
    this.linearLayout6 = linearLayout6;
    this.templateLlExcelImportFromLocal = templateLlExcelImportFromLocal;
    this.templateLlPdfImportFrom = templateLlPdfImportFrom;
    this.templateLlPdfImportFromQq = templateLlPdfImportFromQq;
    this.templateLlPdfImportFromTip = templateLlPdfImportFromTip;
    this.templateLlPdfImportFromWechat = templateLlPdfImportFromWechat;
  }

  public abstract void setVm(@Nullable ProductExcelImportViewModel vm);

  @Nullable
  public ProductExcelImportViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract; getClick reads back the handler stored here, which stays null until it is set.
   */
  public abstract void setClick(@Nullable ProductExcelImportActivity.ProductExcelImportClick click);

  @Nullable
  public ProductExcelImportActivity.ProductExcelImportClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityProductExcelImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which DataBindingUtil returns as null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductExcelImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters and becomes the parent of the inflated view only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityProductExcelImportBinding>inflateInternal(inflater, R.layout.activity_product_excel_import, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductExcelImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductExcelImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the root view has no parent and no container layout parameters.
    return ViewDataBinding.<ActivityProductExcelImportBinding>inflateInternal(inflater, R.layout.activity_product_excel_import, null, false, component);
  }

  public static ActivityProductExcelImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductExcelImportBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of this layout; the returned object is cast to this abstract type.
    return (ActivityProductExcelImportBinding)bind(component, view, R.layout.activity_product_excel_import);
  }
}
