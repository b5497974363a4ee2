/*
 * Holds the views of the popup_change_label_size layout: a width row and a height row, each an
 * input with a unit text, a button row with cancel and confirm, and a title. It declares no bound
 * variable and no setM, so values have to be read from and written to these views directly. The
 * static inflate and bind methods create a binding for that layout or attach one to an inflated
 * view.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class PopupChangeLabelSizeBinding extends ViewDataBinding {
  /**
   * The width row, which holds etLabelWidth and tvUnitWidth.
   */
  @NonNull
  public final LinearLayout llWidth;

  /**
   * The input for the label width; the binding keeps no value of its own, so the entered text is
   * found only here.
   */
  @NonNull
  public final EditText etLabelWidth;

  /**
   * The unit text shown next to the width input.
   */
  @NonNull
  public final TextView tvUnitWidth;

  /**
   * The height row, which mirrors the width row with etLabelHeight and tvUnitHeight.
   */
  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final EditText etLabelHeight;

  @NonNull
  public final TextView tvUnitHeight;

  /**
   * The row that holds the cancel and confirm texts.
   */
  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The popup's title text, kept separate from the two input rows.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Besides the view references it receives only the local field count, since the popup has no
   * bound model.
   */
  protected PopupChangeLabelSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llWidth,
      EditText etLabelWidth,
      TextView tvUnitWidth,
      LinearLayout llHeight,
      EditText etLabelHeight,
      TextView tvUnitHeight,
      LinearLayout llButtons,
      TextView tvCancel,
      TextView tvConfirm,
      TextView tvTitle) {
    // All ten references are assigned once, in parameter order, and are final afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.llWidth = llWidth;
    this.etLabelWidth = etLabelWidth;
    this.tvUnitWidth = tvUnitWidth;
    this.llHeight = llHeight;
    this.etLabelHeight = etLabelHeight;
    this.tvUnitHeight = tvUnitHeight;
    this.llButtons = llButtons;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupChangeLabelSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChangeLabelSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates popup_change_label_size into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<PopupChangeLabelSizeBinding>inflateInternal(inflater, R.layout.popup_change_label_size, root, attachToRoot, component);
  }

  @NonNull
  public static PopupChangeLabelSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChangeLabelSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached and has no parent layout params.
    return ViewDataBinding.<PopupChangeLabelSizeBinding>inflateInternal(inflater, R.layout.popup_change_label_size, null, false, component);
  }

  public static PopupChangeLabelSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupChangeLabelSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from popup_change_label_size; the layout id selects this
    // binding type, so the cast holds.
    return (PopupChangeLabelSizeBinding)bind(component, view, R.layout.popup_change_label_size);
  }
}
