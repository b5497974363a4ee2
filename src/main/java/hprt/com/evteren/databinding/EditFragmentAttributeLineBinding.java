/*
 * Holds typed references to the views of the line-attribute layout edit_fragment_attribute_line
 * and offers static ways to get them, either by inflating the layout or by binding to a root that
 * is already inflated. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one,
 * which hands the layout id to ViewDataBinding. The concrete subclass fills the final view fields
 * once, in the constructor, so they are set before any caller can read them.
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

public abstract class EditFragmentAttributeLineBinding extends ViewDataBinding {
  /**
   * Each of the ten view fields is final and non-null, and each is assigned exactly once by the
   * constructor from the view found under its id.
   */
  @NonNull
  public final android.widget.ImageView editIvDefaultColor;

  @NonNull
  public final android.widget.ImageView editIvDoubleColor;

  @NonNull
  public final com.allavio.base.ui.widget.KImageGroupNew editKBtnGroupLineOrientation;

  @NonNull
  public final com.allavio.base.ui.widget.KImageGroupNew editKBtnGroupLineType;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickButton editLbAnticlockwise;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickButton editLbClockwise;

  @NonNull
  public final android.widget.LinearLayout editLlRotationArea;

  @NonNull
  public final com.allavio.base.ui.widget.IndicatorSeekBarFix editSbLineThickness;

  @NonNull
  public final android.widget.TextView editTvDoubleColorMapping;

  @NonNull
  public final android.widget.TextView editTvLineThickness;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
   * by it. The view parameters come in alphabetical field order rather than layout order, so the
   * subclass must pass them by position and type. Two ImageView, two KImageGroupNew and two
   * LongClickButton parameters could be swapped without a compile error.
   */
  protected EditFragmentAttributeLineBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView editIvDefaultColor, android.widget.ImageView editIvDoubleColor, com.allavio.base.ui.widget.KImageGroupNew editKBtnGroupLineOrientation, com.allavio.base.ui.widget.KImageGroupNew editKBtnGroupLineType, com.allavio.base.ui.widget.LongClickButton editLbAnticlockwise, com.allavio.base.ui.widget.LongClickButton editLbClockwise, android.widget.LinearLayout editLlRotationArea, com.allavio.base.ui.widget.IndicatorSeekBarFix editSbLineThickness, android.widget.TextView editTvDoubleColorMapping, android.widget.TextView editTvLineThickness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIvDefaultColor = editIvDefaultColor;
    this.editIvDoubleColor = editIvDoubleColor;
    this.editKBtnGroupLineOrientation = editKBtnGroupLineOrientation;
    this.editKBtnGroupLineType = editKBtnGroupLineType;
    this.editLbAnticlockwise = editLbAnticlockwise;
    this.editLbClockwise = editLbClockwise;
    this.editLlRotationArea = editLlRotationArea;
    this.editSbLineThickness = editSbLineThickness;
    this.editTvDoubleColorMapping = editTvDoubleColorMapping;
    this.editTvLineThickness = editTvLineThickness;
  }

  @NonNull
  public static EditFragmentAttributeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached view tree, while a parent with
    // attachToRoot true adds the inflated views to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentAttributeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which chooses the binding class
    // for this layout id and returns it with its views already located.
    return ViewDataBinding.<EditFragmentAttributeLineBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_line, root, attachToRoot, component);
  }

  @NonNull
  public static EditFragmentAttributeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentAttributeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and attachToRoot false, so no parent layout params are
    // applied.
    return ViewDataBinding.<EditFragmentAttributeLineBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_line, null, false, component);
  }

  public static EditFragmentAttributeLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFragmentAttributeLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view tree inflated elsewhere. The view is expected to carry this layout's tag, and
    // the result is cast to this type.
    return (EditFragmentAttributeLineBinding)bind(component, view, R.layout.edit_fragment_attribute_line);
  }
}
