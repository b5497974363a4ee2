/*
 * Binds the template_activity_database_change_data layout: a header bar, a RecyclerView of data
 * rows and a modify button. It keeps bindable slots for a DatabaseChangeDataViewModel, a
 * TemplateChangeDataAdapter and the ClickProxy of DatabaseChangeDataActivity. Each getter returns
 * its stored slot, each setter is abstract, and the static factories inflate or bind this layout
 * with either the given or the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.base.ui.widget.KHeaderBar;
import com.allavio.template.ui.activity.DatabaseChangeDataActivity;
import com.allavio.template.ui.adapter.TemplateChangeDataAdapter;
import com.allavio.template.ui.viewmodel.DatabaseChangeDataViewModel;

import hprt.com.evteren.R;

public abstract class TemplateActivityDatabaseChangeDataBinding extends ViewDataBinding {
  /**
   * The field has the same name as its type; in expressions within this class the name resolves to
   * the field.
   */
  @NonNull
  public final KHeaderBar KHeaderBar;

  @NonNull
  public final RecyclerView templateRvDataList;

  /**
   * Stored like the other views; this class attaches no click listener to it.
   */
  @NonNull
  public final TextView tvModify;

  @Bindable
  protected DatabaseChangeDataViewModel mVm;

  @Bindable
  protected TemplateChangeDataAdapter mAdapter;

  /**
   * Typed as the nested ClickProxy of DatabaseChangeDataActivity, so a proxy from the add-data
   * screen cannot be passed here.
   */
  @Bindable
  protected DatabaseChangeDataActivity.ClickProxy mClick;

  /**
   * Three views are stored by position and never reassigned.
   */
  protected TemplateActivityDatabaseChangeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KHeaderBar KHeaderBar,
      RecyclerView templateRvDataList,
      TextView tvModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KHeaderBar = KHeaderBar;
    this.templateRvDataList = templateRvDataList;
    this.tvModify = tvModify;
  }

  /**
   * Abstract; a subclass stores the model.
   */
  public abstract void setVm(@Nullable DatabaseChangeDataViewModel vm);

  @Nullable
  public DatabaseChangeDataViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable TemplateChangeDataAdapter adapter);

  @Nullable
  public TemplateChangeDataAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Abstract; getClick returns whatever a subclass last stored.
   */
  public abstract void setClick(@Nullable DatabaseChangeDataActivity.ClickProxy click);

  @Nullable
  public DatabaseChangeDataActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static TemplateActivityDatabaseChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityDatabaseChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateActivityDatabaseChangeDataBinding>inflateInternal(inflater, R.layout.template_activity_database_change_data, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateActivityDatabaseChangeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityDatabaseChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached and without parent layout params.
    return ViewDataBinding.<TemplateActivityDatabaseChangeDataBinding>inflateInternal(inflater, R.layout.template_activity_database_change_data, null, false, component);
  }

  public static TemplateActivityDatabaseChangeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateActivityDatabaseChangeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind receives this layout id, and its result is cast to the abstract type.
    return (TemplateActivityDatabaseChangeDataBinding)bind(component, view, R.layout.template_activity_database_change_data);
  }
}
