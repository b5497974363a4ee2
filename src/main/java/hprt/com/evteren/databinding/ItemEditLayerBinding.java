/*
 * Gives typed access to the five views of the item_edit_layer layout, which are a LinearLayout
 * row, three image views and a text view. It also holds one EditLayerModel as the bindable value
 * mM. Instances come from inflate or bind. setM is abstract, and the concrete subclass fills the
 * type icon, name and the row's selected state from the model.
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

public abstract class ItemEditLayerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout item;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.ImageView ivDrag;

  @NonNull
  public final android.widget.ImageView ivType;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Last model passed to setM, null before the first call.
   */
  @Bindable
  protected com.allavio.edit.ui.activity.edit.EditLayerModel mM;

  /**
   * The subclass passes its slots in the order 0, 3, 4, 1, 2 to match these parameters, so
   * reordering either side swaps views between fields.
   */
  protected ItemEditLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout item, android.widget.ImageView ivDelete, android.widget.ImageView ivDrag, android.widget.ImageView ivType, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivDelete = ivDelete;
    this.ivDrag = ivDrag;
    this.ivType = ivType;
    this.tvName = tvName;
  }

  public abstract void setM(@Nullable com.allavio.edit.ui.activity.edit.EditLayerModel m);

  @Nullable
  public com.allavio.edit.ui.activity.edit.EditLayerModel getM() {
    return mM;
  }

  @NonNull
  public static ItemEditLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding from a fresh inflation of item_edit_layer. When attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemEditLayerBinding>inflateInternal(inflater, R.layout.item_edit_layer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is detached.
    return ViewDataBinding.<ItemEditLayerBinding>inflateInternal(inflater, R.layout.item_edit_layer, null, false, component);
  }

  public static ItemEditLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditLayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_edit_layer fits the cast.
    return (ItemEditLayerBinding)bind(component, view, R.layout.item_edit_layer);
  }
}
