/*
 * Declares the views of the edit_dialog_excel_data layout as final fields: three wheel pickers, a
 * checkbox, two linear layouts, and add, reset, cancel and confirm controls. It also declares the
 * static factories that inflate or bind that layout through the data binding library. The
 * factories return this abstract type, and a subclass supplies the concrete binding.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

import hprt.com.evteren.R;

public abstract class EditDialogExcelDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final CheckBox ckShowColumnName;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout wvContainer;

  /**
   * Each view is assigned once by the subclass constructor after it has cast the mapped views.
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected EditDialogExcelDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, TextView btnCancel, AppCompatButton btnConfirm, TextView btnReset,
      CheckBox ckShowColumnName, LinearLayout linearLayout2, WheelView options1, WheelView options2,
      WheelView options3, LinearLayout wvContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.ckShowColumnName = ckShowColumnName;
    this.linearLayout2 = linearLayout2;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.wvContainer = wvContainer;
  }

  /**
   * This uses DataBindingUtil's default component, so it behaves like the four-argument overload
   * called with that component.
   */
  @NonNull
  public static EditDialogExcelDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogExcelDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root (attaching only if attachToRoot is true) and
    // returns the binding for the inflated view.
    return ViewDataBinding.<EditDialogExcelDataBinding>inflateInternal(inflater, R.layout.edit_dialog_excel_data, root, attachToRoot, component);
  }

  @NonNull
  public static EditDialogExcelDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is left unattached. The caller must add it and give it
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogExcelDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditDialogExcelDataBinding>inflateInternal(inflater, R.layout.edit_dialog_excel_data, null, false, component);
  }

  public static EditDialogExcelDataBinding bind(@NonNull View view) {
    // This wraps a view that was already inflated, reusing the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogExcelDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library binds the view as this layout. The cast assumes the
    // view was inflated from edit_dialog_excel_data.
    return (EditDialogExcelDataBinding)bind(component, view, R.layout.edit_dialog_excel_data);
  }
}
