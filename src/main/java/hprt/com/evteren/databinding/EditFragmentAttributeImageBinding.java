/*
 * Declares the typed handle for the edit_fragment_attribute_image layout: ten public view fields,
 * each set once by the constructor. Static factories inflate the layout or wrap a root that
 * already exists. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.edit_fragment_attribute_image. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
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

public abstract class EditFragmentAttributeImageBinding extends ViewDataBinding {
  /**
   * Three ImageView fields share one type, so the constructor cannot tell them apart; only
   * argument order puts editIvChangeImage, editIvDefaultColor and editIvDoubleColor in the right
   * place.
   */
  @NonNull
  public final android.widget.ImageView editIvChangeImage;

  @NonNull
  public final android.widget.ImageView editIvDefaultColor;

  @NonNull
  public final android.widget.ImageView editIvDoubleColor;

  @NonNull
  public final com.allavio.base.ui.widget.KButtonGroupNew editKBtnGroupImageType;

  @NonNull
  public final android.widget.LinearLayout editLlImageDefinition;

  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton editSwProportionalScaling;

  @NonNull
  public final android.widget.TextView editTvCurrentImage;

  @NonNull
  public final android.widget.TextView editTvDoubleColorMapping;

  @NonNull
  public final com.allavio.base.ui.widget.IndicatorSeekBarFix isbDefinition;

  @NonNull
  public final android.widget.TextView tvDefinitionValue;

  /**
   * Arguments arrive sorted by field name, which puts isbDefinition and tvDefinitionValue last
   * because they lack the edit prefix; every field is assigned once here and never again.
   */
  protected EditFragmentAttributeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView editIvChangeImage, android.widget.ImageView editIvDefaultColor, android.widget.ImageView editIvDoubleColor, com.allavio.base.ui.widget.KButtonGroupNew editKBtnGroupImageType, android.widget.LinearLayout editLlImageDefinition, com.kyleduo.switchbutton.SwitchButton editSwProportionalScaling, android.widget.TextView editTvCurrentImage, android.widget.TextView editTvDoubleColorMapping, com.allavio.base.ui.widget.IndicatorSeekBarFix isbDefinition, android.widget.TextView tvDefinitionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIvChangeImage = editIvChangeImage;
    this.editIvDefaultColor = editIvDefaultColor;
    this.editIvDoubleColor = editIvDoubleColor;
    this.editKBtnGroupImageType = editKBtnGroupImageType;
    this.editLlImageDefinition = editLlImageDefinition;
    this.editSwProportionalScaling = editSwProportionalScaling;
    this.editTvCurrentImage = editTvCurrentImage;
    this.editTvDoubleColorMapping = editTvDoubleColorMapping;
    this.isbDefinition = isbDefinition;
    this.tvDefinitionValue = tvDefinitionValue;
  }

  @NonNull
  public static EditFragmentAttributeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root gives layout parameters, and attachToRoot true also adds the
    // tree to root; the default component is supplied here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentAttributeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditFragmentAttributeImageBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_image, root, attachToRoot, component);
  }

  @NonNull
  public static EditFragmentAttributeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentAttributeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<EditFragmentAttributeImageBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_image, null, false, component);
  }

  public static EditFragmentAttributeImageBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating; the view is expected to be the root of
    // edit_fragment_attribute_image.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFragmentAttributeImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditFragmentAttributeImageBinding)bind(component, view, R.layout.edit_fragment_attribute_image);
  }
}
