/*
 * Typed binding for template_item_change_data. It exposes an EditText and a TextView and carries
 * one bindable variable of type TemplateChangeItem. getItem reads the stored value, while storing
 * it is left to the abstract setItem. The inflate and bind factories all pass the same layout id
 * to data binding, using the default component unless one is given.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.template.data.bean.TemplateChangeItem;

import hprt.com.evteren.R;

public abstract class TemplateItemChangeDataBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView;

  /**
   * Protected so a subclass's setItem can store the value here. It is null until setItem runs.
   */
  @Bindable
  protected TemplateChangeItem mItem;

  /**
   * Protected on an abstract class, so it is reached only through a subclass, which supplies the
   * views found in the inflated tree.
   */
  protected TemplateItemChangeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.textView = textView;
  }

  /**
   * Abstract, so storing the item and any view update belong to a subclass. The parameter is
   * nullable.
   */
  public abstract void setItem(@Nullable TemplateChangeItem item);

  @Nullable
  public TemplateChangeItem getItem() {
    // Returns whatever setItem last stored, or null if it has not been called.
    return mItem;
  }

  @NonNull
  public static TemplateItemChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and with attachToRoot true the inflated tree is also added to
    // it.
    return ViewDataBinding.<TemplateItemChangeDataBinding>inflateInternal(inflater, R.layout.template_item_change_data, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemChangeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is detached and gets no layout parameters from a parent.
    return ViewDataBinding.<TemplateItemChangeDataBinding>inflateInternal(inflater, R.layout.template_item_change_data, null, false, component);
  }

  public static TemplateItemChangeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemChangeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout's binding being this type, so the view should be that
    // layout's root.
    return (TemplateItemChangeDataBinding)bind(component, view, R.layout.template_item_change_data);
  }
}
