/*
 * Gives typed access to the eight views of base_dialog_k_alert_view. They are a GridLayout of
 * operations, a platform image, a template image, a template info LinearLayout, a cancel TextView,
 * and TextViews for template date, name and size. Instances come from the inflate overloads or
 * from bind on an already inflated root. Each overload without a component forwards to its sibling
 * with DataBindingUtil.getDefaultComponent(). The subclass locates the views and passes them in
 * the constructor's parameter order, and each field is set once.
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

public abstract class BaseDialogKAlertViewBinding extends ViewDataBinding {
  /**
   * The GridLayout with id base_gl_operation. The subclass takes it from slot 7.
   */
  @NonNull
  public final android.widget.GridLayout baseGlOperation;

  @NonNull
  public final android.widget.ImageView baseIvPlatform;

  @NonNull
  public final android.widget.ImageView baseIvTemplateImage;

  /**
   * The LinearLayout holding the template views, taken from slot 1. It is not the dialog's root.
   */
  @NonNull
  public final android.widget.LinearLayout baseLlTemplateInfo;

  @NonNull
  public final android.widget.TextView baseTvCancel;

  @NonNull
  public final android.widget.TextView baseTvTemplateDate;

  @NonNull
  public final android.widget.TextView baseTvTemplateName;

  @NonNull
  public final android.widget.TextView baseTvTemplateSize;

  /**
   * Four TextViews come last in a row (cancel, date, name, size) and two ImageViews sit side by
   * side. Swapping any of those compiles but wires the wrong views, so the caller's order must
   * match this list exactly.
   */
  protected BaseDialogKAlertViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.GridLayout baseGlOperation,
      android.widget.ImageView baseIvPlatform,
      android.widget.ImageView baseIvTemplateImage,
      android.widget.LinearLayout baseLlTemplateInfo,
      android.widget.TextView baseTvCancel,
      android.widget.TextView baseTvTemplateDate,
      android.widget.TextView baseTvTemplateName,
      android.widget.TextView baseTvTemplateSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseGlOperation = baseGlOperation;
    this.baseIvPlatform = baseIvPlatform;
    this.baseIvTemplateImage = baseIvTemplateImage;
    this.baseLlTemplateInfo = baseLlTemplateInfo;
    this.baseTvCancel = baseTvCancel;
    this.baseTvTemplateDate = baseTvTemplateDate;
    this.baseTvTemplateName = baseTvTemplateName;
    this.baseTvTemplateSize = baseTvTemplateSize;
  }

  /**
   * attachToRoot true adds the tree to root. With false, root only provides layout parameters.
   */
  @NonNull
  public static BaseDialogKAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogKAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogKAlertViewBinding>inflateInternal(inflater, R.layout.base_dialog_k_alert_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller attaches the root, for example as a dialog's content.
   */
  @NonNull
  public static BaseDialogKAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogKAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogKAlertViewBinding>inflateInternal(inflater, R.layout.base_dialog_k_alert_view, null, false, component);
  }

  /**
   * The view must come from base_dialog_k_alert_view, because that layout id picks the binding.
   */
  public static BaseDialogKAlertViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogKAlertViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogKAlertViewBinding)bind(component, view, R.layout.base_dialog_k_alert_view);
  }
}
