/*
 * Holds the views of the item_template_operation layout, a row container with a group name text,
 * together with the TemplateGroup it stands for. The static inflate and bind methods create a
 * binding for that layout or attach one to an inflated view. A subclass implements setM to copy
 * the group's name and selection into the row.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.allavio.template.data.bean.TemplateGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * A target group of the move sheet; the chosen one is selected.
 */
public abstract class ItemTemplateOperationBinding extends ViewDataBinding {
  /**
   * The row container; its selected state is the one a subclass drives from the group.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvGroupName;

  /**
   * The group the row shows, returned by getM; it may be null until setM stores one.
   */
  @Bindable
  protected TemplateGroup mM;

  protected ItemTemplateOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item,
      TextView tvGroupName) {
    // Both view references are set once here and are final afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tvGroupName = tvGroupName;
  }

  /**
   * Subclasses store the group and schedule a rebind; null is allowed.
   */
  public abstract void setM(@Nullable TemplateGroup m);

  @Nullable
  public TemplateGroup getM() {
    return mM;
  }

  @NonNull
  public static ItemTemplateOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_template_operation into root, attaching only if attachToRoot is true.
    return ViewDataBinding.<ItemTemplateOperationBinding>inflateInternal(inflater, R.layout.item_template_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root comes back detached, without parent layout params.
    return ViewDataBinding.<ItemTemplateOperationBinding>inflateInternal(inflater, R.layout.item_template_operation, null, false, component);
  }

  public static ItemTemplateOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_template_operation; the layout id selects this
    // binding type, so the cast holds.
    return (ItemTemplateOperationBinding)bind(component, view, R.layout.item_template_operation);
  }
}
