/*
 * Declares the typed view fields of the print-history fragment layout on top of ViewDataBinding,
 * and leaves resolving views and rebinding to TemplateFragmentHistoryBindingImpl. Each inflate or
 * bind overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin. That twin calls into ViewDataBinding with the template_fragment_history layout
 * id. The views arrive through the protected constructor and are stored in final fields, so a
 * binding instance keeps the same view objects for its whole life.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.evbelor.lib.mvvm.widget.DrawableTextView;
import com.evbelor.lib.mvvm.widget.StatusLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.allavio.base.ui.widget.ClearEditText;

import hprt.com.evteren.R;

/**
 * Abstract because only the subclass knows which slot of the mapped view array holds each field
 * and what to recompute on a rebind.
 */
public abstract class TemplateFragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivPrintHistoryHelp;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llOpenHistory;

  @NonNull
  public final LinearLayout llPrintHistoryTotal;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final PageRefreshLayout page;

  /**
   * rlLogin and templateTvPrintHistoryNum are the only views whose properties the subclass updates
   * during executeBindings; the other fields are exposed for fragment code to use directly.
   */
  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final SwitchButton sbChangeShowHistory;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ImageView templateIvTopShowType;

  @NonNull
  public final RecyclerView templateRvHistory;

  @NonNull
  public final ClearEditText templateSearchNameOrSize;

  @NonNull
  public final DrawableTextView templateTvPrintHistoryNum;

  @NonNull
  public final TextView templateTvPrintHistoryTotal;

  @NonNull
  public final AppCompatImageView templateTvTopRightSearch;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHistoryRecordTip;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvOpenHistory;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectAllText;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
   * passes 2, one for each LiveData it registers. The views are stored exactly as passed, in
   * parameter order.
   */
  protected TemplateFragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, ImageView ivLogin, ImageView ivPrintHistoryHelp, LinearLayout linearLayout,
      LinearLayout llManager, LinearLayout llOpenHistory, LinearLayout llPrintHistoryTotal,
      LinearLayout llSelectAll, PageRefreshLayout page, RelativeLayout rlLogin,
      SwitchButton sbChangeShowHistory, StatusLayout statusLayout, ImageView templateIvTopShowType,
      RecyclerView templateRvHistory, ClearEditText templateSearchNameOrSize,
      DrawableTextView templateTvPrintHistoryNum, TextView templateTvPrintHistoryTotal,
      AppCompatImageView templateTvTopRightSearch, TextView tvDelete, TextView tvHistoryRecordTip,
      TextView tvLogin, TextView tvLoginTip, TextView tvOpenHistory, TextView tvSelectAll,
      TextView tvSelectAllText, TextView tvSelectCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.ivLogin = ivLogin;
    this.ivPrintHistoryHelp = ivPrintHistoryHelp;
    this.linearLayout = linearLayout;
    this.llManager = llManager;
    this.llOpenHistory = llOpenHistory;
    this.llPrintHistoryTotal = llPrintHistoryTotal;
    this.llSelectAll = llSelectAll;
    this.page = page;
    this.rlLogin = rlLogin;
    this.sbChangeShowHistory = sbChangeShowHistory;
    this.statusLayout = statusLayout;
    this.templateIvTopShowType = templateIvTopShowType;
    this.templateRvHistory = templateRvHistory;
    this.templateSearchNameOrSize = templateSearchNameOrSize;
    this.templateTvPrintHistoryNum = templateTvPrintHistoryNum;
    this.templateTvPrintHistoryTotal = templateTvPrintHistoryTotal;
    this.templateTvTopRightSearch = templateTvTopRightSearch;
    this.tvDelete = tvDelete;
    this.tvHistoryRecordTip = tvHistoryRecordTip;
    this.tvLogin = tvLogin;
    this.tvLoginTip = tvLoginTip;
    this.tvOpenHistory = tvOpenHistory;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectAllText = tvSelectAllText;
    this.tvSelectCount = tvSelectCount;
  }

  @NonNull
  public static TemplateFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating with the default component gives the same result as calling the four-argument
    // form without a caller-supplied component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates template_fragment_history and returns the binding created for it.
    // attachToRoot decides whether the inflated layout is added to root; when it is false, root
    // only supplies layout params.
    return ViewDataBinding.<TemplateFragmentHistoryBinding>inflateInternal(inflater, R.layout.template_fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<TemplateFragmentHistoryBinding>inflateInternal(inflater, R.layout.template_fragment_history, null, false, component);
  }

  public static TemplateFragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateFragmentHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this class, so the view passed in must be the root of a
    // template_fragment_history layout.
    return (TemplateFragmentHistoryBinding)bind(component, view, R.layout.template_fragment_history);
  }
}
