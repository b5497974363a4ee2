/*
 * Gives typed access to six views of the user_item_cloud layout: two ImageViews, a LinearLayout,
 * two TextViews and a CheckBox. The static inflate methods create a new view tree, and bind wraps
 * an existing one. Both delegate to ViewDataBinding, which instantiates the concrete subclass that
 * fills these fields. No variables are declared, so callers set text, images and checked state
 * directly on the exposed views.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserItemCloudBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userIvCloudFold;

  @NonNull
  public final LinearLayout llCloudText;

  @NonNull
  public final TextView userTvCloudName;

  @NonNull
  public final TextView userTvCloudContent;

  @NonNull
  public final ImageView userIvCloudHandleFold;

  @NonNull
  public final CheckBox userCbCloudSelect;

  /**
   * Keeps each view in its field unchanged. The argument order has to match the order in which the
   * subclass casts its slots 1 to 6.
   */
  protected UserItemCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userIvCloudFold,
      LinearLayout llCloudText,
      TextView userTvCloudName,
      TextView userTvCloudContent,
      ImageView userIvCloudHandleFold,
      CheckBox userCbCloudSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userIvCloudFold = userIvCloudFold;
    this.llCloudText = llCloudText;
    this.userTvCloudName = userTvCloudName;
    this.userTvCloudContent = userTvCloudContent;
    this.userIvCloudHandleFold = userIvCloudHandleFold;
    this.userCbCloudSelect = userCbCloudSelect;
  }

  @NonNull
  public static UserItemCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, which is the usual case for list
    // items a container adds later.
    return ViewDataBinding.<UserItemCloudBinding>inflateInternal(inflater, R.layout.user_item_cloud, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<UserItemCloudBinding>inflateInternal(inflater, R.layout.user_item_cloud, null, false, component);
  }

  public static UserItemCloudBinding bind(@NonNull View view) {
    // Delegates to the overload that also takes a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemCloudBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding attached to a view inflated from user_item_cloud, cast to this type.
    return (UserItemCloudBinding)bind(component, view, R.layout.user_item_cloud);
  }
}
