/*
 * Declares the root ConstraintLayout and the group-name text of template_item_storage along with a
 * ConsumerSortItem variable; a subclass implements setM and the binding pass. The static inflate
 * and bind methods hand that layout id to ViewDataBinding helpers, which create the concrete
 * subclass with its views mapped.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.allavio.template.data.bean.ConsumerSortItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * A group of the cloud group strip; the current one is selected.
 */
public abstract class TemplateItemStorageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Set only through the subclass's setM and returned unchanged by getM.
   */
  @Bindable
  protected ConsumerSortItem mM;

  protected TemplateItemStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item,
      TextView tvGroupName) {
    // _localFieldCount passes through to ViewDataBinding; the storage impl gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tvGroupName = tvGroupName;
  }

  public abstract void setM(@Nullable ConsumerSortItem m);

  @Nullable
  public ConsumerSortItem getM() {
    return mM;
  }

  @NonNull
  public static TemplateItemStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the view is added to it.
    return ViewDataBinding.<TemplateItemStorageBinding>inflateInternal(inflater, R.layout.template_item_storage, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned view.
    return ViewDataBinding.<TemplateItemStorageBinding>inflateInternal(inflater, R.layout.template_item_storage, null, false, component);
  }

  public static TemplateItemStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemStorageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result.
    return (TemplateItemStorageBinding)bind(component, view, R.layout.template_item_storage);
  }
}
