/*
 * Exposes the header bar and RecyclerView of the dialog_pdf_preview layout as final fields, with
 * static factories that inflate the layout or wrap an existing root view. Each factory ends in
 * ViewDataBinding.inflateInternal or bind using R.layout.dialog_pdf_preview. The overloads without
 * a component argument substitute DataBindingUtil.getDefaultComponent(). The class declares no
 * bindable variables, so the concrete subclass it returns only supplies the two views.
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

public abstract class DialogPdfPreviewBinding extends ViewDataBinding {
  /**
   * Header bar view. Its field name matches the R.id.KHeaderBar5 id that the concrete binding maps
   * to slot 1.
   */
  @NonNull
  public final com.allavio.base.ui.widget.KHeaderBar KHeaderBar5;

  /**
   * Nothing in this class sets an adapter or layout manager on this list, so callers must do so
   * before it shows anything.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPDFList;

  /**
   * The two views are assigned by position and are expected to be non-null.
   */
  protected DialogPdfPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.allavio.base.ui.widget.KHeaderBar KHeaderBar5,
      androidx.recyclerview.widget.RecyclerView rvPDFList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KHeaderBar5 = KHeaderBar5;
    this.rvPDFList = rvPDFList;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and does not receive the view.
   */
  @NonNull
  public static DialogPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that passes a caller-chosen component through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static DialogPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPdfPreviewBinding>inflateInternal(inflater, R.layout.dialog_pdf_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPdfPreviewBinding>inflateInternal(inflater, R.layout.dialog_pdf_preview, null, false, component);
  }

  /**
   * Wraps a root view already inflated from dialog_pdf_preview, using the default component.
   */
  public static DialogPdfPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPdfPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to this layout.
    return (DialogPdfPreviewBinding)bind(component, view, R.layout.dialog_pdf_preview);
  }
}
