/*
 * Base binding for the dialog_print_tip layout. It exposes no child views or variables and only
 * provides static factories that inflate the layout or wrap an existing root. Every factory routes
 * to ViewDataBinding.inflateInternal or bind with R.layout.dialog_print_tip. The component-less
 * versions use DataBindingUtil.getDefaultComponent(). A caller that needs a child view must look
 * it up from getRoot() itself.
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

public abstract class DialogPrintTipBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because there are no view fields to assign.
   */
  protected DialogPrintTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogPrintTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller supply its own binding component.
   */
  @NonNull
  @Deprecated
  public static DialogPrintTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrintTipBinding>inflateInternal(inflater, R.layout.dialog_print_tip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogPrintTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPrintTipBinding>inflateInternal(inflater, R.layout.dialog_print_tip, null, false, component);
  }

  /**
   * Wraps a root view already inflated from dialog_print_tip, using the default component.
   */
  public static DialogPrintTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrintTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to this layout.
    return (DialogPrintTipBinding)bind(component, view, R.layout.dialog_print_tip);
  }
}
