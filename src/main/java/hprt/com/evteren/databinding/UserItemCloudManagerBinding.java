/*
 * Gives typed access to the two views of the user_item_cloud_manager layout: an ImageView and a
 * TextView. Callers get an instance through inflate or bind. These delegate to ViewDataBinding,
 * which creates the concrete subclass and supplies both views to the protected constructor. No
 * variables are declared, so content is set on the views directly.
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

public abstract class UserItemCloudManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView tvFileName;

  /**
   * Stores the two views as given. The subclass passes bindings slot 1 then slot 2, which must
   * match this order.
   */
  protected UserItemCloudManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFile,
      TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFile = ivFile;
    this.tvFileName = tvFileName;
  }

  @NonNull
  public static UserItemCloudManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemCloudManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False uses root only for layout parameters, and
    // root may be null.
    return ViewDataBinding.<UserItemCloudManagerBinding>inflateInternal(inflater, R.layout.user_item_cloud_manager, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemCloudManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemCloudManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root to a container.
    return ViewDataBinding.<UserItemCloudManagerBinding>inflateInternal(inflater, R.layout.user_item_cloud_manager, null, false, component);
  }

  public static UserItemCloudManagerBinding bind(@NonNull View view) {
    // Forwards to the component-taking bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemCloudManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved for a view inflated from user_item_cloud_manager.
    return (UserItemCloudManagerBinding)bind(component, view, R.layout.user_item_cloud_manager);
  }
}
