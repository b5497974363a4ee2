/*
 * Declares the typed handle for the edit_fragment_attribute_date_time layout: 41 public view
 * fields, each set once by the constructor. Static factories inflate the layout or wrap an
 * existing root. The fields mix platform widgets, SwitchButton and widgets from
 * com.allavio.base.ui.widget. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.edit_fragment_attribute_date_time, and overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views, so a change here must keep
 * the order of constructor arguments in step with that subclass.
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

/**
 * The class finds no views itself and cannot be instantiated directly, so instances come from the
 * static factories, which produce a concrete subclass.
 */
public abstract class EditFragmentAttributeDateTimeBinding extends ViewDataBinding {
  /**
   * Like every field below, it is final and assigned exactly once in the constructor, so it refers
   * to the view passed in at construction for the binding's whole life.
   */
  @NonNull
  public final com.allavio.base.ui.widget.IndicatorSeekBarFix editIsbLineSpacing;

  @NonNull
  public final com.allavio.base.ui.widget.IndicatorSeekBarFix editIsbRadian;

  @NonNull
  public final com.allavio.base.ui.widget.IndicatorSeekBarFix editIsbTextSize;

  @NonNull
  public final com.allavio.base.ui.widget.IndicatorSeekBarFix editIsbTextSpacing;

  /**
   * editIvDefaultColor and editIvDoubleColor share a type, so swapping their constructor arguments
   * would compile and run with each field holding the other view.
   */
  @NonNull
  public final android.widget.ImageView editIvDefaultColor;

  @NonNull
  public final android.widget.ImageView editIvDoubleColor;

  /**
   * Three KImageGroupNew fields and one KButtonGroupNew field follow; their behaviour is defined
   * in com.allavio.base.ui.widget.
   */
  @NonNull
  public final com.allavio.base.ui.widget.KImageGroupNew editKBtnGroupTextAlign;

  @NonNull
  public final com.allavio.base.ui.widget.KImageGroupNew editKBtnGroupTextOrientation;

  @NonNull
  public final com.allavio.base.ui.widget.KImageGroupNew editKBtnGroupTextStyle;

  @NonNull
  public final com.allavio.base.ui.widget.KButtonGroupNew editKBtnGroupTimeType;

  /**
   * Six LinearLayout fields, sorted by name like every other field, run from editLlAutoFont to
   * editLlTextMinuteOffsetArea.
   */
  @NonNull
  public final android.widget.LinearLayout editLlAutoFont;

  @NonNull
  public final android.widget.LinearLayout editLlAutoLine;

  @NonNull
  public final android.widget.LinearLayout editLlDateTimeValue;

  @NonNull
  public final android.widget.LinearLayout editLlOrientationPathRadian;

  @NonNull
  public final android.widget.LinearLayout editLlTextDayOffsetArea;

  @NonNull
  public final android.widget.LinearLayout editLlTextMinuteOffsetArea;

  /**
   * Ten LongClickImageView fields come in Add and Sub pairs for day offset, line spacing, minute
   * offset, text size and text spacing; each pair shares a type, so their argument order matters.
   */
  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView editLvTextDayOffsetAdd;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView editLvTextDayOffsetSub;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView editLvTextLineSpacingAdd;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView editLvTextLineSpacingSub;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView editLvTextMinuteOffsetAdd;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView editLvTextMinuteOffsetSub;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView editLvTextSizeAdd;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView editLvTextSizeSub;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView editLvTextSpacingAdd;

  @NonNull
  public final com.allavio.base.ui.widget.LongClickImageView editLvTextSpacingSub;

  /**
   * editSwAutoFont and editSwAutoLine share the SwitchButton type, so only argument position
   * decides which view each field receives.
   */
  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton editSwAutoFont;

  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton editSwAutoLine;

  /**
   * Thirteen TextView fields close the list; because they are all one type, a wrong argument order
   * among them goes unnoticed until a caller reads the wrong view.
   */
  @NonNull
  public final android.widget.TextView editTvDateTimeFormat;

  @NonNull
  public final android.widget.TextView editTvDateTimeSelect;

  @NonNull
  public final android.widget.TextView editTvDoubleColorMapping;

  @NonNull
  public final android.widget.TextView editTvLineSpacing;

  @NonNull
  public final android.widget.TextView editTvLineSpacingSize;

  @NonNull
  public final android.widget.TextView editTvTextDayOffset;

  @NonNull
  public final android.widget.TextView editTvTextMinuteOffset;

  @NonNull
  public final android.widget.TextView editTvTextOrientationPathRadian;

  @NonNull
  public final android.widget.TextView editTvTextSize;

  @NonNull
  public final android.widget.TextView editTvTextSizeTitle;

  @NonNull
  public final android.widget.TextView editTvTextSpacingSize;

  @NonNull
  public final android.widget.TextView editTvTextTypeface;

  @NonNull
  public final android.widget.TextView editTvWordSpacing;

  /**
   * Takes the 41 views in the same alphabetical order as the fields, not in view-id or slot order.
   * A subclass that reorders arguments of the same type still compiles but leaves fields holding
   * the wrong views.
   */
  protected EditFragmentAttributeDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.allavio.base.ui.widget.IndicatorSeekBarFix editIsbLineSpacing, com.allavio.base.ui.widget.IndicatorSeekBarFix editIsbRadian, com.allavio.base.ui.widget.IndicatorSeekBarFix editIsbTextSize, com.allavio.base.ui.widget.IndicatorSeekBarFix editIsbTextSpacing, android.widget.ImageView editIvDefaultColor, android.widget.ImageView editIvDoubleColor, com.allavio.base.ui.widget.KImageGroupNew editKBtnGroupTextAlign, com.allavio.base.ui.widget.KImageGroupNew editKBtnGroupTextOrientation, com.allavio.base.ui.widget.KImageGroupNew editKBtnGroupTextStyle, com.allavio.base.ui.widget.KButtonGroupNew editKBtnGroupTimeType, android.widget.LinearLayout editLlAutoFont, android.widget.LinearLayout editLlAutoLine, android.widget.LinearLayout editLlDateTimeValue, android.widget.LinearLayout editLlOrientationPathRadian, android.widget.LinearLayout editLlTextDayOffsetArea, android.widget.LinearLayout editLlTextMinuteOffsetArea, com.allavio.base.ui.widget.LongClickImageView editLvTextDayOffsetAdd, com.allavio.base.ui.widget.LongClickImageView editLvTextDayOffsetSub, com.allavio.base.ui.widget.LongClickImageView editLvTextLineSpacingAdd, com.allavio.base.ui.widget.LongClickImageView editLvTextLineSpacingSub, com.allavio.base.ui.widget.LongClickImageView editLvTextMinuteOffsetAdd, com.allavio.base.ui.widget.LongClickImageView editLvTextMinuteOffsetSub, com.allavio.base.ui.widget.LongClickImageView editLvTextSizeAdd, com.allavio.base.ui.widget.LongClickImageView editLvTextSizeSub, com.allavio.base.ui.widget.LongClickImageView editLvTextSpacingAdd, com.allavio.base.ui.widget.LongClickImageView editLvTextSpacingSub, com.kyleduo.switchbutton.SwitchButton editSwAutoFont, com.kyleduo.switchbutton.SwitchButton editSwAutoLine, android.widget.TextView editTvDateTimeFormat, android.widget.TextView editTvDateTimeSelect, android.widget.TextView editTvDoubleColorMapping, android.widget.TextView editTvLineSpacing, android.widget.TextView editTvLineSpacingSize, android.widget.TextView editTvTextDayOffset, android.widget.TextView editTvTextMinuteOffset, android.widget.TextView editTvTextOrientationPathRadian, android.widget.TextView editTvTextSize, android.widget.TextView editTvTextSizeTitle, android.widget.TextView editTvTextSpacingSize, android.widget.TextView editTvTextTypeface, android.widget.TextView editTvWordSpacing) {
    // The base class stores the component and root and sets up tracking for _localFieldCount
    // observable fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.editIsbLineSpacing = editIsbLineSpacing;
    this.editIsbRadian = editIsbRadian;
    this.editIsbTextSize = editIsbTextSize;
    this.editIsbTextSpacing = editIsbTextSpacing;
    this.editIvDefaultColor = editIvDefaultColor;
    this.editIvDoubleColor = editIvDoubleColor;
    this.editKBtnGroupTextAlign = editKBtnGroupTextAlign;
    this.editKBtnGroupTextOrientation = editKBtnGroupTextOrientation;
    this.editKBtnGroupTextStyle = editKBtnGroupTextStyle;
    this.editKBtnGroupTimeType = editKBtnGroupTimeType;
    this.editLlAutoFont = editLlAutoFont;
    this.editLlAutoLine = editLlAutoLine;
    this.editLlDateTimeValue = editLlDateTimeValue;
    this.editLlOrientationPathRadian = editLlOrientationPathRadian;
    this.editLlTextDayOffsetArea = editLlTextDayOffsetArea;
    this.editLlTextMinuteOffsetArea = editLlTextMinuteOffsetArea;
    this.editLvTextDayOffsetAdd = editLvTextDayOffsetAdd;
    this.editLvTextDayOffsetSub = editLvTextDayOffsetSub;
    this.editLvTextLineSpacingAdd = editLvTextLineSpacingAdd;
    this.editLvTextLineSpacingSub = editLvTextLineSpacingSub;
    this.editLvTextMinuteOffsetAdd = editLvTextMinuteOffsetAdd;
    this.editLvTextMinuteOffsetSub = editLvTextMinuteOffsetSub;
    this.editLvTextSizeAdd = editLvTextSizeAdd;
    this.editLvTextSizeSub = editLvTextSizeSub;
    this.editLvTextSpacingAdd = editLvTextSpacingAdd;
    this.editLvTextSpacingSub = editLvTextSpacingSub;
    this.editSwAutoFont = editSwAutoFont;
    this.editSwAutoLine = editSwAutoLine;
    this.editTvDateTimeFormat = editTvDateTimeFormat;
    this.editTvDateTimeSelect = editTvDateTimeSelect;
    this.editTvDoubleColorMapping = editTvDoubleColorMapping;
    this.editTvLineSpacing = editTvLineSpacing;
    this.editTvLineSpacingSize = editTvLineSpacingSize;
    this.editTvTextDayOffset = editTvTextDayOffset;
    this.editTvTextMinuteOffset = editTvTextMinuteOffset;
    this.editTvTextOrientationPathRadian = editTvTextOrientationPathRadian;
    this.editTvTextSize = editTvTextSize;
    this.editTvTextSizeTitle = editTvTextSizeTitle;
    this.editTvTextSpacingSize = editTvTextSpacingSize;
    this.editTvTextTypeface = editTvTextTypeface;
    this.editTvWordSpacing = editTvWordSpacing;
  }

  @NonNull
  public static EditFragmentAttributeDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root lends its layout parameters, and attachToRoot true also adds
    // the new tree to root; the default component is filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentAttributeDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.edit_fragment_attribute_date_time and returns the binding
    // for it, typed by the type argument.
    return ViewDataBinding.<EditFragmentAttributeDateTimeBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_date_time, root, attachToRoot, component);
  }

  @NonNull
  public static EditFragmentAttributeDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentAttributeDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root comes back detached and without container layout
    // parameters.
    return ViewDataBinding.<EditFragmentAttributeDateTimeBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_date_time, null, false, component);
  }

  public static EditFragmentAttributeDateTimeBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating one; the view is expected to be the
    // root of edit_fragment_attribute_date_time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFragmentAttributeDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding produced for that layout id is of this type.
    return (EditFragmentAttributeDateTimeBinding)bind(component, view, R.layout.edit_fragment_attribute_date_time);
  }
}
