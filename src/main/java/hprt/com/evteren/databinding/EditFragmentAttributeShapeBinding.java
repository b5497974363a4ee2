/*
 * Gives typed access to the thirteen views of the shape-attribute layout
 * edit_fragment_attribute_shape, importing the widget types so they appear by short name.
 * Inflation and binding both go through ViewDataBinding with this layout's id, and the overloads
 * without a component supply DataBindingUtil's default and delegate to the deprecated ones. No
 * @Bindable variables are declared here, so the class carries only final view fields and factory
 * methods.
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

import com.allavio.base.ui.widget.IndicatorSeekBarFix;
import com.allavio.base.ui.widget.KImageGroupNew;
import com.allavio.base.ui.widget.LongClickImageView;
import com.evbelor.lib.mvvm.widget.DrawableTextView;
import com.kyleduo.switchbutton.SwitchButton;

import hprt.com.evteren.R;

public abstract class EditFragmentAttributeShapeBinding extends ViewDataBinding {
  /**
   * All thirteen view fields are final and non-null, and the constructor assigns each one exactly
   * once.
   */
  @NonNull
  public final ImageView editIvDefaultColor;

  @NonNull
  public final ImageView editIvDoubleColor;

  @NonNull
  public final KImageGroupNew editKBtnGroupGraphShape;

  /**
   * editIvDefaultColor, editIvDoubleColor, editKBtnGroupLineType and editSbLineThickness share
   * their names with fields of the line-attribute binding, but here they refer to views of a
   * different layout.
   */
  @NonNull
  public final KImageGroupNew editKBtnGroupLineType;

  @NonNull
  public final LinearLayout editLlFillet;

  @NonNull
  public final LongClickImageView editLvFilletAdd;

  @NonNull
  public final LongClickImageView editLvFilletSub;

  @NonNull
  public final IndicatorSeekBarFix editSbFillet;

  @NonNull
  public final IndicatorSeekBarFix editSbLineThickness;

  @NonNull
  public final SwitchButton editSwFillGraph;

  @NonNull
  public final DrawableTextView editTvDoubleColorMapping;

  @NonNull
  public final TextView editTvFillet;

  @NonNull
  public final TextView editTvLineThickness;

  /**
   * Parameters are in the same order as the fields. Swapping two arguments of the same type, such
   * as the two IndicatorSeekBarFix, the two LongClickImageView or the two KImageGroupNew, would
   * compile but bind the wrong view.
   */
  protected EditFragmentAttributeShapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editIvDefaultColor,
      ImageView editIvDoubleColor,
      KImageGroupNew editKBtnGroupGraphShape,
      KImageGroupNew editKBtnGroupLineType,
      LinearLayout editLlFillet,
      LongClickImageView editLvFilletAdd,
      LongClickImageView editLvFilletSub,
      IndicatorSeekBarFix editSbFillet,
      IndicatorSeekBarFix editSbLineThickness,
      SwitchButton editSwFillGraph,
      DrawableTextView editTvDoubleColorMapping,
      TextView editTvFillet,
      TextView editTvLineThickness) {
    // _localFieldCount tells the base class how many observable fields it has to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.editIvDefaultColor = editIvDefaultColor;
    this.editIvDoubleColor = editIvDoubleColor;
    this.editKBtnGroupGraphShape = editKBtnGroupGraphShape;
    this.editKBtnGroupLineType = editKBtnGroupLineType;
    this.editLlFillet = editLlFillet;
    this.editLvFilletAdd = editLvFilletAdd;
    this.editLvFilletSub = editLvFilletSub;
    this.editSbFillet = editSbFillet;
    this.editSbLineThickness = editSbLineThickness;
    this.editSwFillGraph = editSwFillGraph;
    this.editTvDoubleColorMapping = editTvDoubleColorMapping;
    this.editTvFillet = editTvFillet;
    this.editTvLineThickness = editTvLineThickness;
  }

  @NonNull
  public static EditFragmentAttributeShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false returns a detached tree; with a parent and true, the
    // views are added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentAttributeShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates edit_fragment_attribute_shape and returns its binding with the
    // views already located.
    return ViewDataBinding.<EditFragmentAttributeShapeBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_shape, root, attachToRoot, component);
  }

  @NonNull
  public static EditFragmentAttributeShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentAttributeShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and attachToRoot false, so no parent layout params
    // apply.
    return ViewDataBinding.<EditFragmentAttributeShapeBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_shape, null, false, component);
  }

  public static EditFragmentAttributeShapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFragmentAttributeShapeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing root that is expected to carry this layout's tag, and casts the result to
    // this type.
    return (EditFragmentAttributeShapeBinding)bind(component, view, R.layout.edit_fragment_attribute_shape);
  }
}
