/*
 * Declares the view handles and two bindable variables for the cloud file upload screen. The views
 * are an outer container, a toolbar, a content frame holding a list, and an empty-state layout.
 * The variables are a file upload view model and a list adapter, each stored in a protected field.
 * A concrete subclass must supply setVm and setAdapter, and the getters only return what is
 * stored. Every inflate and bind overload uses the upload layout id. Overloads without a component
 * use the default one, and those without a parent pass null with no attachment.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserActivityCloudFileUploadBinding extends ViewDataBinding {
  /**
   * The outer container of the layout, exposed under a name based on the layout itself.
   */
  @NonNull
  public final LinearLayout userActivityCloudFileUpload;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final FrameLayout flContent;

  /**
   * The list that the adapter variable is meant to feed; this class does not attach the adapter
   * itself.
   */
  @NonNull
  public final RecyclerView userActivityCloudFileUploadRv;

  /**
   * The empty-state layout shipped in the same screen.
   */
  @NonNull
  public final ConstraintLayout baseLayoutEmpty;

  @Bindable
  protected evteren.mine.ui.cloud.local.FileUploadViewModel mVm;

  @Bindable
  protected com.allavio.base.ui.adapter.ExcelAndroidRAdapter mAdapter;

  /**
   * The five views come in already cast; this constructor stores them and passes the observable
   * slot count up.
   */
  protected UserActivityCloudFileUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout userActivityCloudFileUpload,
      Toolbar tbTitle,
      FrameLayout flContent,
      RecyclerView userActivityCloudFileUploadRv,
      ConstraintLayout baseLayoutEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userActivityCloudFileUpload = userActivityCloudFileUpload;
    this.tbTitle = tbTitle;
    this.flContent = flContent;
    this.userActivityCloudFileUploadRv = userActivityCloudFileUploadRv;
    this.baseLayoutEmpty = baseLayoutEmpty;
  }

  /**
   * The subclass must store vm in mVm and request a rebind so the layout picks it up.
   */
  public abstract void setVm(@Nullable evteren.mine.ui.cloud.local.FileUploadViewModel vm);

  @Nullable
  public evteren.mine.ui.cloud.local.FileUploadViewModel getVm() {
    return mVm;
  }

  /**
   * As with setVm, the subclass owns storing the value in mAdapter and triggering a rebind.
   */
  public abstract void setAdapter(@Nullable com.allavio.base.ui.adapter.ExcelAndroidRAdapter adapter);

  @Nullable
  public com.allavio.base.ui.adapter.ExcelAndroidRAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static UserActivityCloudFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the screen is added to root; otherwise root only gives layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityCloudFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityCloudFileUploadBinding>inflateInternal(inflater, R.layout.user_activity_cloud_file_upload, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityCloudFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and is meant to be set as content by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityCloudFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityCloudFileUploadBinding>inflateInternal(inflater, R.layout.user_activity_cloud_file_upload, null, false, component);
  }

  public static UserActivityCloudFileUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityCloudFileUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of the upload layout.
    return (UserActivityCloudFileUploadBinding)bind(component, view, R.layout.user_activity_cloud_file_upload);
  }
}
