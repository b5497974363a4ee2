/*
 * Gives typed access to the views of the evteren_activity_fast_print layout and to its two
 * bindable variables, a FastPrintViewModel and a FastPrintActivity.FastPrintClick handler. Every
 * factory method passes this one layout id to ViewDataBinding's inflateInternal or bind, and uses
 * the default binding component when the caller gives none. A concrete subclass passes the views
 * to the constructor and implements setVm and setClick, while the getters here just return the
 * protected fields.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.lib.mvvm.widget.DrawableTextView;
import com.evbelor.lib.mvvm.widget.StatusLayout;
import com.allavio.base.ui.widget.ClearEditText;

import evteren.ui.activity.FastPrintActivity;
import evteren.ui.viewmodel.FastPrintViewModel;

import hprt.com.evteren.R;

/**
 * Base binding for layout evteren_activity_fast_print. Each public final field is the view with the
 * matching id; it is set once in the constructor and annotated as never null.
 */
public abstract class EvterenActivityFastPrintBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addTemplate;

  @NonNull
  public final TextView appCompatButton;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout editorPanelContainer;

  @NonNull
  public final ClearEditText etTemplateSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llCheckSizeTip;

  @NonNull
  public final DrawableTextView printTvPrintType;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RecyclerView rvFastPrintList;

  @NonNull
  public final DrawableTextView selectAll;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ImageView templateIvBack;

  @NonNull
  public final AppCompatImageView templateIvTopShowType;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView tvFastPrintHelp;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final LinearLayout view2;

  /**
   * Last view model handed to the binding; it starts null, and getVm returns it unchanged, so
   * callers must handle null.
   */
  @Bindable
  protected FastPrintViewModel mVm;

  /**
   * Click handler for the layout, with the same null rules as mVm; it is read back through
   * getClick.
   */
  @Bindable
  protected FastPrintActivity.FastPrintClick mClick;

  /**
   * Views are matched only by argument position, so a subclass must pass them in exactly this
   * order. Swapping two arguments of the same type, such as the TextViews, would still compile but
   * would store the wrong view in each field. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected EvterenActivityFastPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addTemplate, TextView appCompatButton, AppCompatImageView appCompatImageView4,
      TextView centerTitle, ConstraintLayout constraintLayout, FrameLayout editorPanelContainer,
      ClearEditText etTemplateSearch, ImageView ivClose, LinearLayout linearLayout,
      LinearLayout llCheckSizeTip, DrawableTextView printTvPrintType, RelativeLayout relativeLayout3,
      RecyclerView rvFastPrintList, DrawableTextView selectAll, StatusLayout statusLayout,
      ImageView templateIvBack, AppCompatImageView templateIvTopShowType, TextView textView11,
      TextView textView13, TextView textView14, TextView textView15, View topDivider,
      ImageView tvFastPrintHelp, TextView tvVipTip, LinearLayout view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTemplate = addTemplate;
    this.appCompatButton = appCompatButton;
    this.appCompatImageView4 = appCompatImageView4;
    this.centerTitle = centerTitle;
    this.constraintLayout = constraintLayout;
    this.editorPanelContainer = editorPanelContainer;
    this.etTemplateSearch = etTemplateSearch;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.llCheckSizeTip = llCheckSizeTip;
    this.printTvPrintType = printTvPrintType;
    this.relativeLayout3 = relativeLayout3;
    this.rvFastPrintList = rvFastPrintList;
    this.selectAll = selectAll;
    this.statusLayout = statusLayout;
    this.templateIvBack = templateIvBack;
    this.templateIvTopShowType = templateIvTopShowType;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.topDivider = topDivider;
    this.tvFastPrintHelp = tvFastPrintHelp;
    this.tvVipTip = tvVipTip;
    this.view2 = view2;
  }

  /**
   * Implemented by the subclass; the parameter is nullable, so a caller can clear the view model
   * by passing null.
   */
  public abstract void setVm(@Nullable FastPrintViewModel vm);

  @Nullable
  public FastPrintViewModel getVm() {
    return mVm;
  }

  /**
   * Implemented by the subclass, like setVm; passing null removes the click handler.
   */
  public abstract void setClick(@Nullable FastPrintActivity.FastPrintClick click);

  @Nullable
  public FastPrintActivity.FastPrintClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. root and attachToRoot act as in LayoutInflater, so a
   * parent with attachToRoot false still gives the root view that parent's layout params without
   * adding it.
   */
  @NonNull
  public static EvterenActivityFastPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvterenActivityFastPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EvterenActivityFastPrintBinding>inflateInternal(inflater, R.layout.evteren_activity_fast_print, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static EvterenActivityFastPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvterenActivityFastPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot match the behavior of the one-argument overload
    // above.
    return ViewDataBinding.<EvterenActivityFastPrintBinding>inflateInternal(inflater, R.layout.evteren_activity_fast_print, null, false, component);
  }

  /**
   * The view must come from evteren_activity_fast_print, otherwise the cast below can fail.
   */
  public static EvterenActivityFastPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvterenActivityFastPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds or creates the binding for this layout id, and the cast assumes
    // the result is of this class.
    return (EvterenActivityFastPrintBinding) bind(component, view, R.layout.evteren_activity_fast_print);
  }
}
