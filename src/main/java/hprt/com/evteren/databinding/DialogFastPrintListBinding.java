/*
 * Gives typed access to the dialog_fast_print_list layout: a header row, a close icon, a print
 * list and a confirm text, held in final fields a subclass constructor fills once. The inflate and
 * bind overloads without a component fetch the default DataBindingComponent and forward to the
 * deprecated overloads taking one. Those pass this layout's id to inflateInternal or the base
 * bind, which builds the concrete binding, so every entry point returns this type. bind expects
 * views already inflated from the same layout.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class DialogFastPrintListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvPrintList;

  @NonNull
  public final TextView btnConfirm;

  protected DialogFastPrintListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHeader,
      ImageView ivClose,
      RecyclerView rvPrintList,
      TextView btnConfirm) {
    // Passes the count of observed fields up before the view fields are set, so the base class can
    // size its tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.llHeader = llHeader;
    this.ivClose = ivClose;
    this.rvPrintList = rvPrintList;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static DialogFastPrintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the views join root; with false, root, which may be null, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFastPrintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding the base class creates, so it must match this
    // class.
    return ViewDataBinding.<DialogFastPrintListBinding>inflateInternal(inflater, R.layout.dialog_fast_print_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFastPrintListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFastPrintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, and root-level layout parameters have no
    // parent to resolve against.
    return ViewDataBinding.<DialogFastPrintListBinding>inflateInternal(inflater, R.layout.dialog_fast_print_list, null, false, component);
  }

  public static DialogFastPrintListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFastPrintListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class finds or builds the binding for view from this layout id, and the cast
    // narrows its return.
    return (DialogFastPrintListBinding)bind(component, view, R.layout.dialog_fast_print_list);
  }
}
