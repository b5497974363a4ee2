/*
 * Declares the binding type for a PDF preview page: one ImageView field and a bindable PDFPage
 * item. The item is set through the abstract setItem and read through getItem. All inflate
 * overloads reach inflateInternal with print_fragment_pdf_preview, and bind attaches to an
 * existing view of that layout.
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

public abstract class PrintFragmentPdfPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView printPdfViewer;

  /**
   * Holds the page last passed to setItem. It is null until one is set.
   */
  @Bindable
  protected com.allavio.print.data.bean.PDFPage mItem;

  /**
   * The subclass passes the ImageView it mapped. The field is final after this point.
   */
  protected PrintFragmentPdfPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView printPdfViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printPdfViewer = printPdfViewer;
  }

  /**
   * The concrete binding stores the page, marks it dirty and announces the change.
   */
  public abstract void setItem(@Nullable com.allavio.print.data.bean.PDFPage item);

  @Nullable
  public com.allavio.print.data.bean.PDFPage getItem() {
    // Returns the stored page, or null before any setItem.
    return mItem;
  }

  @NonNull
  public static PrintFragmentPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFragmentPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates print_fragment_pdf_preview and attaches it to the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<PrintFragmentPdfPreviewBinding>inflateInternal(inflater, R.layout.print_fragment_pdf_preview, root, attachToRoot, component);
  }

  @NonNull
  public static PrintFragmentPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFragmentPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, parent-dependent layout params are not applied.
    return ViewDataBinding.<PrintFragmentPdfPreviewBinding>inflateInternal(inflater, R.layout.print_fragment_pdf_preview, null, false, component);
  }

  public static PrintFragmentPdfPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintFragmentPdfPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view's layout before the cast succeeds.
    return (PrintFragmentPdfPreviewBinding)bind(component, view, R.layout.print_fragment_pdf_preview);
  }
}
