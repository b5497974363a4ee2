/*
 * Gives typed access to the insert menu layout, whose one named view is a RecyclerView. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class EditFragmentMenuInsertBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the layout holds under edit_rv_insert_menu, and
   * not null afterwards.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView editRvInsertMenu;

  protected EditFragmentMenuInsertBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView editRvInsertMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editRvInsertMenu = editRvInsertMenu;
  }

  @NonNull
  public static EditFragmentMenuInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentMenuInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditFragmentMenuInsertBinding>inflateInternal(inflater, R.layout.edit_fragment_menu_insert, root, attachToRoot, component);
  }

  @NonNull
  public static EditFragmentMenuInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentMenuInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against one and nothing is
    // attached; the caller adds the view itself.
    return ViewDataBinding.<EditFragmentMenuInsertBinding>inflateInternal(inflater, R.layout.edit_fragment_menu_insert, null, false, component);
  }

  public static EditFragmentMenuInsertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFragmentMenuInsertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from edit_fragment_menu_insert for the returned binding to
    // match it.
    return (EditFragmentMenuInsertBinding)bind(component, view, R.layout.edit_fragment_menu_insert);
  }
}
