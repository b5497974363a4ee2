/*
 * Holds the container, picture and name views of template_item_logo_content and the LogoDetail
 * shown in them, and creates such holders. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, while bind wraps an already inflated tree.
 * A subclass implements setM to draw the model, and getM returns the stored one.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.allavio.template.data.bean.LogoDetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * One icon of the library: its picture and name.
 */
public abstract class TemplateItemLogoContentBinding extends ViewDataBinding {
  /**
   * Root of the item, a LinearLayout rather than the ConstraintLayout used by the category rows.
   * It is set once by the constructor.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLogoName;

  /**
   * Read by getM, and stays null until setM stores a model.
   */
  @Bindable
  protected LogoDetail mM;

  protected TemplateItemLogoContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item,
      ImageView ivLogo,
      TextView tvLogoName) {
    // The superclass must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivLogo = ivLogo;
    this.tvLogoName = tvLogoName;
  }

  public abstract void setM(@Nullable LogoDetail m);

  @Nullable
  public LogoDetail getM() {
    return mM;
  }

  @NonNull
  public static TemplateItemLogoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so callers need none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemLogoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateItemLogoContentBinding>inflateInternal(inflater, R.layout.template_item_logo_content, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemLogoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is returned unattached and its root's XML layout params are
    // ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemLogoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<TemplateItemLogoContentBinding>inflateInternal(inflater, R.layout.template_item_logo_content, null, false, component);
  }

  public static TemplateItemLogoContentBinding bind(@NonNull View view) {
    // Wraps an inflated item with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemLogoContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a template_item_logo_content tree, since the cast assumes a
    // binding for that layout.
    return (TemplateItemLogoContentBinding)bind(component, view, R.layout.template_item_logo_content);
  }
}
