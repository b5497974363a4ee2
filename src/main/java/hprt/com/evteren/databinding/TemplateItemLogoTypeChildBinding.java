/*
 * Holds the container, expand arrow and name label of template_item_logo_type_child and the
 * LogoGroup2Model shown in them, and creates such holders. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps an existing tree. Overloads
 * without a component pass DataBindingUtil's default. A subclass implements setM, and getM returns
 * what was stored.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.allavio.template.ui.activity.logo.LogoGroup2Model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * An icon sub-category row.
 */
public abstract class TemplateItemLogoTypeChildBinding extends ViewDataBinding {
  /**
   * Root of the row. The constructor sets it, like the other view fields, and it is never
   * reassigned.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Stays null until setM stores a model, and getM returns this field unchanged.
   */
  @Bindable
  protected LogoGroup2Model mM;

  protected TemplateItemLogoTypeChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item,
      ImageView ivExpand,
      TextView tvGroupName) {
    // The superclass is set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivExpand = ivExpand;
    this.tvGroupName = tvGroupName;
  }

  public abstract void setM(@Nullable LogoGroup2Model m);

  @Nullable
  public LogoGroup2Model getM() {
    return mM;
  }

  @NonNull
  public static TemplateItemLogoTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemLogoTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tied to this holder, and the generic type argument only fixes the return type.
    return ViewDataBinding.<TemplateItemLogoTypeChildBinding>inflateInternal(inflater, R.layout.template_item_logo_type_child, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemLogoTypeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned unattached and its root's XML layout params are
    // ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemLogoTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<TemplateItemLogoTypeChildBinding>inflateInternal(inflater, R.layout.template_item_logo_type_child, null, false, component);
  }

  public static TemplateItemLogoTypeChildBinding bind(@NonNull View view) {
    // Wraps an already inflated row with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemLogoTypeChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a template_item_logo_type_child tree, because the cast assumes
    // bind returns a binding for that layout.
    return (TemplateItemLogoTypeChildBinding)bind(component, view, R.layout.template_item_logo_type_child);
  }
}
