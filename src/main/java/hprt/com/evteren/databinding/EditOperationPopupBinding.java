/*
 * Gives typed access to the one RecyclerView of edit_operation_popup, a layout with no bindable
 * variables. The inflate overloads create the view tree from that layout, and the bind overloads
 * wrap a tree that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the partner that takes one.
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

public abstract class EditOperationPopupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView editRvOperation;

  /**
   * The subclass passes in the RecyclerView it found, and the field is final, so it stays the same
   * for the binding's whole life.
   */
  protected EditOperationPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView editRvOperation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editRvOperation = editRvOperation;
  }

  @NonNull
  public static EditOperationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditOperationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditOperationPopupBinding>inflateInternal(inflater, R.layout.edit_operation_popup, root, attachToRoot, component);
  }

  @NonNull
  public static EditOperationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditOperationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root itself.
    return ViewDataBinding.<EditOperationPopupBinding>inflateInternal(inflater, R.layout.edit_operation_popup, null, false, component);
  }

  public static EditOperationPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditOperationPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from edit_operation_popup.
    return (EditOperationPopupBinding)bind(component, view, R.layout.edit_operation_popup);
  }
}
