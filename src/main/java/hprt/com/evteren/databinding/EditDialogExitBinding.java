/*
 * Holds the three text views of the exit dialog layout, named give up, save label and think again,
 * and builds itself from edit_dialog_exit. It declares no bound variables, so code reaches the
 * views only through its final fields. Each overload without a component argument passes the
 * default data binding component to its counterpart.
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

public abstract class EditDialogExitBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView editTvExitGiveUp;

  @NonNull
  public final android.widget.TextView editTvExitSaveLabel;

  @NonNull
  public final android.widget.TextView editTvExitThinkAgain;

  /**
   * Each view is stored once in a final field; _localFieldCount goes to the base class to size its
   * table of observed fields.
   */
  protected EditDialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView editTvExitGiveUp, android.widget.TextView editTvExitSaveLabel, android.widget.TextView editTvExitThinkAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTvExitGiveUp = editTvExitGiveUp;
    this.editTvExitSaveLabel = editTvExitSaveLabel;
    this.editTvExitThinkAgain = editTvExitThinkAgain;
  }

  @NonNull
  public static EditDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the dialog layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates edit_dialog_exit and wraps its root. A non-null root lends layout parameters even
    // when attachToRoot is false.
    return ViewDataBinding.<EditDialogExitBinding>inflateInternal(inflater, R.layout.edit_dialog_exit, root, attachToRoot, component);
  }

  @NonNull
  public static EditDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view is not attached and gets no container layout parameters.
    return ViewDataBinding.<EditDialogExitBinding>inflateInternal(inflater, R.layout.edit_dialog_exit, null, false, component);
  }

  public static EditDialogExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogExitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an edit_dialog_exit layout.
    return (EditDialogExitBinding)bind(component, view, R.layout.edit_dialog_exit);
  }
}
