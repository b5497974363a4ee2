/*
 * Holds typed references to eight views of the base_dialog_uniapp_tip layout (the two top icons,
 * the title bar and title, the content text, the progress row, and the cancel and confirm texts)
 * and offers static factories to get them. Every factory ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.base_dialog_uniapp_tip. The library creates BaseDialogUniappTipBindingImpl
 * for that id, which finds the views and passes them to the protected constructor. Callers then
 * read the fields; the layout has no variables to set.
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

public abstract class BaseDialogUniappTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTopLeft;

  @NonNull
  public final android.widget.ImageView ivTopRight;

  @NonNull
  public final android.widget.LinearLayout llProgress;

  @NonNull
  public final android.widget.RelativeLayout rlTipTitle;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTipTitle;

  /**
   * Receives the views the subclass mapped, in this parameter order. _localFieldCount is how many
   * observed-object slots ViewDataBinding reserves, and the subclass passes 0.
   */
  protected BaseDialogUniappTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivTopLeft,
      android.widget.ImageView ivTopRight,
      android.widget.LinearLayout llProgress,
      android.widget.RelativeLayout rlTipTitle,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvContent,
      android.widget.TextView tvTipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.llProgress = llProgress;
    this.rlTipTitle = rlTipTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTipTitle = tvTipTitle;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * params, as LayoutInflater does.
   */
  @NonNull
  public static BaseDialogUniappTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogUniappTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogUniappTipBinding>inflateInternal(inflater, R.layout.base_dialog_uniapp_tip, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogUniappTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout params.
   */
  @NonNull
  @Deprecated
  public static BaseDialogUniappTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogUniappTipBinding>inflateInternal(inflater, R.layout.base_dialog_uniapp_tip, null, false, component);
  }

  /**
   * Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none was
   * set.
   */
  public static BaseDialogUniappTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogUniappTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogUniappTipBinding)bind(component, view, R.layout.base_dialog_uniapp_tip);
  }
}
