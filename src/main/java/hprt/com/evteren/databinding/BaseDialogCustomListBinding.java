/*
 * Wraps the base_dialog_custom_list layout, whose only exposed view is the RecyclerView
 * searchList; nothing here sets an adapter or items on it. The static factories either inflate a
 * new tree through inflateInternal or attach to an existing view through bind, keyed by
 * R.layout.base_dialog_custom_list. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class BaseDialogCustomListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchList;

  /**
   * The subclass supplies the list it found by id. Because the field is final, the list is stored
   * once and never replaced.
   */
  protected BaseDialogCustomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView searchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchList = searchList;
  }

  @NonNull
  public static BaseDialogCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogCustomListBinding>inflateInternal(inflater, R.layout.base_dialog_custom_list, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogCustomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the new tree gets no layout params from a container and is not attached,
    // so the caller must add the returned root to a parent itself.
    return ViewDataBinding.<BaseDialogCustomListBinding>inflateInternal(inflater, R.layout.base_dialog_custom_list, null, false, component);
  }

  public static BaseDialogCustomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogCustomListBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogCustomListBinding)bind(component, view, R.layout.base_dialog_custom_list);
  }
}
