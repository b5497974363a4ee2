package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

/**
 * Views of base_dialog_download_app.
 */
public final class BaseDialogDownloadAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnDownloadApp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIconApp;

  @NonNull
  public final TextView tvAppContent;

  @NonNull
  public final TextView tvAppName;

  private BaseDialogDownloadAppBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDownloadApp, @NonNull ImageView ivClose, @NonNull ImageView ivIconApp, @NonNull TextView tvAppContent, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.btnDownloadApp = btnDownloadApp;
    this.ivClose = ivClose;
    this.ivIconApp = ivIconApp;
    this.tvAppContent = tvAppContent;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogDownloadAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogDownloadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_dialog_download_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogDownloadAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_download_app;
      TextView btnDownloadApp = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadApp == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon_app;
      ImageView ivIconApp = ViewBindings.findChildViewById(rootView, id);
      if (ivIconApp == null) {
        break missingId;
      }

      id = R.id.tv_app_content;
      TextView tvAppContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppContent == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new BaseDialogDownloadAppBinding((FrameLayout) rootView, btnDownloadApp, ivClose, ivIconApp, tvAppContent, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
