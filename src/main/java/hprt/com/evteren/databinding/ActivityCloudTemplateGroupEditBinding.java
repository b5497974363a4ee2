/*
 * Binding class holding four views of the group edit layout: the create-group and share-manager
 * buttons, the group list and the complete text. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_cloud_template_group_edit, and the bind
 * overloads reach ViewDataBinding.bind with the same layout. The component-free forms pass
 * DataBindingUtil.getDefaultComponent().
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * Editing the cloud template groups: reorder, rename, delete, create, share management.
 */
public abstract class ActivityCloudTemplateGroupEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreateGroup;

  @NonNull
  public final TextView btnShareManager;

  @NonNull
  public final RecyclerView rvCloudTemplateGroupEdit;

  @NonNull
  public final TextView tvComplete;

  /**
   * Parameters arrive in a fixed order (create button, share button, list, complete text), and
   * subclasses must follow it when passing the views they found.
   */
  protected ActivityCloudTemplateGroupEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreateGroup,
      TextView btnShareManager,
      RecyclerView rvCloudTemplateGroupEdit,
      TextView tvComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateGroup = btnCreateGroup;
    this.btnShareManager = btnShareManager;
    this.rvCloudTemplateGroupEdit = rvCloudTemplateGroupEdit;
    this.tvComplete = tvComplete;
  }

  @NonNull
  public static ActivityCloudTemplateGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudTemplateGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view is added to root; otherwise root,
    // if given, only supplies layout params.
    return ViewDataBinding.<ActivityCloudTemplateGroupEditBinding>inflateInternal(inflater, R.layout.activity_cloud_template_group_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloudTemplateGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudTemplateGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<ActivityCloudTemplateGroupEditBinding>inflateInternal(inflater, R.layout.activity_cloud_template_group_edit, null, false, component);
  }

  public static ActivityCloudTemplateGroupEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloudTemplateGroupEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning a binding of this layout for the given view.
    return (ActivityCloudTemplateGroupEditBinding)bind(component, view, R.layout.activity_cloud_template_group_edit);
  }
}
