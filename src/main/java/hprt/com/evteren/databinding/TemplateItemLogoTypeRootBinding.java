/*
 * Declares the views and the LogoGroup1Model variable of the template_item_logo_type_root layout,
 * and leaves setM and the binding pass to a subclass. Each static inflate or bind method ends in a
 * ViewDataBinding helper given that layout id, which builds the concrete subclass and maps its
 * views.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.allavio.template.ui.activity.logo.LogoGroup1Model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * A top-level icon category row, with its expand arrow.
 */
public abstract class TemplateItemLogoTypeRootBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvGroupName;

  @Bindable
  protected LogoGroup1Model mM;

  protected TemplateItemLogoTypeRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item,
      ImageView ivExpand,
      TextView tvGroupName) {
    // _localFieldCount is how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivExpand = ivExpand;
    this.tvGroupName = tvGroupName;
  }

  public abstract void setM(@Nullable LogoGroup1Model m);

  @Nullable
  public LogoGroup1Model getM() {
    return mM;
  }

  @NonNull
  public static TemplateItemLogoTypeRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemLogoTypeRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot true adds the new view to root.
    return ViewDataBinding.<TemplateItemLogoTypeRootBinding>inflateInternal(inflater, R.layout.template_item_logo_type_root, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemLogoTypeRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemLogoTypeRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return ViewDataBinding.<TemplateItemLogoTypeRootBinding>inflateInternal(inflater, R.layout.template_item_logo_type_root, null, false, component);
  }

  public static TemplateItemLogoTypeRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemLogoTypeRootBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view already inflated from this layout and casts it to this type.
    return (TemplateItemLogoTypeRootBinding)bind(component, view, R.layout.template_item_logo_type_root);
  }
}
