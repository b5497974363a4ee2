/*
 * Declares the binding type for one preview list item: a container LinearLayout, an image view and
 * a size label as public views, plus one bindable model, mM. The model is written through the
 * abstract setM and read back through getM. The inflate and bind overloads all resolve the
 * print_dialog_preview_item layout.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.print.data.bean.PrintPreviewModel;

import hprt.com.evteren.R;

public abstract class PrintDialogPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView templateIvTemplateImg;

  @NonNull
  public final TextView templateTvLabelSize;

  /**
   * Holds the last model passed to setM. It is marked bindable so that property change
   * notifications can refer to it.
   */
  @Bindable
  protected PrintPreviewModel mM;

  /**
   * The subclass supplies the three mapped views. They are stored once and never reassigned.
   */
  protected PrintDialogPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item,
      ImageView templateIvTemplateImg,
      TextView templateTvLabelSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.templateIvTemplateImg = templateIvTemplateImg;
    this.templateTvLabelSize = templateTvLabelSize;
  }

  /**
   * Abstract so that the concrete binding controls how the value is stored, flagged dirty and
   * announced.
   */
  public abstract void setM(@Nullable PrintPreviewModel m);

  /**
   * Returns whatever mM holds. This is null until a model has been set.
   */
  @Nullable
  public PrintPreviewModel getM() {
    return mM;
  }

  @NonNull
  public static PrintDialogPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates print_dialog_preview_item into the parent, attaching it only if attachToRoot is
    // true.
    return ViewDataBinding.<PrintDialogPreviewItemBinding>inflateInternal(inflater, R.layout.print_dialog_preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDialogPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent-dependent layout params are not applied when there is no parent.
    return ViewDataBinding.<PrintDialogPreviewItemBinding>inflateInternal(inflater, R.layout.print_dialog_preview_item, null, false, component);
  }

  public static PrintDialogPreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogPreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library verifies that the view belongs to print_dialog_preview_item before the cast.
    return (PrintDialogPreviewItemBinding)bind(component, view, R.layout.print_dialog_preview_item);
  }
}
