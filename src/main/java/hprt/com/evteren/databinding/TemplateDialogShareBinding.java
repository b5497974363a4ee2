/*
 * Exposes the share layout's views as public final fields: a RadioGroup with three RadioButtons,
 * three LinearLayout rows and a cancel TextView. The class also provides the inflate and bind
 * entry points for template_dialog_share. It only holds references. The concrete instance and its
 * view lookup come from data binding, reached through inflateInternal or bind. Overloads without a
 * component use the default component, and the overloads that take one are deprecated.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * Template share: validity (1, 7 or 30 days) and the channels.
 */
public abstract class TemplateDialogShareBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbTemplateDialogShare1;

  @NonNull
  public final RadioButton rbTemplateDialogShare30;

  @NonNull
  public final RadioButton rbTemplateDialogShare7;

  @NonNull
  public final RadioGroup rgTemplateDialogShareTime;

  @NonNull
  public final LinearLayout shareToCopy;

  @NonNull
  public final LinearLayout shareToQq;

  @NonNull
  public final LinearLayout shareToWechat;

  @NonNull
  public final TextView tvTemplateDialogShareCancel;

  /**
   * Parameters follow alphabetical field order, which is why rbTemplateDialogShare30 comes before
   * rbTemplateDialogShare7. The subclass casts each slot to match this order, so adding a view
   * means changing both places.
   */
  protected TemplateDialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbTemplateDialogShare1,
      RadioButton rbTemplateDialogShare30,
      RadioButton rbTemplateDialogShare7,
      RadioGroup rgTemplateDialogShareTime,
      LinearLayout shareToCopy,
      LinearLayout shareToQq,
      LinearLayout shareToWechat,
      TextView tvTemplateDialogShareCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbTemplateDialogShare1 = rbTemplateDialogShare1;
    this.rbTemplateDialogShare30 = rbTemplateDialogShare30;
    this.rbTemplateDialogShare7 = rbTemplateDialogShare7;
    this.rgTemplateDialogShareTime = rgTemplateDialogShareTime;
    this.shareToCopy = shareToCopy;
    this.shareToQq = shareToQq;
    this.shareToWechat = shareToWechat;
    this.tvTemplateDialogShareCancel = tvTemplateDialogShareCancel;
  }

  @NonNull
  public static TemplateDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters when attachToRoot is false. When it is true, the
    // inflated tree is also added to root.
    return ViewDataBinding.<TemplateDialogShareBinding>inflateInternal(inflater, R.layout.template_dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view gets no layout parameters from a parent and stays
    // detached until the caller adds it.
    return ViewDataBinding.<TemplateDialogShareBinding>inflateInternal(inflater, R.layout.template_dialog_share, null, false, component);
  }

  public static TemplateDialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateDialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for template_dialog_share being this type, so the view
    // should be that layout's root.
    return (TemplateDialogShareBinding)bind(component, view, R.layout.template_dialog_share);
  }
}
