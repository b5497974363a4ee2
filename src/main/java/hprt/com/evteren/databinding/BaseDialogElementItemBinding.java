/*
 * Exposes the base_dialog_element_item layout's root LinearLayout as llElementItem, beside an
 * image and two text views. It also carries one bindable value, mM, of type
 * BaseIncrementalGraphical. Callers hand the value in through setM, which the subclass implements
 * to store it and schedule a rebind that copies its name and content into the text views; getM
 * reads it back. The static factories inflate or bind by R.layout.base_dialog_element_item, with
 * or without an explicit component.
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

public abstract class BaseDialogElementItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivElementSelect;

  @NonNull
  public final android.widget.LinearLayout llElementItem;

  @NonNull
  public final android.widget.TextView tvElementContent;

  @NonNull
  public final android.widget.TextView tvElementName;

  /**
   * Stays null until setM runs. Subclasses must write it only through setM, so that a rebind is
   * scheduled along with the change.
   */
  @Bindable
  protected com.lee.editorpanel.item.BaseIncrementalGraphical mM;

  protected BaseDialogElementItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivElementSelect, android.widget.LinearLayout llElementItem, android.widget.TextView tvElementContent, android.widget.TextView tvElementName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivElementSelect = ivElementSelect;
    this.llElementItem = llElementItem;
    this.tvElementContent = tvElementContent;
    this.tvElementName = tvElementName;
  }

  /**
   * Accepts null. With null the subclass writes no text, so the views keep what they already show.
   */
  public abstract void setM(@Nullable com.lee.editorpanel.item.BaseIncrementalGraphical m);

  @Nullable
  public com.lee.editorpanel.item.BaseIncrementalGraphical getM() {
    // Reads the field without the binding's lock and may return null.
    return mM;
  }

  @NonNull
  public static BaseDialogElementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogElementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogElementItemBinding>inflateInternal(inflater, R.layout.base_dialog_element_item, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogElementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogElementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogElementItemBinding>inflateInternal(inflater, R.layout.base_dialog_element_item, null, false, component);
  }

  public static BaseDialogElementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogElementItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogElementItemBinding)bind(component, view, R.layout.base_dialog_element_item);
  }
}
