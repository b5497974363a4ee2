/*
 * Declares the binding type for the custom preview dialog layout: three LinearLayouts and a
 * RecyclerView as public final fields, filled once through the constructor. Every inflate overload
 * ends in inflateInternal with the print_dialog_preview_custom layout. The bind methods attach a
 * binding to a view that has already been inflated.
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

public abstract class PrintDialogPreviewCustomBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final android.widget.LinearLayout llTab;

  @NonNull
  public final android.widget.LinearLayout llTop;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPreViewList;

  /**
   * A concrete subclass passes the views it has mapped. The parameter order here fixes the order
   * of the subclass's casts.
   */
  protected PrintDialogPreviewCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llBottom,
      android.widget.LinearLayout llTab,
      android.widget.LinearLayout llTop,
      androidx.recyclerview.widget.RecyclerView rvPreViewList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.llTab = llTab;
    this.llTop = llTop;
    this.rvPreViewList = rvPreViewList;
  }

  /**
   * Uses the default binding component, then delegates to the four-argument form.
   */
  @NonNull
  public static PrintDialogPreviewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogPreviewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates print_dialog_preview_custom into the given parent. The returned binding's type is
    // decided by the library's layout-to-binding mapping.
    return ViewDataBinding.<PrintDialogPreviewCustomBinding>inflateInternal(inflater, R.layout.print_dialog_preview_custom, root, attachToRoot, component);
  }

  /**
   * Passes a null parent with attachToRoot false. The caller must add the root view itself, and
   * layout params that depend on a parent are not applied at inflation.
   */
  @NonNull
  public static PrintDialogPreviewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogPreviewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintDialogPreviewCustomBinding>inflateInternal(inflater, R.layout.print_dialog_preview_custom, null, false, component);
  }

  /**
   * Binds to an already inflated view using the default component.
   */
  public static PrintDialogPreviewCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogPreviewCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks that the view belongs to print_dialog_preview_custom before the result is
    // cast to this type.
    return (PrintDialogPreviewCustomBinding)bind(component, view, R.layout.print_dialog_preview_custom);
  }
}
