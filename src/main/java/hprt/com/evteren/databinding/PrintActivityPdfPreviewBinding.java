/*
 * Declares the typed handle for print_activity_pdf_preview and exposes 25 views as final fields.
 * These include four ImageButtons, a ViewPager2, an ImageView, two KButtonGroup selectors, two
 * SwitchButtons, an IndicatorSeekBar, a RecyclerView, several LinearLayout containers and TextView
 * labels. The protected constructor stores each view once; a subclass supplies them after finding
 * each view by id. Static factories inflate the layout or wrap an already-inflated root, all
 * through ViewDataBinding, using the default component unless one is given.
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

public abstract class PrintActivityPdfPreviewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnComplete;

  @NonNull
  public final com.evbelor.lib.mvvm.widget.DrawableTextView dtvImageEffect;

  @NonNull
  public final android.widget.ImageButton ibEndPage;

  @NonNull
  public final android.widget.ImageButton ibFirstPage;

  /**
   * The name matches the layout id R.id.ibLasePage used in the subclass's lookup table.
   */
  @NonNull
  public final android.widget.ImageButton ibLasePage;

  @NonNull
  public final android.widget.ImageButton ibNextPage;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final com.warkiz.widget.IndicatorSeekBar isbThreshold;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.allavio.base.ui.widget.KButtonGroup kbArrangeBy;

  @NonNull
  public final com.allavio.base.ui.widget.KButtonGroup kbPrintEffect;

  @NonNull
  public final android.widget.LinearLayout llCrop;

  @NonNull
  public final android.widget.LinearLayout llDelete;

  @NonNull
  public final android.widget.LinearLayout llPrintDefinition;

  @NonNull
  public final android.widget.LinearLayout llSize;

  @NonNull
  public final android.widget.ImageView printIvCrop;

  /**
   * printSbPrintCropWhite and sbAutoSize come from ids in different styles
   * (print_sb_print_crop_white and sbAutoSize). Both become camelCase fields.
   */
  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton printSbPrintCropWhite;

  @NonNull
  public final android.widget.RelativeLayout rlPage;

  /**
   * The binding only hands over the RecyclerView; the caller must attach a layout manager and an
   * adapter before any items appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLabels;

  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton sbAutoSize;

  /**
   * This field comes from the snake_case id tv_definition_value.
   */
  @NonNull
  public final android.widget.TextView tvDefinitionValue;

  @NonNull
  public final android.widget.TextView tvPage;

  @NonNull
  public final android.widget.TextView tvPrintCropWhite;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * A ViewPager2 shows nothing until the caller sets an adapter; the binding only holds the
   * reference.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpPdf;

  /**
   * The parameters are in alphabetical field order, and the subclass reorders its slot-numbered
   * views to match. Adding a view therefore means changing this list, the field assignments and
   * the subclass's casts together. Swapping two views of the same type would still compile but
   * would bind the wrong widget.
   */
  protected PrintActivityPdfPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnComplete,
      com.evbelor.lib.mvvm.widget.DrawableTextView dtvImageEffect,
      android.widget.ImageButton ibEndPage,
      android.widget.ImageButton ibFirstPage,
      android.widget.ImageButton ibLasePage,
      android.widget.ImageButton ibNextPage,
      android.widget.ImageView imageView,
      com.warkiz.widget.IndicatorSeekBar isbThreshold,
      android.widget.ImageView ivBack,
      com.allavio.base.ui.widget.KButtonGroup kbArrangeBy,
      com.allavio.base.ui.widget.KButtonGroup kbPrintEffect,
      android.widget.LinearLayout llCrop,
      android.widget.LinearLayout llDelete,
      android.widget.LinearLayout llPrintDefinition,
      android.widget.LinearLayout llSize,
      android.widget.ImageView printIvCrop,
      com.kyleduo.switchbutton.SwitchButton printSbPrintCropWhite,
      android.widget.RelativeLayout rlPage,
      androidx.recyclerview.widget.RecyclerView rvLabels,
      com.kyleduo.switchbutton.SwitchButton sbAutoSize,
      android.widget.TextView tvDefinitionValue,
      android.widget.TextView tvPage,
      android.widget.TextView tvPrintCropWhite,
      android.widget.TextView tvTitle,
      androidx.viewpager2.widget.ViewPager2 vpPdf) {
    // Passes _localFieldCount to the base, which uses it to size its tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.dtvImageEffect = dtvImageEffect;
    this.ibEndPage = ibEndPage;
    this.ibFirstPage = ibFirstPage;
    this.ibLasePage = ibLasePage;
    this.ibNextPage = ibNextPage;
    this.imageView = imageView;
    this.isbThreshold = isbThreshold;
    this.ivBack = ivBack;
    this.kbArrangeBy = kbArrangeBy;
    this.kbPrintEffect = kbPrintEffect;
    this.llCrop = llCrop;
    this.llDelete = llDelete;
    this.llPrintDefinition = llPrintDefinition;
    this.llSize = llSize;
    this.printIvCrop = printIvCrop;
    this.printSbPrintCropWhite = printSbPrintCropWhite;
    this.rlPage = rlPage;
    this.rvLabels = rvLabels;
    this.sbAutoSize = sbAutoSize;
    this.tvDefinitionValue = tvDefinitionValue;
    this.tvPage = tvPage;
    this.tvPrintCropWhite = tvPrintCropWhite;
    this.tvTitle = tvTitle;
    this.vpPdf = vpPdf;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree is
   * also added under root.
   */
  @NonNull
  public static PrintActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.print_activity_pdf_preview and returns the binding built for its root,
    // cast to this type.
    return ViewDataBinding.<PrintActivityPdfPreviewBinding>inflateInternal(inflater, R.layout.print_activity_pdf_preview, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so no parent layout parameters are applied to
    // the root.
    return ViewDataBinding.<PrintActivityPdfPreviewBinding>inflateInternal(inflater, R.layout.print_activity_pdf_preview, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static PrintActivityPdfPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintActivityPdfPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of print_activity_pdf_preview.
    return (PrintActivityPdfPreviewBinding)bind(component, view, R.layout.print_activity_pdf_preview);
  }
}
