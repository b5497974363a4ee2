/*
 * Provides typed access to the seven views of the dialog_print_bottom_tip layout (close icon,
 * content text, list, help text, bottom bar and two buttons) and static factories that inflate the
 * layout or wrap an inflated root. All factories resolve to ViewDataBinding.inflateInternal or
 * bind with R.layout.dialog_print_bottom_tip. The component-less overloads use
 * DataBindingUtil.getDefaultComponent(). There are no bindable variables, so behaviour such as
 * click handling and list content is wired by whatever code holds the returned binding.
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

public abstract class DialogPrintBottomTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  /**
   * No adapter is assigned here, so the list stays empty until a caller sets one.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvHelp;

  /**
   * Parameters are in alphabetical order, not in layout order. The concrete binding therefore
   * passes array slots out of sequence, for example llBottom from slot 5 as the second argument.
   */
  protected DialogPrintBottomTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.LinearLayout llBottom,
      androidx.recyclerview.widget.RecyclerView rvContent,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvContent,
      android.widget.TextView tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvHelp = tvHelp;
  }

  /**
   * With attachToRoot false, root only contributes layout parameters.
   */
  @NonNull
  public static DialogPrintBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that forwards a caller-chosen component to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static DialogPrintBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrintBottomTipBinding>inflateInternal(inflater, R.layout.dialog_print_bottom_tip, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the root view starts without parent-derived
   * layout parameters.
   */
  @NonNull
  public static DialogPrintBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPrintBottomTipBinding>inflateInternal(inflater, R.layout.dialog_print_bottom_tip, null, false, component);
  }

  /**
   * Wraps a root view already inflated from dialog_print_bottom_tip, using the default component.
   */
  public static DialogPrintBottomTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrintBottomTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to this layout.
    return (DialogPrintBottomTipBinding)bind(component, view, R.layout.dialog_print_bottom_tip);
  }
}
