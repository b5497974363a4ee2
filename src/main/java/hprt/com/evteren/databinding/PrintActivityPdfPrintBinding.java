/*
 * Declares the typed handle for print_activity_pdf_print and exposes 38 views as final fields.
 * These include an EditorPanel, a ViewPager2 with four page ImageButtons, four KButtonGroupNew
 * selectors, and ten LongClickImageView controls alongside TextViews that share their names. There
 * are also LinearLayout containers and a NestedScrollView. The protected constructor stores each
 * view once, and only a subclass can supply them. Static inflate and bind factories reach
 * ViewDataBinding with R.layout.print_activity_pdf_print and default the component through
 * DataBindingUtil.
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

public abstract class PrintActivityPdfPrintBinding extends ViewDataBinding {
  @NonNull
  public final com.lee.editorpanel.EditorPanel editorPanel;

  /**
   * llDensity, llPaperPosition and llPaperType each share a suffix with a KButtonGroupNew field,
   * such as printBgDensity. printBgDirection has no matching LinearLayout field.
   */
  @NonNull
  public final android.widget.LinearLayout llDensity;

  @NonNull
  public final android.widget.LinearLayout llPaperPosition;

  @NonNull
  public final android.widget.LinearLayout llPaperType;

  /**
   * These four selectors are typed KButtonGroupNew, not the KButtonGroup used by the preview
   * binding. References from one type cannot be assigned to the other.
   */
  @NonNull
  public final com.allavio.base.ui.widget.KButtonGroupNew printBgDensity;

  @NonNull
  public final com.allavio.base.ui.widget.KButtonGroupNew printBgDirection;

  @NonNull
  public final com.allavio.base.ui.widget.KButtonGroupNew printBgPaperPosition;

  @NonNull
  public final com.allavio.base.ui.widget.KButtonGroupNew printBgPaperType;

  /**
   * There are four page buttons: first, last, next and previous. printTvPageNum and printLlPage
   * carry the same page naming.
   */
  @NonNull
  public final android.widget.ImageButton printIbFirstPage;

  @NonNull
  public final android.widget.ImageButton printIbLastPage;

  @NonNull
  public final android.widget.ImageButton printIbNextPage;

  @NonNull
  public final android.widget.ImageButton printIbPrevPage;

  @NonNull
  public final android.widget.ImageView printIvAdvancedSetting;

  /**
   * These ten controls cover five values: FirPrintCopies, LastPrintCopies, PrintCopies,
   * HorizontalOffset and VerticalOffset. Each value has one Add control, one Dec or Reduce
   * control, and a TextView field with the same suffix, so handling one value involves three
   * fields.
   */
  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView printLbAddFirPrintCopies;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView printLbAddHorizontalOffset;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView printLbAddLastPrintCopies;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView printLbAddPrintCopies;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView printLbAddVerticalOffset;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView printLbDecFirPrintCopies;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView printLbDecLastPrintCopies;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView printLbDecPrintCopies;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView printLbReduceHorizontalOffset;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView printLbReduceVerticalOffset;

  /**
   * printLlAdvancedSetting, printLlAdvancedSettingContainer, printIvAdvancedSetting and
   * printNsAdvancedSetting all share the AdvancedSetting name. The NestedScrollView is the only
   * scrolling container exposed here.
   */
  @NonNull
  public final android.widget.LinearLayout printLlAdvancedSetting;

  @NonNull
  public final android.widget.LinearLayout printLlAdvancedSettingContainer;

  @NonNull
  public final android.widget.LinearLayout printLlPage;

  @NonNull
  public final android.widget.LinearLayout printLlPrinterContainer;

  @NonNull
  public final android.widget.LinearLayout printLlPrinterName;

  @NonNull
  public final androidx.core.widget.NestedScrollView printNsAdvancedSetting;

  /**
   * printTvBluetoothPrint and printTvLabelSize are the only TextViews without matching control
   * fields.
   */
  @NonNull
  public final android.widget.TextView printTvBluetoothPrint;

  @NonNull
  public final android.widget.TextView printTvFirPrintCopies;

  @NonNull
  public final android.widget.TextView printTvHorizontalOffset;

  @NonNull
  public final android.widget.TextView printTvLabelSize;

  @NonNull
  public final android.widget.TextView printTvLastPrintCopies;

  @NonNull
  public final android.widget.TextView printTvPageNum;

  @NonNull
  public final android.widget.TextView printTvPrintCopies;

  @NonNull
  public final android.widget.TextView printTvVerticalOffset;

  /**
   * A ViewPager2 shows nothing until the caller sets an adapter; the binding only holds the
   * reference.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 printVpPdfPreview;

  /**
   * The parameters follow alphabetical field order, from editorPanel first to printVpPdfPreview
   * last, not layout order. A subclass must pass all 38 views in exactly this order. Because many
   * parameters share a type, for example thirteen LongClickImageView or TextView slots next to
   * each other, swapping two of them compiles but binds the wrong widget.
   */
  protected PrintActivityPdfPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lee.editorpanel.EditorPanel editorPanel,
      android.widget.LinearLayout llDensity,
      android.widget.LinearLayout llPaperPosition,
      android.widget.LinearLayout llPaperType,
      com.allavio.base.ui.widget.KButtonGroupNew printBgDensity,
      com.allavio.base.ui.widget.KButtonGroupNew printBgDirection,
      com.allavio.base.ui.widget.KButtonGroupNew printBgPaperPosition,
      com.allavio.base.ui.widget.KButtonGroupNew printBgPaperType,
      android.widget.ImageButton printIbFirstPage,
      android.widget.ImageButton printIbLastPage,
      android.widget.ImageButton printIbNextPage,
      android.widget.ImageButton printIbPrevPage,
      android.widget.ImageView printIvAdvancedSetting,
      com.allavio.base.ui.widget.LongClickImageView printLbAddFirPrintCopies,
      com.allavio.base.ui.widget.LongClickImageView printLbAddHorizontalOffset,
      com.allavio.base.ui.widget.LongClickImageView printLbAddLastPrintCopies,
      com.allavio.base.ui.widget.LongClickImageView printLbAddPrintCopies,
      com.allavio.base.ui.widget.LongClickImageView printLbAddVerticalOffset,
      com.allavio.base.ui.widget.LongClickImageView printLbDecFirPrintCopies,
      com.allavio.base.ui.widget.LongClickImageView printLbDecLastPrintCopies,
      com.allavio.base.ui.widget.LongClickImageView printLbDecPrintCopies,
      com.allavio.base.ui.widget.LongClickImageView printLbReduceHorizontalOffset,
      com.allavio.base.ui.widget.LongClickImageView printLbReduceVerticalOffset,
      android.widget.LinearLayout printLlAdvancedSetting,
      android.widget.LinearLayout printLlAdvancedSettingContainer,
      android.widget.LinearLayout printLlPage,
      android.widget.LinearLayout printLlPrinterContainer,
      android.widget.LinearLayout printLlPrinterName,
      androidx.core.widget.NestedScrollView printNsAdvancedSetting,
      android.widget.TextView printTvBluetoothPrint,
      android.widget.TextView printTvFirPrintCopies,
      android.widget.TextView printTvHorizontalOffset,
      android.widget.TextView printTvLabelSize,
      android.widget.TextView printTvLastPrintCopies,
      android.widget.TextView printTvPageNum,
      android.widget.TextView printTvPrintCopies,
      android.widget.TextView printTvVerticalOffset,
      androidx.viewpager2.widget.ViewPager2 printVpPdfPreview) {
    // _localFieldCount is the number of observable fields the base class will watch for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.editorPanel = editorPanel;
    this.llDensity = llDensity;
    this.llPaperPosition = llPaperPosition;
    this.llPaperType = llPaperType;
    this.printBgDensity = printBgDensity;
    this.printBgDirection = printBgDirection;
    this.printBgPaperPosition = printBgPaperPosition;
    this.printBgPaperType = printBgPaperType;
    this.printIbFirstPage = printIbFirstPage;
    this.printIbLastPage = printIbLastPage;
    this.printIbNextPage = printIbNextPage;
    this.printIbPrevPage = printIbPrevPage;
    this.printIvAdvancedSetting = printIvAdvancedSetting;
    this.printLbAddFirPrintCopies = printLbAddFirPrintCopies;
    this.printLbAddHorizontalOffset = printLbAddHorizontalOffset;
    this.printLbAddLastPrintCopies = printLbAddLastPrintCopies;
    this.printLbAddPrintCopies = printLbAddPrintCopies;
    this.printLbAddVerticalOffset = printLbAddVerticalOffset;
    this.printLbDecFirPrintCopies = printLbDecFirPrintCopies;
    this.printLbDecLastPrintCopies = printLbDecLastPrintCopies;
    this.printLbDecPrintCopies = printLbDecPrintCopies;
    this.printLbReduceHorizontalOffset = printLbReduceHorizontalOffset;
    this.printLbReduceVerticalOffset = printLbReduceVerticalOffset;
    this.printLlAdvancedSetting = printLlAdvancedSetting;
    this.printLlAdvancedSettingContainer = printLlAdvancedSettingContainer;
    this.printLlPage = printLlPage;
    this.printLlPrinterContainer = printLlPrinterContainer;
    this.printLlPrinterName = printLlPrinterName;
    this.printNsAdvancedSetting = printNsAdvancedSetting;
    this.printTvBluetoothPrint = printTvBluetoothPrint;
    this.printTvFirPrintCopies = printTvFirPrintCopies;
    this.printTvHorizontalOffset = printTvHorizontalOffset;
    this.printTvLabelSize = printTvLabelSize;
    this.printTvLastPrintCopies = printTvLastPrintCopies;
    this.printTvPageNum = printTvPageNum;
    this.printTvPrintCopies = printTvPrintCopies;
    this.printTvVerticalOffset = printTvVerticalOffset;
    this.printVpPdfPreview = printVpPdfPreview;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree is
   * also added under root.
   */
  @NonNull
  public static PrintActivityPdfPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityPdfPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.print_activity_pdf_print and returns the binding built for its root, cast
    // to this type.
    return ViewDataBinding.<PrintActivityPdfPrintBinding>inflateInternal(inflater, R.layout.print_activity_pdf_print, root, attachToRoot, component);
  }

  /**
   * Behaves like inflating with a null parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static PrintActivityPdfPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityPdfPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view's layout attributes from the layout file are not turned
    // into parent layout parameters.
    return ViewDataBinding.<PrintActivityPdfPrintBinding>inflateInternal(inflater, R.layout.print_activity_pdf_print, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating again.
   */
  public static PrintActivityPdfPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintActivityPdfPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of print_activity_pdf_print.
    return (PrintActivityPdfPrintBinding)bind(component, view, R.layout.print_activity_pdf_print);
  }
}
