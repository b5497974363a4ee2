/*
 * Exposes four TextViews of the template_dialog_font_info layout as final fields and provides
 * static factories. inflate creates the layout with its binding, and bind wraps a root that is
 * already inflated. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). All four fields are TextViews, so the protected
 * constructor cannot catch a subclass passing them in the wrong order.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * A VIP font's title, copyright holder and licence link.
 */
public abstract class TemplateDialogFontInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four TextViews arrive in alphabetical field order, which differs from slot order. The
   * implementing class maps layout slot 4 to btnConfirm and slot 1 to tvTitle.
   */
  protected TemplateDialogFontInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm,
      TextView tvCopyright,
      TextView tvLicense,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvCopyright = tvCopyright;
    this.tvLicense = tvLicense;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TemplateDialogFontInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDialogFontInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateDialogFontInfoBinding>inflateInternal(inflater, R.layout.template_dialog_font_info, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateDialogFontInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDialogFontInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied until the view is added
    // to a container.
    return ViewDataBinding.<TemplateDialogFontInfoBinding>inflateInternal(inflater, R.layout.template_dialog_font_info, null, false, component);
  }

  public static TemplateDialogFontInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateDialogFontInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (TemplateDialogFontInfoBinding)bind(component, view, R.layout.template_dialog_font_info);
  }
}
