/*
 * Surfaces the base_dialog_edit layout's views as final fields: an EditText for input plus title,
 * unit, cancel and confirm text views. Static factories reach either inflateInternal for a new
 * tree or bind for an existing one, both keyed by R.layout.base_dialog_edit. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import hprt.com.evteren.R;

public abstract class BaseDialogEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText baseEtInput;

  @NonNull
  public final android.widget.TextView baseTvCancel;

  @NonNull
  public final android.widget.TextView baseTvConfirm;

  @NonNull
  public final android.widget.TextView baseTvDialogTitle;

  @NonNull
  public final android.widget.TextView baseTvUnit;

  /**
   * baseEtInput is the only EditText. The subclass must cast its slot to EditText and pass it
   * first, followed by cancel, confirm, title and unit.
   */
  protected BaseDialogEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText baseEtInput,
      android.widget.TextView baseTvCancel,
      android.widget.TextView baseTvConfirm,
      android.widget.TextView baseTvDialogTitle,
      android.widget.TextView baseTvUnit) {
    // The local field count sizes the library's table of observed fields; 0 is passed here because
    // this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseEtInput = baseEtInput;
    this.baseTvCancel = baseTvCancel;
    this.baseTvConfirm = baseTvConfirm;
    this.baseTvDialogTitle = baseTvDialogTitle;
    this.baseTvUnit = baseTvUnit;
  }

  @NonNull
  public static BaseDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogEditBinding>inflateInternal(inflater, R.layout.base_dialog_edit, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogEditBinding>inflateInternal(inflater, R.layout.base_dialog_edit, null, false, component);
  }

  public static BaseDialogEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogEditBinding)bind(component, view, R.layout.base_dialog_edit);
  }
}
