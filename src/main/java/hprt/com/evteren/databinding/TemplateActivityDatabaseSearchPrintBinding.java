/*
 * Typed view holder and factory for template_activity_database_search_print. It holds a header
 * bar, a container, a scan icon, a state view, a pull-to-refresh container, the data list and a
 * search field. Two bindable slots, a DatabasePrintViewModel and a TemplateDatabaseDataAdapter,
 * are read through plain getters and written through abstract setters. The no-component factories
 * use DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * inflateInternal or the inherited bind with R.layout.template_activity_database_search_print.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.allavio.base.ui.widget.ClearEditText;
import com.allavio.base.ui.widget.KHeaderBar;
import com.allavio.template.ui.adapter.TemplateDatabaseDataAdapter;
import com.allavio.template.ui.viewmodel.DatabasePrintViewModel;
import com.kennyc.view.MultiStateView;

import hprt.com.evteren.R;

public abstract class TemplateActivityDatabaseSearchPrintBinding extends ViewDataBinding {
  /**
   * Named like its own type; within this class the bare name in an expression is the field.
   */
  @NonNull
  public final KHeaderBar KHeaderBar;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Only the reference is held; no click handling is attached here.
   */
  @NonNull
  public final ImageView templateIvScan;

  @NonNull
  public final MultiStateView templateMsvState;

  /**
   * Pull-to-refresh container; this class registers no refresh listener.
   */
  @NonNull
  public final BGARefreshLayout templateRlFresh;

  @NonNull
  public final RecyclerView templateRvDataList;

  @NonNull
  public final ClearEditText templateSearchPrintEtSearch;

  /**
   * Null until setVm stores a model; the same model type backs the change and batch-print
   * bindings.
   */
  @Bindable
  protected DatabasePrintViewModel mVm;

  /**
   * Null until setAdapter stores one; this class does not set it on templateRvDataList.
   */
  @Bindable
  protected TemplateDatabaseDataAdapter mAdapter;

  /**
   * Seven views are stored by position; with two layouts and two list-like views among them, order
   * must match the field list exactly.
   */
  protected TemplateActivityDatabaseSearchPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KHeaderBar KHeaderBar,
      LinearLayout linearLayout,
      ImageView templateIvScan,
      MultiStateView templateMsvState,
      BGARefreshLayout templateRlFresh,
      RecyclerView templateRvDataList,
      ClearEditText templateSearchPrintEtSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KHeaderBar = KHeaderBar;
    this.linearLayout = linearLayout;
    this.templateIvScan = templateIvScan;
    this.templateMsvState = templateMsvState;
    this.templateRlFresh = templateRlFresh;
    this.templateRvDataList = templateRvDataList;
    this.templateSearchPrintEtSearch = templateSearchPrintEtSearch;
  }

  /**
   * Abstract; a subclass decides how the model is stored.
   */
  public abstract void setVm(@Nullable DatabasePrintViewModel vm);

  @Nullable
  public DatabasePrintViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract; getAdapter returns whatever a subclass last stored.
   */
  public abstract void setAdapter(@Nullable TemplateDatabaseDataAdapter adapter);

  @Nullable
  public TemplateDatabaseDataAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static TemplateActivityDatabaseSearchPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityDatabaseSearchPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateActivityDatabaseSearchPrintBinding>inflateInternal(inflater, R.layout.template_activity_database_search_print, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateActivityDatabaseSearchPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityDatabaseSearchPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached and without parent layout params.
    return ViewDataBinding.<TemplateActivityDatabaseSearchPrintBinding>inflateInternal(inflater, R.layout.template_activity_database_search_print, null, false, component);
  }

  public static TemplateActivityDatabaseSearchPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateActivityDatabaseSearchPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind receives this layout id, and its result is cast to the abstract type.
    return (TemplateActivityDatabaseSearchPrintBinding)bind(component, view, R.layout.template_activity_database_search_print);
  }
}
