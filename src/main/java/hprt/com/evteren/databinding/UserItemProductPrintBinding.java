/*
 * Gives typed access to four views of the user_item_product_print layout: an ImageView, a
 * LinearLayout and two TextViews. Instances come only from the static inflate and bind methods.
 * Both delegate to ViewDataBinding, which constructs the concrete subclass that supplies the views
 * to the protected constructor. No variables are declared, so callers fill the views themselves.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserItemProductPrintBinding extends ViewDataBinding {
  /**
   * Unlike the field of the same name in UserItemProductBinding, this one is an ImageView, so code
   * shared between the two item types cannot treat them alike.
   */
  @NonNull
  public final ImageView itemProductCheck;

  @NonNull
  public final LinearLayout llProductText;

  @NonNull
  public final TextView itemProductName;

  @NonNull
  public final TextView itemProductCode;

  /**
   * Keeps each view as passed. The concrete subclass must supply them in this parameter order.
   */
  protected UserItemProductPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemProductCheck,
      LinearLayout llProductText,
      TextView itemProductName,
      TextView itemProductCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemProductCheck = itemProductCheck;
    this.llProductText = llProductText;
    this.itemProductName = itemProductName;
    this.itemProductCode = itemProductCode;
  }

  @NonNull
  public static UserItemProductPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, null until one is set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemProductPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False uses root only for layout parameters.
    return ViewDataBinding.<UserItemProductPrintBinding>inflateInternal(inflater, R.layout.user_item_product_print, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemProductPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemProductPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent; attaching it is left to the caller.
    return ViewDataBinding.<UserItemProductPrintBinding>inflateInternal(inflater, R.layout.user_item_product_print, null, false, component);
  }

  public static UserItemProductPrintBinding bind(@NonNull View view) {
    // Routes to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemProductPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved for a view inflated from user_item_product_print.
    return (UserItemProductPrintBinding)bind(component, view, R.layout.user_item_product_print);
  }
}
