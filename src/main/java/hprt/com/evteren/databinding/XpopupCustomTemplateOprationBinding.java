/*
 * Abstract binding that exposes the four id-carrying views of layout
 * xpopup_custom_template_opration: two text buttons, a cancel image and a RecyclerView. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout's resource id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass maps the views and passes them into
 * the protected constructor, which stores them in the final fields.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * Bottom sheet for moving templates: the groups, create group and confirm.
 */
public abstract class XpopupCustomTemplateOprationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOperationLeft;

  @NonNull
  public final TextView btnOperationRight;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvList;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * subclass shown passes 0.
   */
  protected XpopupCustomTemplateOprationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOperationLeft,
      TextView btnOperationRight,
      ImageView ivCancel,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOperationLeft = btnOperationLeft;
    this.btnOperationRight = btnOperationRight;
    this.ivCancel = ivCancel;
    this.rvList = rvList;
  }

  @NonNull
  public static XpopupCustomTemplateOprationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the deprecated four-argument overload and passes the default binding
    // component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XpopupCustomTemplateOprationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the inflated view is not
    // added to it.
    return ViewDataBinding.<XpopupCustomTemplateOprationBinding>inflateInternal(inflater, R.layout.xpopup_custom_template_opration, root, attachToRoot, component);
  }

  @NonNull
  public static XpopupCustomTemplateOprationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XpopupCustomTemplateOprationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned unattached.
    return ViewDataBinding.<XpopupCustomTemplateOprationBinding>inflateInternal(inflater, R.layout.xpopup_custom_template_opration, null, false, component);
  }

  public static XpopupCustomTemplateOprationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XpopupCustomTemplateOprationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout; it is bound by that layout's
    // resource id.
    return (XpopupCustomTemplateOprationBinding)bind(component, view, R.layout.xpopup_custom_template_opration);
  }
}
