/*
 * Declares the typed handle for the edit_dialog_text_size_mapping layout: a LinearLayout field and
 * a TextView field, each set once by the constructor. Static factories either inflate the layout
 * or wrap a root that already exists. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.edit_dialog_text_size_mapping. Each overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent() to its sibling.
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

public abstract class EditDialogTextSizeMappingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llTextSizeMapping;

  @NonNull
  public final android.widget.TextView tvTextSizeMappingTitle;

  /**
   * Only subclasses call this, passing views already found in the tree in field-name order;
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected EditDialogTextSizeMappingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llTextSizeMapping, android.widget.TextView tvTextSizeMappingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTextSizeMapping = llTextSizeMapping;
    this.tvTextSizeMappingTitle = tvTextSizeMappingTitle;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters, and with attachToRoot true the new
   * tree is also added to root.
   */
  @NonNull
  public static EditDialogTextSizeMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogTextSizeMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditDialogTextSizeMappingBinding>inflateInternal(inflater, R.layout.edit_dialog_text_size_mapping, root, attachToRoot, component);
  }

  @NonNull
  public static EditDialogTextSizeMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogTextSizeMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root has no container layout
    // parameters yet.
    return ViewDataBinding.<EditDialogTextSizeMappingBinding>inflateInternal(inflater, R.layout.edit_dialog_text_size_mapping, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating one; the view is expected to be the root of
   * edit_dialog_text_size_mapping.
   */
  public static EditDialogTextSizeMappingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogTextSizeMappingBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditDialogTextSizeMappingBinding)bind(component, view, R.layout.edit_dialog_text_size_mapping);
  }
}
