/*
 * Declares the three typed view handles and the single bindable item m for edit_operation_item,
 * and offers static ways to get an instance. The inflate overloads build a new view tree from that
 * layout, while bind wraps a tree that already exists. Each overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent() to its partner that takes one. A subclass
 * supplies the views through the constructor and implements setM.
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

public abstract class EditOperationItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView editIvOperationSelect;

  @NonNull
  public final android.widget.LinearLayout editLlOperationItem;

  @NonNull
  public final android.widget.TextView editTvOperationName;

  /**
   * Holds the value last given to setM; getM returns it, and it is null until setM is called.
   */
  @Bindable
  protected com.allavio.edit.ui.dialog.EditOperationItem mM;

  protected EditOperationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView editIvOperationSelect, android.widget.LinearLayout editLlOperationItem, android.widget.TextView editTvOperationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIvOperationSelect = editIvOperationSelect;
    this.editLlOperationItem = editLlOperationItem;
    this.editTvOperationName = editTvOperationName;
  }

  public abstract void setM(@Nullable com.allavio.edit.ui.dialog.EditOperationItem m);

  @Nullable
  public com.allavio.edit.ui.dialog.EditOperationItem getM() {
    return mM;
  }

  @NonNull
  public static EditOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal tied to R.layout.edit_operation_item, whatever
    // the parent and attach arguments are.
    return ViewDataBinding.<EditOperationItemBinding>inflateInternal(inflater, R.layout.edit_operation_item, root, attachToRoot, component);
  }

  @NonNull
  public static EditOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<EditOperationItemBinding>inflateInternal(inflater, R.layout.edit_operation_item, null, false, component);
  }

  public static EditOperationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditOperationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from edit_operation_item.
    return (EditOperationItemBinding)bind(component, view, R.layout.edit_operation_item);
  }
}
