/*
 * Declares typed references to three views of the edit_activity_cloud_image layout and two
 * bindable values, an adapter and a vm, plus static factories that inflate the layout or bind to
 * an existing view through ViewDataBinding. setAdapter and setVm are abstract, so the concrete
 * subclass decides how new values reach the views, while the getters here only return what was
 * last stored. Overloads without a component argument use DataBindingUtil's default component.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class EditActivityCloudImageBinding extends ViewDataBinding {
  @NonNull
  public final com.kennyc.view.MultiStateView editMsvState;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView editRvCloudImage;

  @NonNull
  public final android.widget.TextView editTvCloudImageTitle;

  /**
   * Stored by the subclass's setAdapter; getAdapter returns null until then.
   */
  @Bindable
  protected com.allavio.edit.ui.adapter.ImageAdapter mAdapter;

  /**
   * Stored by the subclass's setVm, which also schedules a rebind; null until set.
   */
  @Bindable
  protected com.allavio.edit.ui.viewmodel.ImageViewModel mVm;

  /**
   * Stores the three views in parameter order; the subclass passes 1 for _localFieldCount, one
   * observed list.
   */
  protected EditActivityCloudImageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.kennyc.view.MultiStateView editMsvState, androidx.recyclerview.widget.RecyclerView editRvCloudImage, android.widget.TextView editTvCloudImageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editMsvState = editMsvState;
    this.editRvCloudImage = editRvCloudImage;
    this.editTvCloudImageTitle = editTvCloudImageTitle;
  }

  public abstract void setAdapter(@Nullable com.allavio.edit.ui.adapter.ImageAdapter adapter);

  @Nullable
  public com.allavio.edit.ui.adapter.ImageAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable com.allavio.edit.ui.viewmodel.ImageViewModel vm);

  @Nullable
  public com.allavio.edit.ui.viewmodel.ImageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static EditActivityCloudImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditActivityCloudImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditActivityCloudImageBinding>inflateInternal(inflater, R.layout.edit_activity_cloud_image, root, attachToRoot, component);
  }

  @NonNull
  public static EditActivityCloudImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditActivityCloudImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the view is left detached.
    return ViewDataBinding.<EditActivityCloudImageBinding>inflateInternal(inflater, R.layout.edit_activity_cloud_image, null, false, component);
  }

  public static EditActivityCloudImageBinding bind(@NonNull View view) {
    // Returns a binding for a view that already exists, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditActivityCloudImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given is edit_activity_cloud_image, which is why the result can be cast to
    // this type.
    return (EditActivityCloudImageBinding)bind(component, view, R.layout.edit_activity_cloud_image);
  }
}
