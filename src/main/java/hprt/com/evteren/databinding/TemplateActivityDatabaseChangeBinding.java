/*
 * Typed view holder and factory for template_activity_database_change: a header bar, a container,
 * a search field, a state view, a pull-to-refresh container and the data list. It has bindable
 * slots for a DatabasePrintViewModel and a TemplateDatabaseDataAdapter but none for a click
 * handler. Getters hand back the stored slots and the setters are abstract. Every factory overload
 * resolves to inflateInternal or the inherited bind with this layout id, using DataBindingUtil's
 * default component unless one is passed.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class TemplateActivityDatabaseChangeBinding extends ViewDataBinding {
  /**
   * Named like its own type, so in expressions here the bare name refers to this field, not to the
   * class.
   */
  @NonNull
  public final KHeaderBar KHeaderBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ClearEditText templateChangeDatabaseEtSearch;

  @NonNull
  public final MultiStateView templateMsvState;

  /**
   * Pull-to-refresh container; no listener is attached here.
   */
  @NonNull
  public final BGARefreshLayout templateRlFresh;

  @NonNull
  public final RecyclerView templateRvDataList;

  /**
   * Same model type as the batch-print and search-print bindings, so one DatabasePrintViewModel
   * class can back all three layouts.
   */
  @Bindable
  protected DatabasePrintViewModel mVm;

  /**
   * Null until setAdapter stores one; linking it to templateRvDataList is not done in this class.
   */
  @Bindable
  protected TemplateDatabaseDataAdapter mAdapter;

  /**
   * Six views are stored by position and never reassigned after construction.
   */
  protected TemplateActivityDatabaseChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KHeaderBar KHeaderBar,
      LinearLayout linearLayout,
      ClearEditText templateChangeDatabaseEtSearch,
      MultiStateView templateMsvState,
      BGARefreshLayout templateRlFresh,
      RecyclerView templateRvDataList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KHeaderBar = KHeaderBar;
    this.linearLayout = linearLayout;
    this.templateChangeDatabaseEtSearch = templateChangeDatabaseEtSearch;
    this.templateMsvState = templateMsvState;
    this.templateRlFresh = templateRlFresh;
    this.templateRvDataList = templateRvDataList;
  }

  /**
   * Abstract; a subclass decides how the model is stored.
   */
  public abstract void setVm(@Nullable DatabasePrintViewModel vm);

  @Nullable
  public DatabasePrintViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable TemplateDatabaseDataAdapter adapter);

  @Nullable
  public TemplateDatabaseDataAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static TemplateActivityDatabaseChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityDatabaseChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateActivityDatabaseChangeBinding>inflateInternal(inflater, R.layout.template_activity_database_change, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateActivityDatabaseChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityDatabaseChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached and without parent layout params.
    return ViewDataBinding.<TemplateActivityDatabaseChangeBinding>inflateInternal(inflater, R.layout.template_activity_database_change, null, false, component);
  }

  public static TemplateActivityDatabaseChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateActivityDatabaseChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind receives this layout id, and its result is cast to the abstract type.
    return (TemplateActivityDatabaseChangeBinding)bind(component, view, R.layout.template_activity_database_change);
  }
}
