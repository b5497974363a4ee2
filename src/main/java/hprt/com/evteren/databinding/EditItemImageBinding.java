/*
 * Gives typed access to the one ImageView of edit_item_image. The deprecated inflate overloads
 * that take a component inflate that layout through ViewDataBinding.inflateInternal. The other
 * inflate overloads pass DataBindingUtil's default component, and bind wraps a view already
 * inflated from the layout.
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

public abstract class EditItemImageBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so the same ImageView serves for the binding's whole
   * life.
   */
  @NonNull
  public final android.widget.ImageView editIvImage;

  /**
   * Protected, so it is only reached from a subclass constructor, which passes the ImageView it
   * has located.
   */
  protected EditItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView editIvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIvImage = editIvImage;
  }

  @NonNull
  public static EditItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root. When root is not null it also
   * supplies the layout params either way.
   */
  @NonNull
  @Deprecated
  public static EditItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditItemImageBinding>inflateInternal(inflater, R.layout.edit_item_image, root, attachToRoot, component);
  }

  @NonNull
  public static EditItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditItemImageBinding>inflateInternal(inflater, R.layout.edit_item_image, null, false, component);
  }

  public static EditItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditItemImageBinding)bind(component, view, R.layout.edit_item_image);
  }
}
