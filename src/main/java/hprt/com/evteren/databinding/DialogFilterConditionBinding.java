/*
 * Holds typed references to the views of the dialog_filter_condition layout and offers static
 * factories that either inflate that layout or bind a view already built from it. Each inflate and
 * bind overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the deprecated overload that takes one. That overload hands
 * R.layout.dialog_filter_condition to the ViewDataBinding machinery. The constructor only stores
 * the views it is given, and a concrete subclass decides which view fills each argument.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hprt.com.evteren.R;

public abstract class DialogFilterConditionBinding extends ViewDataBinding {
  public final View divider;

  public final ImageView ivClose;

  public final AppCompatImageView ivEndDate;

  public final AppCompatImageView ivStartDate;

  public final LinearLayout linearLayout3;

  public final LinearLayout llEndDate;

  public final LinearLayout llStartDate;

  public final RecyclerView rvDate;

  public final RecyclerView rvSource;

  public final TextView tvConfirm;

  public final TextView tvDateSeparator;

  public final TextView tvDateTitle;

  public final TextView tvEndDate;

  public final TextView tvReset;

  public final TextView tvSourceTitle;

  public final TextView tvStartDate;

  public final TextView tvTitle;

  /**
   * Views are passed by position, so a subclass must supply them in exactly this order. Many
   * parameters share a type, such as the nine TextViews, so swapping two of them would still
   * compile but would bind the wrong view to a field.
   */
  protected DialogFilterConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivClose, AppCompatImageView ivEndDate,
      AppCompatImageView ivStartDate, LinearLayout linearLayout3, LinearLayout llEndDate,
      LinearLayout llStartDate, RecyclerView rvDate, RecyclerView rvSource, TextView tvConfirm,
      TextView tvDateSeparator, TextView tvDateTitle, TextView tvEndDate, TextView tvReset,
      TextView tvSourceTitle, TextView tvStartDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivEndDate = ivEndDate;
    this.ivStartDate = ivStartDate;
    this.linearLayout3 = linearLayout3;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
    this.rvDate = rvDate;
    this.rvSource = rvSource;
    this.tvConfirm = tvConfirm;
    this.tvDateSeparator = tvDateSeparator;
    this.tvDateTitle = tvDateTitle;
    this.tvEndDate = tvEndDate;
    this.tvReset = tvReset;
    this.tvSourceTitle = tvSourceTitle;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
  }

  /**
   * root supplies layout params for the inflated views. With attachToRoot true the views are also
   * added to root, as with LayoutInflater.inflate.
   */
  public static DialogFilterConditionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFilterConditionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogFilterConditionBinding>inflateInternal(inflater, R.layout.dialog_filter_condition, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no parent layout params
   * until the caller adds it somewhere.
   */
  public static DialogFilterConditionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFilterConditionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogFilterConditionBinding>inflateInternal(inflater, R.layout.dialog_filter_condition, null, false, component);
  }

  /**
   * Use this for a view that already holds this layout instead of inflating a new copy.
   */
  public static DialogFilterConditionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFilterConditionBinding bind(View view,
      Object component) {
    // The base bind call returns a general ViewDataBinding chosen by layout id, hence the cast to
    // this type.
    return (DialogFilterConditionBinding)bind(component, view, R.layout.dialog_filter_condition);
  }
}
