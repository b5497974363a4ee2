/*
 * Gives typed access to the eight id'd views of the print_range_select_item layout: a numeric
 * EditText between two LongClickImageView buttons, a check group, an index TextView and a
 * RecyclerView inside a CustomHorizontalScrollView. It also carries one bindable ExcelPrintData
 * value. inflate builds the tree from R.layout.print_range_select_item and bind wraps an existing
 * one. The views arrive through the constructor and never change afterwards. setM is abstract, so
 * pushing the value into the views is done by the implementing subclass, while getM returns the
 * stored field.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.base.data.bean.ExcelPrintData;
import com.allavio.base.ui.widget.LongClickImageView;
import com.allavio.print.ui.activity.printselect.CustomHorizontalScrollView;

import hprt.com.evteren.R;

public abstract class PrintRangeSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNum;

  @NonNull
  public final CustomHorizontalScrollView horScrollview;

  @NonNull
  public final LongClickImageView liAdd;

  @NonNull
  public final LongClickImageView liSub;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvIdx;

  @Bindable
  protected ExcelPrintData mM;

  /**
   * Several parameters share a type (two LongClickImageViews, two TextViews), so callers must keep
   * this order. Swapping liAdd and liSub would compile but wire each button to the other's field.
   */
  protected PrintRangeSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNum,
      CustomHorizontalScrollView horScrollview,
      LongClickImageView liAdd,
      LongClickImageView liSub,
      LinearLayout llCheck,
      RecyclerView rvItem,
      TextView tvCheck,
      TextView tvIdx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNum = etNum;
    this.horScrollview = horScrollview;
    this.liAdd = liAdd;
    this.liSub = liSub;
    this.llCheck = llCheck;
    this.rvItem = rvItem;
    this.tvCheck = tvCheck;
    this.tvIdx = tvIdx;
  }

  /**
   * A null value is allowed, for example when a recycled row is cleared; the subclass decides what
   * the views show then.
   */
  public abstract void setM(@Nullable ExcelPrintData m);

  @Nullable
  public ExcelPrintData getM() {
    return mM;
  }

  @NonNull
  public static PrintRangeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, matching the four-argument overload called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintRangeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root before the binding is returned.
    return ViewDataBinding.<PrintRangeSelectItemBinding>inflateInternal(inflater, R.layout.print_range_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static PrintRangeSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintRangeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates an unattached tree whose layout params are not resolved against any parent.
    return ViewDataBinding.<PrintRangeSelectItemBinding>inflateInternal(inflater, R.layout.print_range_select_item, null, false, component);
  }

  public static PrintRangeSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintRangeSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when the view is the root of a tree inflated from print_range_select_item.
    return (PrintRangeSelectItemBinding)bind(component, view, R.layout.print_range_select_item);
  }
}
