/*
 * Holds the row container and label of template_item_group_3 together with the Group3Model shown
 * in them, and creates such holders. Unlike the upper levels, this row has no expand arrow.
 * Inflation goes through ViewDataBinding.inflateInternal with this layout id, and bind wraps an
 * existing tree. A subclass implements setM, and getM returns the stored model.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.allavio.template.ui.activity.open.Group3Model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * A third-level category row.
 */
public abstract class TemplateItemGroup3Binding extends ViewDataBinding {
  /**
   * Root of the row, set once by the constructor and never reassigned.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvGroupName;

  /**
   * getM reads this field, so it stays null until setM stores a model.
   */
  @Bindable
  protected Group3Model mM;

  protected TemplateItemGroup3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item,
      TextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tvGroupName = tvGroupName;
  }

  public abstract void setM(@Nullable Group3Model m);

  @Nullable
  public Group3Model getM() {
    return mM;
  }

  @NonNull
  public static TemplateItemGroup3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemGroup3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateItemGroup3Binding>inflateInternal(inflater, R.layout.template_item_group_3, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemGroup3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row comes back unattached and its root's XML layout params are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemGroup3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<TemplateItemGroup3Binding>inflateInternal(inflater, R.layout.template_item_group_3, null, false, component);
  }

  public static TemplateItemGroup3Binding bind(@NonNull View view) {
    // Wraps an inflated row with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemGroup3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a template_item_group_3 tree, because the cast depends on bind
    // returning a binding for that layout.
    return (TemplateItemGroup3Binding)bind(component, view, R.layout.template_item_group_3);
  }
}
