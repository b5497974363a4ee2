/*
 * Exposes seven views of the edit_activity_double_color_print_tip layout: a banner, a
 * ConstraintLayout container, two RecyclerViews and three text views. It also holds three bindable
 * values, the adapters ppAdapter and ptAdapter, both of type TwoPrintAdapter, and a vm. Static
 * inflate and bind methods create an instance for that layout through ViewDataBinding. The
 * concrete subclass implements the three setters and applies the values to the views, and the
 * getters return only what a setter last stored.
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

import hprt.com.evteren.R;

public abstract class EditActivityDoubleColorPrintTipBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner bnTwoColorPrintBanner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDoubleColorPrintTip;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView editRvTwoColorPaper;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView editRvTwoColorPrinter;

  @NonNull
  public final android.widget.TextView editTvTwoColorBannerContent;

  @NonNull
  public final android.widget.TextView editTwoColorBuyPaper;

  @NonNull
  public final android.widget.TextView editTwoColorBuyPrinter;

  /**
   * The subclass attaches this adapter to editRvTwoColorPaper with the paper list, so passing the
   * two adapters in swapped order swaps the lists shown.
   */
  @Bindable
  protected com.allavio.edit.ui.adapter.TwoPrintAdapter mPpAdapter;

  /**
   * Attached by the subclass to editRvTwoColorPrinter and filled with the printer list.
   */
  @Bindable
  protected com.allavio.edit.ui.adapter.TwoPrintAdapter mPtAdapter;

  /**
   * Null until setVm is called; while it is null the subclass shows no banner text and leaves the
   * lists untouched.
   */
  @Bindable
  protected com.allavio.edit.ui.viewmodel.DoubleColorPrintViewModel mVm;

  /**
   * The subclass passes 3 for _localFieldCount, one slot per LiveData it watches; the views are
   * stored in parameter order.
   */
  protected EditActivityDoubleColorPrintTipBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner bnTwoColorPrintBanner, androidx.constraintlayout.widget.ConstraintLayout clDoubleColorPrintTip, androidx.recyclerview.widget.RecyclerView editRvTwoColorPaper, androidx.recyclerview.widget.RecyclerView editRvTwoColorPrinter, android.widget.TextView editTvTwoColorBannerContent, android.widget.TextView editTwoColorBuyPaper, android.widget.TextView editTwoColorBuyPrinter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnTwoColorPrintBanner = bnTwoColorPrintBanner;
    this.clDoubleColorPrintTip = clDoubleColorPrintTip;
    this.editRvTwoColorPaper = editRvTwoColorPaper;
    this.editRvTwoColorPrinter = editRvTwoColorPrinter;
    this.editTvTwoColorBannerContent = editTvTwoColorBannerContent;
    this.editTwoColorBuyPaper = editTwoColorBuyPaper;
    this.editTwoColorBuyPrinter = editTwoColorBuyPrinter;
  }

  /**
   * The implementation stores the adapter, sets its dirty bit and schedules a rebind; the
   * RecyclerView is updated later.
   */
  public abstract void setPpAdapter(@Nullable com.allavio.edit.ui.adapter.TwoPrintAdapter ppAdapter);

  @Nullable
  public com.allavio.edit.ui.adapter.TwoPrintAdapter getPpAdapter() {
    return mPpAdapter;
  }

  /**
   * Same pattern as setPpAdapter, with a separate dirty bit so either adapter can be replaced
   * alone.
   */
  public abstract void setPtAdapter(@Nullable com.allavio.edit.ui.adapter.TwoPrintAdapter ptAdapter);

  @Nullable
  public com.allavio.edit.ui.adapter.TwoPrintAdapter getPtAdapter() {
    return mPtAdapter;
  }

  /**
   * Replacing the vm moves observation to its three LiveData objects on the next rebind.
   */
  public abstract void setVm(@Nullable com.allavio.edit.ui.viewmodel.DoubleColorPrintViewModel vm);

  @Nullable
  public com.allavio.edit.ui.viewmodel.DoubleColorPrintViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static EditActivityDoubleColorPrintTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditActivityDoubleColorPrintTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditActivityDoubleColorPrintTipBinding>inflateInternal(inflater, R.layout.edit_activity_double_color_print_tip, root, attachToRoot, component);
  }

  @NonNull
  public static EditActivityDoubleColorPrintTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditActivityDoubleColorPrintTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the root view itself.
    return ViewDataBinding.<EditActivityDoubleColorPrintTipBinding>inflateInternal(inflater, R.layout.edit_activity_double_color_print_tip, null, false, component);
  }

  public static EditActivityDoubleColorPrintTipBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view inflated from this layout instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditActivityDoubleColorPrintTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditActivityDoubleColorPrintTipBinding)bind(component, view, R.layout.edit_activity_double_color_print_tip);
  }
}
