/*
 * Holds typed references to the views with ids in the text attribute editing layout, together with
 * static factories that produce a binding for that layout. The inflate overloads build the view
 * tree through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that is already
 * inflated. Each path ends in an instance whose public fields point at that layout's views. A
 * concrete subclass supplies those views to the protected constructor, which stores each one
 * exactly once. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * so any default component set through DataBindingUtil applies to them as well.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.lib.mvvm.widget.DrawableTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.allavio.base.ui.widget.IndicatorSeekBarFix;
import com.allavio.base.ui.widget.KImageGroupNew;
import com.allavio.base.ui.widget.LongClickImageView;

import hprt.com.evteren.R;

/**
 * Abstract, so every instance belongs to a subclass that locates the views and runs the binding
 * cycle. Callers rely only on this type's public view fields and static factories, and a subclass
 * can change without touching fragment code.
 */
public abstract class EditFragmentAttributeTextBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorSeekBarFix editIsbLineSpacing;

  @NonNull
  public final IndicatorSeekBarFix editIsbRadian;

  @NonNull
  public final IndicatorSeekBarFix editIsbTextSize;

  @NonNull
  public final IndicatorSeekBarFix editIsbTextSpacing;

  @NonNull
  public final ImageView editIvDataTypeArrow;

  @NonNull
  public final ImageView editIvDefaultColor;

  @NonNull
  public final ImageView editIvDoubleColor;

  @NonNull
  public final ImageView editIvElementArrow;

  /**
   * Although the name groups it with the ImageView fields, this one is typed DrawableTextView, so
   * it takes TextView calls and not ImageView-only ones.
   */
  @NonNull
  public final DrawableTextView editIvElementHelpTip;

  @NonNull
  public final ImageView editIvExcelFileArrow;

  @NonNull
  public final ImageView editIvScanToInput;

  @NonNull
  public final ImageView editIvSelectColArrow;

  @NonNull
  public final KImageGroupNew editKBtnGroupTextAlign;

  @NonNull
  public final KImageGroupNew editKBtnGroupTextOrientation;

  @NonNull
  public final KImageGroupNew editKBtnGroupTextStyle;

  @NonNull
  public final LinearLayout editLlAutoFont;

  @NonNull
  public final LinearLayout editLlAutoLine;

  @NonNull
  public final LinearLayout editLlDataSource;

  @NonNull
  public final LinearLayout editLlDataType;

  @NonNull
  public final LinearLayout editLlElementContent;

  @NonNull
  public final LinearLayout editLlExcelFile;

  @NonNull
  public final LinearLayout editLlIncrementArea;

  @NonNull
  public final LinearLayout editLlIncrementCopiesArea;

  @NonNull
  public final LinearLayout editLlOrientationPathRadian;

  @NonNull
  public final LinearLayout editLlSelectCol;

  @NonNull
  public final LinearLayout editLlShowFieldName;

  @NonNull
  public final LinearLayout editLlTextPrefix;

  @NonNull
  public final LinearLayout editLlTextSize;

  @NonNull
  public final LinearLayout editLlTextSuffix;

  @NonNull
  public final LinearLayout editLlWordWrap;

  /**
   * The ten LongClickImageView fields share one type, so only their names tell the add and sub
   * controls apart.
   */
  @NonNull
  public final LongClickImageView editLvIncrementAdd;

  @NonNull
  public final LongClickImageView editLvIncrementCopiesAdd;

  @NonNull
  public final LongClickImageView editLvIncrementCopiesSub;

  @NonNull
  public final LongClickImageView editLvIncrementSub;

  @NonNull
  public final LongClickImageView editLvTextLineSpacingAdd;

  @NonNull
  public final LongClickImageView editLvTextLineSpacingSub;

  @NonNull
  public final LongClickImageView editLvTextSizeAdd;

  @NonNull
  public final LongClickImageView editLvTextSizeSub;

  @NonNull
  public final LongClickImageView editLvTextSpacingAdd;

  @NonNull
  public final LongClickImageView editLvTextSpacingSub;

  /**
   * The four switch fields also share one type and are told apart only by name.
   */
  @NonNull
  public final SwitchButton editSwAutoFont;

  @NonNull
  public final SwitchButton editSwAutoLine;

  @NonNull
  public final SwitchButton editSwShowColumnName;

  @NonNull
  public final SwitchButton editSwWordWrap;

  @NonNull
  public final TextView editTvCurrentContent;

  @NonNull
  public final TextView editTvCurrentContentLeft;

  @NonNull
  public final TextView editTvCurrentContentRight;

  @NonNull
  public final DrawableTextView editTvDataType;

  @NonNull
  public final TextView editTvDoubleColorMapping;

  @NonNull
  public final DrawableTextView editTvElementContent;

  @NonNull
  public final DrawableTextView editTvExcelFileName;

  @NonNull
  public final TextView editTvIncrement;

  @NonNull
  public final TextView editTvIncrementCopies;

  @NonNull
  public final TextView editTvLineSpacing;

  @NonNull
  public final TextView editTvLineSpacingSize;

  @NonNull
  public final DrawableTextView editTvSelectCol;

  @NonNull
  public final TextView editTvTextOrientationPathRadian;

  @NonNull
  public final TextView editTvTextSize;

  @NonNull
  public final TextView editTvTextSizeTitle;

  @NonNull
  public final TextView editTvTextSpacingSize;

  @NonNull
  public final TextView editTvTextTypeface;

  @NonNull
  public final TextView editTvWordSpacing;

  @NonNull
  public final View editVDataTypeLine;

  @NonNull
  public final TextView tvOutTextSize;

  /**
   * The order of the view parameters must match the subclass's argument list exactly. Many
   * parameters share a type (15 LinearLayout, 10 LongClickImageView, 4 IndicatorSeekBarFix), so
   * swapping two arguments still compiles but puts the wrong view in a field. _localFieldCount is
   * the number of observable fields the binding tracks and is passed on unchanged.
   */
  protected EditFragmentAttributeTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndicatorSeekBarFix editIsbLineSpacing,
      IndicatorSeekBarFix editIsbRadian, IndicatorSeekBarFix editIsbTextSize,
      IndicatorSeekBarFix editIsbTextSpacing, ImageView editIvDataTypeArrow,
      ImageView editIvDefaultColor, ImageView editIvDoubleColor, ImageView editIvElementArrow,
      DrawableTextView editIvElementHelpTip, ImageView editIvExcelFileArrow,
      ImageView editIvScanToInput, ImageView editIvSelectColArrow,
      KImageGroupNew editKBtnGroupTextAlign, KImageGroupNew editKBtnGroupTextOrientation,
      KImageGroupNew editKBtnGroupTextStyle, LinearLayout editLlAutoFont,
      LinearLayout editLlAutoLine, LinearLayout editLlDataSource, LinearLayout editLlDataType,
      LinearLayout editLlElementContent, LinearLayout editLlExcelFile,
      LinearLayout editLlIncrementArea, LinearLayout editLlIncrementCopiesArea,
      LinearLayout editLlOrientationPathRadian, LinearLayout editLlSelectCol,
      LinearLayout editLlShowFieldName, LinearLayout editLlTextPrefix, LinearLayout editLlTextSize,
      LinearLayout editLlTextSuffix, LinearLayout editLlWordWrap,
      LongClickImageView editLvIncrementAdd, LongClickImageView editLvIncrementCopiesAdd,
      LongClickImageView editLvIncrementCopiesSub, LongClickImageView editLvIncrementSub,
      LongClickImageView editLvTextLineSpacingAdd, LongClickImageView editLvTextLineSpacingSub,
      LongClickImageView editLvTextSizeAdd, LongClickImageView editLvTextSizeSub,
      LongClickImageView editLvTextSpacingAdd, LongClickImageView editLvTextSpacingSub,
      SwitchButton editSwAutoFont, SwitchButton editSwAutoLine, SwitchButton editSwShowColumnName,
      SwitchButton editSwWordWrap, TextView editTvCurrentContent, TextView editTvCurrentContentLeft,
      TextView editTvCurrentContentRight, DrawableTextView editTvDataType,
      TextView editTvDoubleColorMapping, DrawableTextView editTvElementContent,
      DrawableTextView editTvExcelFileName, TextView editTvIncrement,
      TextView editTvIncrementCopies, TextView editTvLineSpacing, TextView editTvLineSpacingSize,
      DrawableTextView editTvSelectCol, TextView editTvTextOrientationPathRadian,
      TextView editTvTextSize, TextView editTvTextSizeTitle, TextView editTvTextSpacingSize,
      TextView editTvTextTypeface, TextView editTvWordSpacing, View editVDataTypeLine,
      TextView tvOutTextSize) {
    // Java requires the superclass call to come first. The superclass records the root and
    // component and sizes its per-field listener storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored exactly as given, with no checks. The @NonNull promise on the fields
    // holds only if the caller supplies a view for every parameter.
    this.editIsbLineSpacing = editIsbLineSpacing;
    this.editIsbRadian = editIsbRadian;
    this.editIsbTextSize = editIsbTextSize;
    this.editIsbTextSpacing = editIsbTextSpacing;
    this.editIvDataTypeArrow = editIvDataTypeArrow;
    this.editIvDefaultColor = editIvDefaultColor;
    this.editIvDoubleColor = editIvDoubleColor;
    this.editIvElementArrow = editIvElementArrow;
    this.editIvElementHelpTip = editIvElementHelpTip;
    this.editIvExcelFileArrow = editIvExcelFileArrow;
    this.editIvScanToInput = editIvScanToInput;
    this.editIvSelectColArrow = editIvSelectColArrow;
    this.editKBtnGroupTextAlign = editKBtnGroupTextAlign;
    this.editKBtnGroupTextOrientation = editKBtnGroupTextOrientation;
    this.editKBtnGroupTextStyle = editKBtnGroupTextStyle;
    this.editLlAutoFont = editLlAutoFont;
    this.editLlAutoLine = editLlAutoLine;
    this.editLlDataSource = editLlDataSource;
    this.editLlDataType = editLlDataType;
    this.editLlElementContent = editLlElementContent;
    this.editLlExcelFile = editLlExcelFile;
    this.editLlIncrementArea = editLlIncrementArea;
    this.editLlIncrementCopiesArea = editLlIncrementCopiesArea;
    this.editLlOrientationPathRadian = editLlOrientationPathRadian;
    this.editLlSelectCol = editLlSelectCol;
    this.editLlShowFieldName = editLlShowFieldName;
    this.editLlTextPrefix = editLlTextPrefix;
    this.editLlTextSize = editLlTextSize;
    this.editLlTextSuffix = editLlTextSuffix;
    this.editLlWordWrap = editLlWordWrap;
    this.editLvIncrementAdd = editLvIncrementAdd;
    this.editLvIncrementCopiesAdd = editLvIncrementCopiesAdd;
    this.editLvIncrementCopiesSub = editLvIncrementCopiesSub;
    this.editLvIncrementSub = editLvIncrementSub;
    this.editLvTextLineSpacingAdd = editLvTextLineSpacingAdd;
    this.editLvTextLineSpacingSub = editLvTextLineSpacingSub;
    this.editLvTextSizeAdd = editLvTextSizeAdd;
    this.editLvTextSizeSub = editLvTextSizeSub;
    this.editLvTextSpacingAdd = editLvTextSpacingAdd;
    this.editLvTextSpacingSub = editLvTextSpacingSub;
    this.editSwAutoFont = editSwAutoFont;
    this.editSwAutoLine = editSwAutoLine;
    this.editSwShowColumnName = editSwShowColumnName;
    this.editSwWordWrap = editSwWordWrap;
    this.editTvCurrentContent = editTvCurrentContent;
    this.editTvCurrentContentLeft = editTvCurrentContentLeft;
    this.editTvCurrentContentRight = editTvCurrentContentRight;
    this.editTvDataType = editTvDataType;
    this.editTvDoubleColorMapping = editTvDoubleColorMapping;
    this.editTvElementContent = editTvElementContent;
    this.editTvExcelFileName = editTvExcelFileName;
    this.editTvIncrement = editTvIncrement;
    this.editTvIncrementCopies = editTvIncrementCopies;
    this.editTvLineSpacing = editTvLineSpacing;
    this.editTvLineSpacingSize = editTvLineSpacingSize;
    this.editTvSelectCol = editTvSelectCol;
    this.editTvTextOrientationPathRadian = editTvTextOrientationPathRadian;
    this.editTvTextSize = editTvTextSize;
    this.editTvTextSizeTitle = editTvTextSizeTitle;
    this.editTvTextSpacingSize = editTvTextSpacingSize;
    this.editTvTextTypeface = editTvTextTypeface;
    this.editTvWordSpacing = editTvWordSpacing;
    this.editVDataTypeLine = editVDataTypeLine;
    this.tvOutTextSize = tvOutTextSize;
  }

  /**
   * Inflates the layout for the given parent with the default component. When attachToRoot is
   * false the parent only supplies layout params; when it is true the inflated view is also added
   * to the parent.
   */
  @NonNull
  public static EditFragmentAttributeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EditFragmentAttributeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.edit_fragment_attribute_text through DataBindingUtil,
    // which maps that layout id to its binding class. The type argument lets the result come back
    // as this type without a cast.
    return ViewDataBinding.<EditFragmentAttributeTextBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_text, root, attachToRoot, component);
  }

  /**
   * No parent is used here, so layout params that depend on a parent are not resolved, and the
   * caller must add the returned root view to a container itself.
   */
  @NonNull
  public static EditFragmentAttributeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EditFragmentAttributeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false keep the inflated tree detached, matching the
    // single-argument overload that delegates here.
    return ViewDataBinding.<EditFragmentAttributeTextBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_text, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component. Pass the
   * layout's root view, because the lookup is keyed by this layout's id.
   */
  public static EditFragmentAttributeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EditFragmentAttributeTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind is declared to return ViewDataBinding, so a cast is needed. The cast
    // holds because the layout id passed in selects this binding type.
    return (EditFragmentAttributeTextBinding)bind(component, view, R.layout.edit_fragment_attribute_text);
  }
}
