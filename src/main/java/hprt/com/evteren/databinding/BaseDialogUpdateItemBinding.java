/*
 * Exposes three views of the base_dialog_update_item layout as final fields (the content TextView,
 * a View and a RelativeLayout) and gives static factories that inflate that layout or bind a view
 * already inflated from it. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.base_dialog_update_item. The binding the library creates for that id calls the
 * protected constructor with the views it found.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class BaseDialogUpdateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseUploadTipContent;

  @NonNull
  public final View circle1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * circle1 arrives as a plain View, so callers get no widget-specific methods on it.
   */
  protected BaseDialogUpdateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseUploadTipContent,
      View circle1,
      RelativeLayout relativeLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseUploadTipContent = baseUploadTipContent;
    this.circle1 = circle1;
    this.relativeLayout2 = relativeLayout2;
  }

  @NonNull
  public static BaseDialogUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null, as the default one is when none was set.
   */
  @NonNull
  @Deprecated
  public static BaseDialogUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogUpdateItemBinding>inflateInternal(inflater, R.layout.base_dialog_update_item, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is detached and carries no parent layout
   * params.
   */
  @NonNull
  @Deprecated
  public static BaseDialogUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogUpdateItemBinding>inflateInternal(inflater, R.layout.base_dialog_update_item, null, false, component);
  }

  /**
   * The lookup is keyed by R.layout.base_dialog_update_item, so view should be the root inflated
   * from that layout.
   */
  public static BaseDialogUpdateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogUpdateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogUpdateItemBinding)bind(component, view, R.layout.base_dialog_update_item);
  }
}
