/*
 * Gives typed access to the six views of base_dialog_invite_once: a confirm TextView, a close
 * image, a top image, the root ConstraintLayout, a NestedScrollView and a content TextView.
 * Instances come from the static inflate overloads or from bind on an already inflated root. Each
 * overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). The concrete subclass casts the located views in the
 * constructor's parameter order, and each field is assigned once.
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

public abstract class BaseDialogInviteOnceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivTopImage;

  /**
   * The ConstraintLayout that the subclass takes from slot 0 of its mapped array, which is the
   * layout's root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollContent;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Parameters are positional. btnConfirm and tvContent are both TextViews, and ivClose and
   * ivTopImage are both ImageViews, so swapping either pair in a caller still compiles but wires
   * the wrong views.
   */
  protected BaseDialogInviteOnceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnConfirm,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivTopImage,
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      androidx.core.widget.NestedScrollView scrollContent,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivTopImage = ivTopImage;
    this.rootView = rootView;
    this.scrollContent = scrollContent;
    this.tvContent = tvContent;
  }

  /**
   * With attachToRoot true, the tree is added to root. With false, root only gives layout
   * parameters.
   */
  @NonNull
  public static BaseDialogInviteOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogInviteOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogInviteOnceBinding>inflateInternal(inflater, R.layout.base_dialog_invite_once, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller attaches the returned root, for example as the dialog's
   * content.
   */
  @NonNull
  public static BaseDialogInviteOnceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogInviteOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogInviteOnceBinding>inflateInternal(inflater, R.layout.base_dialog_invite_once, null, false, component);
  }

  /**
   * The view must have been inflated from base_dialog_invite_once, because that layout id selects
   * the binding built.
   */
  public static BaseDialogInviteOnceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogInviteOnceBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogInviteOnceBinding)bind(component, view, R.layout.base_dialog_invite_once);
  }
}
