/*
 * Exposes the title, content and confirm TextViews of the base_mirrors_dialog layout as final
 * fields and offers static factories that inflate that layout or bind an existing view of it. Each
 * factory passes R.layout.base_mirrors_dialog to ViewDataBinding's inflateInternal or bind. The
 * library's binding for that id, BaseMirrorsDialogBindingImpl, supplies the views through the
 * protected constructor.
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

public abstract class BaseMirrorsDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMirrorsConfirm;

  @NonNull
  public final android.widget.TextView tvMirrorsContent;

  @NonNull
  public final android.widget.TextView tvMirrorsTitle;

  /**
   * Views come in confirm, content, title order, the reverse of their slot numbers in the subclass
   * (3, 2, 1).
   */
  protected BaseMirrorsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvMirrorsConfirm, android.widget.TextView tvMirrorsContent, android.widget.TextView tvMirrorsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMirrorsConfirm = tvMirrorsConfirm;
    this.tvMirrorsContent = tvMirrorsContent;
    this.tvMirrorsTitle = tvMirrorsTitle;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout params.
   */
  @NonNull
  public static BaseMirrorsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseMirrorsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseMirrorsDialogBinding>inflateInternal(inflater, R.layout.base_mirrors_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BaseMirrorsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached: null parent, no attach, no parent layout params.
   */
  @NonNull
  @Deprecated
  public static BaseMirrorsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseMirrorsDialogBinding>inflateInternal(inflater, R.layout.base_mirrors_dialog, null, false, component);
  }

  /**
   * Fills in the default component, which is null unless one was set.
   */
  public static BaseMirrorsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseMirrorsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseMirrorsDialogBinding)bind(component, view, R.layout.base_mirrors_dialog);
  }
}
