/*
 * Binds the product_item_change_data layout: an EditText, a TextView and an ImageView, with one
 * bindable ProductChangeItem. inflate builds the tree from R.layout.product_item_change_data, and
 * bind wraps a tree already inflated from it. The constructor keeps the three views in public
 * final fields. setItem is abstract, so applying the item to the views is done by the implementing
 * subclass, and getItem reads the field back.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evteren.mine.data.bean.ProductChangeItem;

import hprt.com.evteren.R;

public abstract class ProductItemChangeDataBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView templateIvMustSelect;

  @NonNull
  public final TextView textView;

  @Bindable
  protected ProductChangeItem mItem;

  /**
   * The order is editText, templateIvMustSelect, textView, and it must match how the implementing
   * subclass passes the found views.
   */
  protected ProductItemChangeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      ImageView templateIvMustSelect,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.templateIvMustSelect = templateIvMustSelect;
    this.textView = textView;
  }

  /**
   * A null argument is permitted by the annotation, and getItem then returns null.
   */
  public abstract void setItem(@Nullable ProductChangeItem item);

  @Nullable
  public ProductChangeItem getItem() {
    return mItem;
  }

  @NonNull
  public static ProductItemChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so custom components apply only when a
    // caller uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductItemChangeDataBinding>inflateInternal(inflater, R.layout.product_item_change_data, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemChangeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and false, so the caller must add the returned root to a container.
    return ViewDataBinding.<ProductItemChangeDataBinding>inflateInternal(inflater, R.layout.product_item_change_data, null, false, component);
  }

  public static ProductItemChangeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemChangeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from product_item_change_data and is the
    // root of that tree.
    return (ProductItemChangeDataBinding)bind(component, view, R.layout.product_item_change_data);
  }
}
