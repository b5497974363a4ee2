/*
 * Declares the abstract data-binding class for a filter-text list item, exposing a
 * ConstraintLayout item, a content TextView and one bindable variable m of type
 * FilterConditionDialog.FilterItem. Setting that variable is left to a concrete subclass through
 * the abstract setM, while getM reads the shared field mM. The static inflate and bind overloads
 * come in pairs. The plain ones fill in DataBindingUtil.getDefaultComponent() and defer to the
 * deprecated ones, which go through ViewDataBinding with R.layout.base_item_filter_text.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evteren.mine.widget.FilterConditionDialog;

import hprt.com.evteren.R;

public abstract class BaseItemFilterTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvContent;

  @Bindable
  protected FilterConditionDialog.FilterItem mM;

  protected BaseItemFilterTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tvContent = tvContent;
  }

  /**
   * Abstract here, so mM changes only through the implementing subclass.
   */
  public abstract void setM(@Nullable FilterConditionDialog.FilterItem filterItem);

  @Nullable
  public FilterConditionDialog.FilterItem getM() {
    return mM;
  }

  @NonNull
  public static BaseItemFilterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemFilterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the view to root only when attachToRoot is true, and returns the
    // binding built for this layout.
    return ViewDataBinding.<BaseItemFilterTextBinding>inflateInternal(inflater, R.layout.base_item_filter_text, root, attachToRoot, component);
  }

  @NonNull
  public static BaseItemFilterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemFilterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseItemFilterTextBinding>inflateInternal(inflater, R.layout.base_item_filter_text, null, false, component);
  }

  public static BaseItemFilterTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemFilterTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseItemFilterTextBinding)bind(component, view, R.layout.base_item_filter_text);
  }
}
