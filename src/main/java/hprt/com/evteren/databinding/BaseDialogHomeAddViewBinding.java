/*
 * Gives typed access to the base_dialog_home_add_view layout, whose one exposed view is a
 * RecyclerView. A caller gets an instance in one of two ways: it inflates the layout through an
 * inflate overload, or it wraps a view already inflated from that layout with bind. Each overload
 * without a component argument forwards to its sibling and passes
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the view and hands it to the
 * protected constructor, which stores it once.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class BaseDialogHomeAddViewBinding extends ViewDataBinding {
  /**
   * The list whose id is rv_home_add. It is assigned once in the constructor and is final.
   */
  @NonNull
  public final RecyclerView rvHomeAdd;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete subclass
   * passes 0.
   */
  protected BaseDialogHomeAddViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHomeAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHomeAdd = rvHomeAdd;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters, and null is allowed.
   */
  @NonNull
  public static BaseDialogHomeAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogHomeAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogHomeAddViewBinding>inflateInternal(inflater, R.layout.base_dialog_home_add_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * window or dialog.
   */
  @NonNull
  public static BaseDialogHomeAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogHomeAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogHomeAddViewBinding>inflateInternal(inflater, R.layout.base_dialog_home_add_view, null, false, component);
  }

  /**
   * The view must be the root inflated from base_dialog_home_add_view, because that layout id
   * decides which binding class is built.
   */
  public static BaseDialogHomeAddViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogHomeAddViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogHomeAddViewBinding)bind(component, view, R.layout.base_dialog_home_add_view);
  }
}
