/*
 * Gives typed access to four views of the base_dialog_upload_tip layout (its title, the content
 * LinearLayout, and the cancel and confirm texts) through final fields set once in the protected
 * constructor. Static inflate and bind methods resolve to ViewDataBinding's inflateInternal or
 * bind with R.layout.base_dialog_upload_tip. The library builds BaseDialogUploadTipBindingImpl for
 * that id, which supplies the views. The shorter forms fill in DataBindingUtil's default
 * component.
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

public abstract class BaseDialogUploadTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout baseLlUploadContent;

  @NonNull
  public final android.widget.TextView baseTvCancel;

  @NonNull
  public final android.widget.TextView baseTvConfirm;

  @NonNull
  public final android.widget.TextView baseTvUploadTitle;

  /**
   * Parameter order is alphabetical by field name and differs from the slot order in the subclass,
   * which casts bindings[2], [3], [4] and [1] here.
   */
  protected BaseDialogUploadTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout baseLlUploadContent,
      android.widget.TextView baseTvCancel,
      android.widget.TextView baseTvConfirm,
      android.widget.TextView baseTvUploadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLlUploadContent = baseLlUploadContent;
    this.baseTvCancel = baseTvCancel;
    this.baseTvConfirm = baseTvConfirm;
    this.baseTvUploadTitle = baseTvUploadTitle;
  }

  /**
   * attachToRoot true adds the new tree to root; false only borrows root's layout params.
   */
  @NonNull
  public static BaseDialogUploadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogUploadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogUploadTipBinding>inflateInternal(inflater, R.layout.base_dialog_upload_tip, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogUploadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and no attach: the result is a detached root with no parent layout params.
   */
  @NonNull
  @Deprecated
  public static BaseDialogUploadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogUploadTipBinding>inflateInternal(inflater, R.layout.base_dialog_upload_tip, null, false, component);
  }

  public static BaseDialogUploadTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogUploadTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogUploadTipBinding)bind(component, view, R.layout.base_dialog_upload_tip);
  }
}
