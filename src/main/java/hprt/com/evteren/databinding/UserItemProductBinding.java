/*
 * Gives typed access to three TextViews of the user_item_product layout and holds one bindable
 * item of type TemplateProduct. Instances come from the static inflate or bind methods, which
 * delegate to ViewDataBinding to build the concrete subclass. Callers hand data in with setItem,
 * which the subclass implements, and read it back with getItem. The stored item starts null until
 * setItem is called.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.data.bean.TemplateProduct;

import hprt.com.evteren.R;

public abstract class UserItemProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemProductCheck;

  @NonNull
  public final TextView itemProductCode;

  @NonNull
  public final TextView itemProductName;

  @Bindable
  protected TemplateProduct mItem;

  protected UserItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemProductCheck,
      TextView itemProductCode,
      TextView itemProductName) {
    // Stores the three text views as given; the subclass must pass them in this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemProductCheck = itemProductCheck;
    this.itemProductCode = itemProductCode;
    this.itemProductName = itemProductName;
  }

  /**
   * Implemented by the subclass, which decides how the item reaches the views. Null is accepted.
   */
  public abstract void setItem(@Nullable TemplateProduct item);

  @Nullable
  public TemplateProduct getItem() {
    // Returns whatever setItem last stored, or null if it was never called.
    return mItem;
  }

  @NonNull
  public static UserItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless DataBindingUtil.setDefaultComponent installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<UserItemProductBinding>inflateInternal(inflater, R.layout.user_item_product, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<UserItemProductBinding>inflateInternal(inflater, R.layout.user_item_product, null, false, component);
  }

  public static UserItemProductBinding bind(@NonNull View view) {
    // Delegates to the component-taking bind overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a user_item_product root view and casts it to this type.
    return (UserItemProductBinding)bind(component, view, R.layout.user_item_product);
  }
}
