/*
 * Holds typed references to the sixteen views of the cloud file manager screen: title bar,
 * more-options list, top and bottom edit bars, a MultiStateView and the file list. It also holds
 * three bindable variables: a CloudManagerViewModel, a CloudFileAdapter and a
 * CloudFileManagerActivity.ClickProxy. The setters are abstract;
 * UserCloudManagerActivityBindingImpl implements them and drives the views from the view model's
 * LiveData values. Static inflate and bind methods pass DataBindingUtil's default component to the
 * deprecated overloads, which use R.layout.user_cloud_manager_activity.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.kennyc.view.MultiStateView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserCloudManagerActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final ImageView ivOpe;

  /**
   * The Impl shows this only while the view model's showSelectEdit value is TRUE.
   */
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView userRvCloudMore;

  @NonNull
  public final TextView userTvCloudExitEdit;

  /**
   * The Impl shows this top edit bar, and llEditBottom with it, only while the view model's
   * showEdit value is TRUE.
   */
  @NonNull
  public final LinearLayout llEditTop;

  @NonNull
  public final TextView tvTopCancel;

  /**
   * The Impl labels this view from the selectAll value and routes its clicks to
   * ClickProxy.topSelectAll.
   */
  @NonNull
  public final TextView tvTopSelectAll;

  @NonNull
  public final MultiStateView cloudMsvState;

  /**
   * The Impl attaches mAdapter to this list and submits the view model's list value to it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout llEditBottom;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvMoveTo;

  @NonNull
  public final TextView tvDelete;

  /**
   * Read by the Impl's executeBindings, which treats a null value as every flag being false.
   * Getters return null until a setter runs.
   */
  @Bindable
  protected evteren.mine.ui.cloud.manage.CloudManagerViewModel mVm;

  /**
   * Adapter for recyclerView, supplied from outside.
   */
  @Bindable
  protected evteren.mine.adapter.CloudFileAdapter mAdapter;

  /**
   * Receives the clicks of the edit bar views. The Impl's listeners check it for null at click
   * time, so it may be set after the listeners exist.
   */
  @Bindable
  protected evteren.mine.ui.cloud.manage.CloudFileManagerActivity.ClickProxy mClick;

  /**
   * _localFieldCount reserves observed-value slots in the base class; the Impl passes 6, one per
   * LiveData it registers.
   */
  protected UserCloudManagerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitle,
      Toolbar tbTitle,
      TextView tvCenterTitle,
      ImageView ivOpe,
      LinearLayout llMore,
      RecyclerView userRvCloudMore,
      TextView userTvCloudExitEdit,
      LinearLayout llEditTop,
      TextView tvTopCancel,
      TextView tvTopSelectAll,
      MultiStateView cloudMsvState,
      RecyclerView recyclerView,
      LinearLayout llEditBottom,
      TextView tvRename,
      TextView tvMoveTo,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tbTitle = tbTitle;
    this.tvCenterTitle = tvCenterTitle;
    this.ivOpe = ivOpe;
    this.llMore = llMore;
    this.userRvCloudMore = userRvCloudMore;
    this.userTvCloudExitEdit = userTvCloudExitEdit;
    this.llEditTop = llEditTop;
    this.tvTopCancel = tvTopCancel;
    this.tvTopSelectAll = tvTopSelectAll;
    this.cloudMsvState = cloudMsvState;
    this.recyclerView = recyclerView;
    this.llEditBottom = llEditBottom;
    this.tvRename = tvRename;
    this.tvMoveTo = tvMoveTo;
    this.tvDelete = tvDelete;
  }

  /**
   * Setting a variable through the Impl stores it, marks a dirty bit and requests a rebind.
   */
  public abstract void setVm(@Nullable evteren.mine.ui.cloud.manage.CloudManagerViewModel vm);

  @Nullable
  public evteren.mine.ui.cloud.manage.CloudManagerViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable evteren.mine.adapter.CloudFileAdapter adapter);

  @Nullable
  public evteren.mine.adapter.CloudFileAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable evteren.mine.ui.cloud.manage.CloudFileManagerActivity.ClickProxy click);

  @Nullable
  public evteren.mine.ui.cloud.manage.CloudFileManagerActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static UserCloudManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCloudManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated for the explicit component; the plain overloads supply the default one.
    return ViewDataBinding.<UserCloudManagerActivityBinding>inflateInternal(inflater, R.layout.user_cloud_manager_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserCloudManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCloudManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserCloudManagerActivityBinding>inflateInternal(inflater, R.layout.user_cloud_manager_activity, null, false, component);
  }

  public static UserCloudManagerActivityBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCloudManagerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID picks the binding class, so the view should come from
    // user_cloud_manager_activity.
    return (UserCloudManagerActivityBinding)bind(component, view, R.layout.user_cloud_manager_activity);
  }
}
