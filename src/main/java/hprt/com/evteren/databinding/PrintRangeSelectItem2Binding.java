/*
 * Binds the print_range_select_item_2 layout, a single TextView with the id tvContent, to one
 * bindable String. inflate builds the view from R.layout.print_range_select_item_2 and bind wraps
 * an existing one. The constructor stores the found TextView. setContent is abstract, so writing
 * the string to the view happens in the implementing subclass; getContent only returns the stored
 * field.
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

import hprt.com.evteren.R;

public abstract class PrintRangeSelectItem2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @Bindable
  protected String mContent;

  /**
   * The TextView is stored once and stays the same object for the life of the binding.
   */
  protected PrintRangeSelectItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  /**
   * A null argument is allowed by the annotation; what the view then shows is up to the
   * implementation.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static PrintRangeSelectItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintRangeSelectItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintRangeSelectItem2Binding>inflateInternal(inflater, R.layout.print_range_select_item_2, root, attachToRoot, component);
  }

  @NonNull
  public static PrintRangeSelectItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintRangeSelectItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent, so the caller must attach it.
    return ViewDataBinding.<PrintRangeSelectItem2Binding>inflateInternal(inflater, R.layout.print_range_select_item_2, null, false, component);
  }

  public static PrintRangeSelectItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintRangeSelectItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree built from print_range_select_item_2, or the cast does
    // not apply.
    return (PrintRangeSelectItem2Binding)bind(component, view, R.layout.print_range_select_item_2);
  }
}
