/*
 * Holds typed references to the fifteen views with ids in the print_range_select layout: two
 * EditText fields, a CustomHorizontalScrollView, an ImageView, two LongClickImageView buttons,
 * three LinearLayout groups, two RecyclerViews and four TextViews. Unlike the item bindings beside
 * it, it declares no bindable value, so nothing is pushed into these views by expressions. Callers
 * attach listeners, adapters and text through the public fields themselves. inflate builds the
 * tree from R.layout.print_range_select and bind wraps an existing one.
 * PrintRangeSelectBindingImpl resolves ids to views and passes them to this constructor in
 * parameter order.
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

public abstract class PrintRangeSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etNum;

  @NonNull
  public final android.widget.EditText etSearch;

  /**
   * Declared with its fully qualified type, so this custom scroll view's class must stay at that
   * package path or this field will not compile.
   */
  @NonNull
  public final com.allavio.print.ui.activity.printselect.CustomHorizontalScrollView horScrollview;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * liAdd and liSub share one type. Only the order of the constructor arguments decides which view
   * lands in which field.
   */
  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView liAdd;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView liSub;

  @NonNull
  public final android.widget.LinearLayout llCheck;

  @NonNull
  public final android.widget.LinearLayout llColumn;

  @NonNull
  public final android.widget.LinearLayout llSelectColumn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTopRight;

  @NonNull
  public final android.widget.TextView tvCheck;

  @NonNull
  public final android.widget.TextView tvColumn;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvSelectColumn;

  /**
   * The parameter order must match the casts in PrintRangeSelectBindingImpl, which passes
   * bindings[11] as etNum, bindings[3] as etSearch, and so on. Swapping two parameters of the same
   * type, such as the two RecyclerViews, would still compile but would wire rvContent to the wrong
   * list.
   */
  protected PrintRangeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etNum,
      android.widget.EditText etSearch,
      com.allavio.print.ui.activity.printselect.CustomHorizontalScrollView horScrollview,
      android.widget.ImageView ivBack,
      com.allavio.base.ui.widget.LongClickImageView liAdd,
      com.allavio.base.ui.widget.LongClickImageView liSub,
      android.widget.LinearLayout llCheck,
      android.widget.LinearLayout llColumn,
      android.widget.LinearLayout llSelectColumn,
      androidx.recyclerview.widget.RecyclerView rvContent,
      androidx.recyclerview.widget.RecyclerView rvTopRight,
      android.widget.TextView tvCheck,
      android.widget.TextView tvColumn,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvSelectColumn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNum = etNum;
    this.etSearch = etSearch;
    this.horScrollview = horScrollview;
    this.ivBack = ivBack;
    this.liAdd = liAdd;
    this.liSub = liSub;
    this.llCheck = llCheck;
    this.llColumn = llColumn;
    this.llSelectColumn = llSelectColumn;
    this.rvContent = rvContent;
    this.rvTopRight = rvTopRight;
    this.tvCheck = tvCheck;
    this.tvColumn = tvColumn;
    this.tvConfirm = tvConfirm;
    this.tvSelectColumn = tvSelectColumn;
  }

  @NonNull
  public static PrintRangeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so this overload and the four-argument one
    // behave the same unless a caller supplies its own component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintRangeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.print_range_select into root when attachToRoot is true and
    // returns the binding built for the new tree.
    return ViewDataBinding.<PrintRangeSelectBinding>inflateInternal(inflater, R.layout.print_range_select, root, attachToRoot, component);
  }

  @NonNull
  public static PrintRangeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintRangeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is created unattached and must be added to a
    // window or container by the caller.
    return ViewDataBinding.<PrintRangeSelectBinding>inflateInternal(inflater, R.layout.print_range_select, null, false, component);
  }

  public static PrintRangeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintRangeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a tree inflated from print_range_select.
    return (PrintRangeSelectBinding)bind(component, view, R.layout.print_range_select);
  }
}
