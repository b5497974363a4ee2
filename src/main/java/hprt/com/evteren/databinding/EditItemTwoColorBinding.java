/*
 * Gives typed access to edit_item_two_color: an ImageView and a TextView, with no bindable
 * variables. The inflate overloads create the views through ViewDataBinding.inflateInternal with
 * that layout id, using DataBindingUtil's default component unless one is passed. The bind
 * overloads wrap a view that layout already produced.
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

public abstract class EditItemTwoColorBinding extends ViewDataBinding {
  /**
   * Both fields are final and non-null, filled by the constructor in the order of its parameters.
   */
  @NonNull
  public final android.widget.ImageView editIvTwoColorImage;

  @NonNull
  public final android.widget.TextView editTvTwoColorName;

  /**
   * The image comes before the text in the parameter list, and callers pass them by position.
   */
  protected EditItemTwoColorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView editIvTwoColorImage, android.widget.TextView editTvTwoColorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIvTwoColorImage = editIvTwoColorImage;
    this.editTvTwoColorName = editTvTwoColorName;
  }

  @NonNull
  public static EditItemTwoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditItemTwoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditItemTwoColorBinding>inflateInternal(inflater, R.layout.edit_item_two_color, root, attachToRoot, component);
  }

  @NonNull
  public static EditItemTwoColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditItemTwoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root and attachToRoot are fixed to null and false, so this form returns a detached view.
    return ViewDataBinding.<EditItemTwoColorBinding>inflateInternal(inflater, R.layout.edit_item_two_color, null, false, component);
  }

  public static EditItemTwoColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditItemTwoColorBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind, keyed by the layout id.
    return (EditItemTwoColorBinding)bind(component, view, R.layout.edit_item_two_color);
  }
}
