/*
 * Holds three views of the base_popup_printer_parameter_full_screen layout as final fields (a
 * KHeaderBar header, the rvParam RecyclerView and the tvSave AppCompatButton) and gives static
 * factories that inflate the layout or bind an existing view of it. Each factory resolves to
 * ViewDataBinding's inflateInternal or bind with that layout id. The library creates
 * BasePopupPrinterParameterFullScreenBindingImpl, which maps the views and passes them to the
 * protected constructor.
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

public abstract class BasePopupPrinterParameterFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final com.allavio.base.ui.widget.KHeaderBar KHeaderBar5;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvParam;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton tvSave;

  /**
   * Receives the mapped views in slot order 1, 2, 3; the subclass passes 0 observed-object slots.
   */
  protected BasePopupPrinterParameterFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.allavio.base.ui.widget.KHeaderBar KHeaderBar5,
      androidx.recyclerview.widget.RecyclerView rvParam,
      androidx.appcompat.widget.AppCompatButton tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KHeaderBar5 = KHeaderBar5;
    this.rvParam = rvParam;
    this.tvSave = tvSave;
  }

  /**
   * With attachToRoot true the tree joins root; with false, root only provides layout params.
   */
  @NonNull
  public static BasePopupPrinterParameterFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasePopupPrinterParameterFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasePopupPrinterParameterFullScreenBinding>inflateInternal(inflater, R.layout.base_popup_printer_parameter_full_screen, root, attachToRoot, component);
  }

  @NonNull
  public static BasePopupPrinterParameterFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and so no parent layout params.
   */
  @NonNull
  @Deprecated
  public static BasePopupPrinterParameterFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasePopupPrinterParameterFullScreenBinding>inflateInternal(inflater, R.layout.base_popup_printer_parameter_full_screen, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set.
   */
  public static BasePopupPrinterParameterFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library building this type for
   * R.layout.base_popup_printer_parameter_full_screen, so view should be that layout's root.
   */
  @Deprecated
  public static BasePopupPrinterParameterFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasePopupPrinterParameterFullScreenBinding)bind(component, view, R.layout.base_popup_printer_parameter_full_screen);
  }
}
