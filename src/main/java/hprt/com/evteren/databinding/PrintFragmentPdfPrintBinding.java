/*
 * Declares the binding type for a PDF print page: an ImageView field and a bindable PDFPage,
 * mPdfPage. The page is written through the abstract setPdfPage and read through getPdfPage. All
 * inflate overloads resolve print_fragment_pdf_print through inflateInternal, and bind attaches to
 * an existing view of that layout.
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

public abstract class PrintFragmentPdfPrintBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView printIvPdfPreview;

  /**
   * Holds the page last passed to setPdfPage. It is null until one is set.
   */
  @Bindable
  protected com.allavio.print.data.bean.PDFPage mPdfPage;

  /**
   * The subclass passes the mapped ImageView. It is stored once and is final.
   */
  protected PrintFragmentPdfPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView printIvPdfPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printIvPdfPreview = printIvPdfPreview;
  }

  /**
   * The concrete binding decides how the page is stored and flagged.
   */
  public abstract void setPdfPage(@Nullable com.allavio.print.data.bean.PDFPage pdfPage);

  @Nullable
  public com.allavio.print.data.bean.PDFPage getPdfPage() {
    // Returns the stored page, or null before any setter call.
    return mPdfPage;
  }

  @NonNull
  public static PrintFragmentPdfPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFragmentPdfPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates print_fragment_pdf_print, attaching it to the parent only if attachToRoot is true.
    return ViewDataBinding.<PrintFragmentPdfPrintBinding>inflateInternal(inflater, R.layout.print_fragment_pdf_print, root, attachToRoot, component);
  }

  @NonNull
  public static PrintFragmentPdfPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFragmentPdfPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, parent-dependent layout params are not applied.
    return ViewDataBinding.<PrintFragmentPdfPrintBinding>inflateInternal(inflater, R.layout.print_fragment_pdf_print, null, false, component);
  }

  public static PrintFragmentPdfPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintFragmentPdfPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks that the view belongs to print_fragment_pdf_print before the cast.
    return (PrintFragmentPdfPrintBinding)bind(component, view, R.layout.print_fragment_pdf_print);
  }
}
