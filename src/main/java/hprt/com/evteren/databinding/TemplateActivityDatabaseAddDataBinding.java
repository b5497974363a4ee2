/*
 * Binds the template_activity_database_add_data layout, made up of a header bar, a RecyclerView of
 * data rows and an add button. It also holds bindable slots for a DatabaseChangeDataViewModel, a
 * TemplateChangeDataAdapter and the ClickProxy of DatabaseAddDataActivity. Getters return the
 * stored slot directly, while storing is left to the abstract setters. The factory methods inflate
 * or bind this one layout id and differ only in whether they take the binding component or use
 * DataBindingUtil's default.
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
import com.allavio.template.ui.activity.DatabaseAddDataActivity;
import com.allavio.template.ui.adapter.TemplateChangeDataAdapter;
import com.allavio.template.ui.viewmodel.DatabaseChangeDataViewModel;

import hprt.com.evteren.R;

public abstract class TemplateActivityDatabaseAddDataBinding extends ViewDataBinding {
  /**
   * The field shares its name with its type, so inside this class the bare name in an expression
   * means the field, and in a type position it means the class.
   */
  @NonNull
  public final KHeaderBar KHeaderBar;

  @NonNull
  public final RecyclerView templateRvDataList;

  @NonNull
  public final TextView tvAdd;

  @Bindable
  protected DatabaseChangeDataViewModel mVm;

  @Bindable
  protected TemplateChangeDataAdapter mAdapter;

  /**
   * Typed as the nested ClickProxy of DatabaseAddDataActivity; the edit-data binding uses another
   * activity's ClickProxy although its model and adapter types are the same.
   */
  @Bindable
  protected DatabaseAddDataActivity.ClickProxy mClick;

  /**
   * Views are stored by position and never reassigned.
   */
  protected TemplateActivityDatabaseAddDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KHeaderBar KHeaderBar,
      RecyclerView templateRvDataList,
      TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KHeaderBar = KHeaderBar;
    this.templateRvDataList = templateRvDataList;
    this.tvAdd = tvAdd;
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
  public abstract void setClick(@Nullable DatabaseAddDataActivity.ClickProxy click);

  @Nullable
  public DatabaseAddDataActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static TemplateActivityDatabaseAddDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityDatabaseAddDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateActivityDatabaseAddDataBinding>inflateInternal(inflater, R.layout.template_activity_database_add_data, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateActivityDatabaseAddDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityDatabaseAddDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached and without parent layout params.
    return ViewDataBinding.<TemplateActivityDatabaseAddDataBinding>inflateInternal(inflater, R.layout.template_activity_database_add_data, null, false, component);
  }

  public static TemplateActivityDatabaseAddDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateActivityDatabaseAddDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind receives this layout id, and its result is cast to the abstract type.
    return (TemplateActivityDatabaseAddDataBinding)bind(component, view, R.layout.template_activity_database_add_data);
  }
}
