/*
 * Gives typed access to the twelve views of template_activity_data_list and three bindable slots:
 * a DatabasePrintViewModel, a TemplateDatabaseDataAdapter and the ClickProxy of
 * DatabaseBatchPrintActivity. Each slot has an abstract setter and a getter that returns the
 * stored field, so reads see only what was last set. The static factories choose the binding
 * component, inflate or bind R.layout.template_activity_data_list and return the typed binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.allavio.base.ui.widget.ClearEditText;
import com.allavio.template.ui.activity.DatabaseBatchPrintActivity;
import com.allavio.template.ui.adapter.TemplateDatabaseDataAdapter;
import com.allavio.template.ui.viewmodel.DatabasePrintViewModel;
import com.kennyc.view.MultiStateView;

import hprt.com.evteren.R;

public abstract class TemplateActivityDataListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ConstraintLayout templateClToPrintList;

  @NonNull
  public final ImageView templateIvBack;

  /**
   * A TextView despite the prefix in its name, so it takes text rather than a drawable.
   */
  @NonNull
  public final TextView templateIvPrintOrder;

  @NonNull
  public final ImageView templateIvScan;

  /**
   * Switches between its content and alternative state views; the state is never set here.
   */
  @NonNull
  public final MultiStateView templateMsvDataList;

  /**
   * Pull-to-refresh container; this class only holds the reference and registers no listener.
   */
  @NonNull
  public final BGARefreshLayout templateRlListRefresh;

  @NonNull
  public final RecyclerView templateRvDataList;

  @NonNull
  public final ClearEditText templateSearchPrintEtSearch;

  @NonNull
  public final TextView templateTvPrintCount;

  @NonNull
  public final TextView templateTvToPrintList;

  /**
   * Null until setVm stores a model.
   */
  @Bindable
  protected DatabasePrintViewModel mVm;

  /**
   * Null until setAdapter stores one; nothing here attaches it to templateRvDataList.
   */
  @Bindable
  protected TemplateDatabaseDataAdapter mAdapter;

  /**
   * Typed as the nested ClickProxy of DatabaseBatchPrintActivity, which ties this binding to that
   * activity class.
   */
  @Bindable
  protected DatabaseBatchPrintActivity.ClickProxy mClick;

  /**
   * Twelve views arrive by position, and several share a type (three TextViews, two ImageViews),
   * so a misordered argument would compile and bind the wrong view.
   */
  protected TemplateActivityDataListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout5,
      RelativeLayout relativeLayout3,
      ConstraintLayout templateClToPrintList,
      ImageView templateIvBack,
      TextView templateIvPrintOrder,
      ImageView templateIvScan,
      MultiStateView templateMsvDataList,
      BGARefreshLayout templateRlListRefresh,
      RecyclerView templateRvDataList,
      ClearEditText templateSearchPrintEtSearch,
      TextView templateTvPrintCount,
      TextView templateTvToPrintList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout5 = linearLayout5;
    this.relativeLayout3 = relativeLayout3;
    this.templateClToPrintList = templateClToPrintList;
    this.templateIvBack = templateIvBack;
    this.templateIvPrintOrder = templateIvPrintOrder;
    this.templateIvScan = templateIvScan;
    this.templateMsvDataList = templateMsvDataList;
    this.templateRlListRefresh = templateRlListRefresh;
    this.templateRvDataList = templateRvDataList;
    this.templateSearchPrintEtSearch = templateSearchPrintEtSearch;
    this.templateTvPrintCount = templateTvPrintCount;
    this.templateTvToPrintList = templateTvToPrintList;
  }

  /**
   * Abstract; storing the model and reacting to it are left to a subclass.
   */
  public abstract void setVm(@Nullable DatabasePrintViewModel vm);

  @Nullable
  public DatabasePrintViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract, like setVm; getAdapter returns the stored field.
   */
  public abstract void setAdapter(@Nullable TemplateDatabaseDataAdapter adapter);

  @Nullable
  public TemplateDatabaseDataAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Abstract; getClick returns whatever a subclass last stored.
   */
  public abstract void setClick(@Nullable DatabaseBatchPrintActivity.ClickProxy click);

  @Nullable
  public DatabaseBatchPrintActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static TemplateActivityDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateActivityDataListBinding>inflateInternal(inflater, R.layout.template_activity_data_list, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateActivityDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached and without parent layout params.
    return ViewDataBinding.<TemplateActivityDataListBinding>inflateInternal(inflater, R.layout.template_activity_data_list, null, false, component);
  }

  public static TemplateActivityDataListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateActivityDataListBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind receives this layout id, and its result is cast to the abstract type.
    return (TemplateActivityDataListBinding)bind(component, view, R.layout.template_activity_data_list);
  }
}
