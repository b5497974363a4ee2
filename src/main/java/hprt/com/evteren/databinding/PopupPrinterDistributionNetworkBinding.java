/*
 * Declares the typed handle for the popup_printer_distribution_network layout. It exposes five
 * TextView fields, set once by the constructor, plus static factories that either inflate the
 * layout or wrap a view already inflated from it. Every factory goes through ViewDataBinding,
 * which builds the concrete subclass and passes the located views to the protected constructor.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class PopupPrinterDistributionNetworkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvStep1;

  @NonNull
  public final android.widget.TextView tvStep2;

  @NonNull
  public final android.widget.TextView tvStep3;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Only subclasses call this constructor, passing the views in field order. _localFieldCount
   * tells the base how many observable fields it must track.
   */
  protected PopupPrinterDistributionNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvStep1,
      android.widget.TextView tvStep2,
      android.widget.TextView tvStep3,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree is
   * also added to root.
   */
  @NonNull
  public static PopupPrinterDistributionNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPrinterDistributionNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popup_printer_distribution_network and returns the binding built for its
    // root, cast to this type.
    return ViewDataBinding.<PopupPrinterDistributionNetworkBinding>inflateInternal(inflater, R.layout.popup_printer_distribution_network, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPrinterDistributionNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the root view gets no parent layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static PopupPrinterDistributionNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupPrinterDistributionNetworkBinding>inflateInternal(inflater, R.layout.popup_printer_distribution_network, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout. The cast in the two-argument form
   * assumes the view is that layout's root.
   */
  public static PopupPrinterDistributionNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPrinterDistributionNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupPrinterDistributionNetworkBinding)bind(component, view, R.layout.popup_printer_distribution_network);
  }
}
