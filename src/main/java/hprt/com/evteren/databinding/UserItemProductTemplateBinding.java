/*
 * Exposes the five views of the product template list item as final fields: an image, a text
 * container and three text views. Static factories either inflate the user_item_product_template
 * layout or attach to a view already inflated from it. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding's
 * inflateInternal or bind. The concrete binding returned from there fills the fields through the
 * protected constructor.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserItemProductTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTemplateImage;

  @NonNull
  public final LinearLayout llTemplateText;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateSize;

  @NonNull
  public final TextView tvTemplateDefault;

  /**
   * The view arguments arrive already cast by the concrete binding, in this parameter order;
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields.
   */
  protected UserItemProductTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTemplateImage,
      LinearLayout llTemplateText,
      TextView tvTemplateName,
      TextView tvTemplateSize,
      TextView tvTemplateDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTemplateImage = ivTemplateImage;
    this.llTemplateText = llTemplateText;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateSize = tvTemplateSize;
    this.tvTemplateDefault = tvTemplateDefault;
  }

  @NonNull
  public static UserItemProductTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent still supplies layout parameters, but the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemProductTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource fixes which views exist, so a change to user_item_product_template must
    // keep these five ids.
    return ViewDataBinding.<UserItemProductTemplateBinding>inflateInternal(inflater, R.layout.user_item_product_template, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemProductTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemProductTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes have no parent to resolve against.
    return ViewDataBinding.<UserItemProductTemplateBinding>inflateInternal(inflater, R.layout.user_item_product_template, null, false, component);
  }

  public static UserItemProductTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemProductTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from user_item_product_template.
    return (UserItemProductTemplateBinding)bind(component, view, R.layout.user_item_product_template);
  }
}
