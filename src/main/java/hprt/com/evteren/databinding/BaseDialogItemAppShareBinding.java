/*
 * Gives typed access to base_dialog_item_app_share, one share item made of a FrameLayout root and
 * an icon ImageView. Instances come from the inflate overloads or from bind on an existing root.
 * Each overload without a component forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). The subclass passes the located views to the protected
 * constructor, which stores each one once.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class BaseDialogItemAppShareBinding extends ViewDataBinding {
  /**
   * The FrameLayout root, which the subclass takes from slot 0.
   */
  @NonNull
  public final FrameLayout item;

  @NonNull
  public final ImageView ivShareIcon;

  /**
   * The parameters have different types, so a caller that mixes up their order fails to compile
   * rather than wiring the wrong views.
   */
  protected BaseDialogItemAppShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout item,
      ImageView ivShareIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivShareIcon = ivShareIcon;
  }

  /**
   * With attachToRoot true, the item is added to root. With false, root only gives layout
   * parameters, which matters when a list parent sizes each item.
   */
  @NonNull
  public static BaseDialogItemAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogItemAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogItemAppShareBinding>inflateInternal(inflater, R.layout.base_dialog_item_app_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters from the XML root are not applied until the view
   * is added somewhere.
   */
  @NonNull
  public static BaseDialogItemAppShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogItemAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogItemAppShareBinding>inflateInternal(inflater, R.layout.base_dialog_item_app_share, null, false, component);
  }

  /**
   * The view must come from base_dialog_item_app_share, because that layout id chooses the
   * binding.
   */
  public static BaseDialogItemAppShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogItemAppShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogItemAppShareBinding)bind(component, view, R.layout.base_dialog_item_app_share);
  }
}
