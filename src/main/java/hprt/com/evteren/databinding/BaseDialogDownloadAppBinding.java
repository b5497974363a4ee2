/*
 * Presents the base_dialog_download_app layout's icon, name and content views, its download button
 * and its close image as final fields. The download button is a TextView and the two images are
 * ImageViews, matching the casts the subclass performs. The static factories inflate a new tree
 * through inflateInternal or wrap an existing one through bind, keyed by
 * R.layout.base_dialog_download_app. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import hprt.com.evteren.R;

public abstract class BaseDialogDownloadAppBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnDownloadApp;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivIconApp;

  @NonNull
  public final android.widget.TextView tvAppContent;

  @NonNull
  public final android.widget.TextView tvAppName;

  /**
   * Parameter order decides which field each view lands in. The subclass must pass button, close,
   * icon, content and name in this order.
   */
  protected BaseDialogDownloadAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnDownloadApp,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivIconApp,
      android.widget.TextView tvAppContent,
      android.widget.TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadApp = btnDownloadApp;
    this.ivClose = ivClose;
    this.ivIconApp = ivIconApp;
    this.tvAppContent = tvAppContent;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public static BaseDialogDownloadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogDownloadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true the tree joins root, and the binding is still
    // returned.
    return ViewDataBinding.<BaseDialogDownloadAppBinding>inflateInternal(inflater, R.layout.base_dialog_download_app, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogDownloadAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogDownloadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogDownloadAppBinding>inflateInternal(inflater, R.layout.base_dialog_download_app, null, false, component);
  }

  public static BaseDialogDownloadAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogDownloadAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogDownloadAppBinding)bind(component, view, R.layout.base_dialog_download_app);
  }
}
