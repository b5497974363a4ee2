/*
 * Holds typed references to the views of the edit_fragment_attribute_table layout, so callers
 * reach the table attribute editor's controls without findViewById. The static inflate and bind
 * methods are the entry points. Each one resolves a binding component, which is the default one
 * unless a component is passed. It then hands the layout id to the ViewDataBinding machinery,
 * which builds the concrete subclass and calls the protected constructor. That constructor stores
 * each view into a final field exactly once, so a binding stays tied to the view tree it was
 * created from.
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
 * Abstract, so only a concrete subclass is ever instantiated. This class fixes the set of view
 * fields and the constructor order that the subclass must supply.
 */
public abstract class EditFragmentAttributeTableBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorSeekBarFix editIsbLineSpacing;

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
   * Typed as DrawableTextView rather than ImageView, although its name uses the Iv prefix. Code
   * that casts it by name alone would fail.
   */
  @NonNull
  public final DrawableTextView editIvElementHelpTip;

  @NonNull
  public final ImageView editIvExcelFileArrow;

  @NonNull
  public final ImageView editIvScanToInput;

  @NonNull
  public final ImageView editIvSelectColArrow;

  /**
   * The KImageGroupNew fields group image buttons. The subclass's id table puts the table-operate
   * group first in the layout and the text style and align groups later, among the text settings.
   */
  @NonNull
  public final KImageGroupNew editKBtnGroupTableOperate;

  @NonNull
  public final KImageGroupNew editKBtnGroupTextAlign;

  @NonNull
  public final KImageGroupNew editKBtnGroupTextStyle;

  /**
   * The LinearLayout fields are row containers. Each row wraps one setting, for example the
   * column-width row holding its sub button, value text and add button.
   */
  @NonNull
  public final LinearLayout editLlColWidth;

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
  public final LinearLayout editLlLineWidth;

  @NonNull
  public final LinearLayout editLlRowHeight;

  @NonNull
  public final LinearLayout editLlSelectCol;

  @NonNull
  public final LinearLayout editLlShowFieldName;

  @NonNull
  public final LinearLayout editLlTextSize;

  /**
   * The LongClickImageView fields come in Add/Sub pairs. In layout order, each pair sits on either
   * side of the TextView that shows the value they step: col width sub, then editTvColWidth, then
   * col width add.
   */
  @NonNull
  public final LongClickImageView editLvColWidthAdd;

  @NonNull
  public final LongClickImageView editLvColWidthSub;

  @NonNull
  public final LongClickImageView editLvIncrementAdd;

  @NonNull
  public final LongClickImageView editLvIncrementCopiesAdd;

  @NonNull
  public final LongClickImageView editLvIncrementCopiesSub;

  @NonNull
  public final LongClickImageView editLvIncrementSub;

  @NonNull
  public final LongClickImageView editLvLineWidthAdd;

  @NonNull
  public final LongClickImageView editLvLineWidthSub;

  @NonNull
  public final LongClickImageView editLvRowHeightAdd;

  @NonNull
  public final LongClickImageView editLvRowHeightSub;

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
   * The only SwitchButton in the layout; it sits inside the editLlShowFieldName row.
   */
  @NonNull
  public final SwitchButton editSwShowColumnName;

  @NonNull
  public final TextView editTvColWidth;

  @NonNull
  public final TextView editTvCurrentContent;

  /**
   * DrawableTextView, not a plain TextView. Code that assigns it to a TextView variable still
   * works, but code that relies on the type of the other Tv fields should check the declared type.
   */
  @NonNull
  public final DrawableTextView editTvDataType;

  @NonNull
  public final DrawableTextView editTvDoubleColorMapping;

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
  public final TextView editTvLineWidth;

  @NonNull
  public final TextView editTvRowHeight;

  @NonNull
  public final DrawableTextView editTvSelectCol;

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

  /**
   * A plain View typed only as View, so callers can use only the base View API on it without a
   * cast.
   */
  @NonNull
  public final View editVDataTypeLine;

  /**
   * Parameters arrive in the same order as the field declarations. The subclass passes views cast
   * from its mapped array, so swapping two arguments of the same type compiles but wires the wrong
   * view. One example is two LongClickImageView arguments. _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  protected EditFragmentAttributeTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorSeekBarFix editIsbLineSpacing, IndicatorSeekBarFix editIsbTextSize,
      IndicatorSeekBarFix editIsbTextSpacing, ImageView editIvDataTypeArrow,
      ImageView editIvDefaultColor, ImageView editIvDoubleColor, ImageView editIvElementArrow,
      DrawableTextView editIvElementHelpTip, ImageView editIvExcelFileArrow,
      ImageView editIvScanToInput, ImageView editIvSelectColArrow,
      KImageGroupNew editKBtnGroupTableOperate, KImageGroupNew editKBtnGroupTextAlign,
      KImageGroupNew editKBtnGroupTextStyle, LinearLayout editLlColWidth,
      LinearLayout editLlDataSource, LinearLayout editLlDataType, LinearLayout editLlElementContent,
      LinearLayout editLlExcelFile, LinearLayout editLlIncrementArea,
      LinearLayout editLlIncrementCopiesArea, LinearLayout editLlLineWidth,
      LinearLayout editLlRowHeight, LinearLayout editLlSelectCol, LinearLayout editLlShowFieldName,
      LinearLayout editLlTextSize, LongClickImageView editLvColWidthAdd,
      LongClickImageView editLvColWidthSub, LongClickImageView editLvIncrementAdd,
      LongClickImageView editLvIncrementCopiesAdd, LongClickImageView editLvIncrementCopiesSub,
      LongClickImageView editLvIncrementSub, LongClickImageView editLvLineWidthAdd,
      LongClickImageView editLvLineWidthSub, LongClickImageView editLvRowHeightAdd,
      LongClickImageView editLvRowHeightSub, LongClickImageView editLvTextLineSpacingAdd,
      LongClickImageView editLvTextLineSpacingSub, LongClickImageView editLvTextSizeAdd,
      LongClickImageView editLvTextSizeSub, LongClickImageView editLvTextSpacingAdd,
      LongClickImageView editLvTextSpacingSub, SwitchButton editSwShowColumnName,
      TextView editTvColWidth, TextView editTvCurrentContent, DrawableTextView editTvDataType,
      DrawableTextView editTvDoubleColorMapping, DrawableTextView editTvElementContent,
      DrawableTextView editTvExcelFileName, TextView editTvIncrement,
      TextView editTvIncrementCopies, TextView editTvLineSpacing, TextView editTvLineSpacingSize,
      TextView editTvLineWidth, TextView editTvRowHeight, DrawableTextView editTvSelectCol,
      TextView editTvTextSize, TextView editTvTextSizeTitle, TextView editTvTextSpacingSize,
      TextView editTvTextTypeface, TextView editTvWordSpacing, View editVDataTypeLine) {
    // The base constructor has to run before any field is stored. Java requires it first, and it
    // records the component and root view that later lookups rely on.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain one-to-one stores with no null checks; each value is whatever the caller passed in
    // that position.
    this.editIsbLineSpacing = editIsbLineSpacing;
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
    this.editKBtnGroupTableOperate = editKBtnGroupTableOperate;
    this.editKBtnGroupTextAlign = editKBtnGroupTextAlign;
    this.editKBtnGroupTextStyle = editKBtnGroupTextStyle;
    this.editLlColWidth = editLlColWidth;
    this.editLlDataSource = editLlDataSource;
    this.editLlDataType = editLlDataType;
    this.editLlElementContent = editLlElementContent;
    this.editLlExcelFile = editLlExcelFile;
    this.editLlIncrementArea = editLlIncrementArea;
    this.editLlIncrementCopiesArea = editLlIncrementCopiesArea;
    this.editLlLineWidth = editLlLineWidth;
    this.editLlRowHeight = editLlRowHeight;
    this.editLlSelectCol = editLlSelectCol;
    this.editLlShowFieldName = editLlShowFieldName;
    this.editLlTextSize = editLlTextSize;
    this.editLvColWidthAdd = editLvColWidthAdd;
    this.editLvColWidthSub = editLvColWidthSub;
    this.editLvIncrementAdd = editLvIncrementAdd;
    this.editLvIncrementCopiesAdd = editLvIncrementCopiesAdd;
    this.editLvIncrementCopiesSub = editLvIncrementCopiesSub;
    this.editLvIncrementSub = editLvIncrementSub;
    this.editLvLineWidthAdd = editLvLineWidthAdd;
    this.editLvLineWidthSub = editLvLineWidthSub;
    this.editLvRowHeightAdd = editLvRowHeightAdd;
    this.editLvRowHeightSub = editLvRowHeightSub;
    this.editLvTextLineSpacingAdd = editLvTextLineSpacingAdd;
    this.editLvTextLineSpacingSub = editLvTextLineSpacingSub;
    this.editLvTextSizeAdd = editLvTextSizeAdd;
    this.editLvTextSizeSub = editLvTextSizeSub;
    this.editLvTextSpacingAdd = editLvTextSpacingAdd;
    this.editLvTextSpacingSub = editLvTextSpacingSub;
    this.editSwShowColumnName = editSwShowColumnName;
    this.editTvColWidth = editTvColWidth;
    this.editTvCurrentContent = editTvCurrentContent;
    this.editTvDataType = editTvDataType;
    this.editTvDoubleColorMapping = editTvDoubleColorMapping;
    this.editTvElementContent = editTvElementContent;
    this.editTvExcelFileName = editTvExcelFileName;
    this.editTvIncrement = editTvIncrement;
    this.editTvIncrementCopies = editTvIncrementCopies;
    this.editTvLineSpacing = editTvLineSpacing;
    this.editTvLineSpacingSize = editTvLineSpacingSize;
    this.editTvLineWidth = editTvLineWidth;
    this.editTvRowHeight = editTvRowHeight;
    this.editTvSelectCol = editTvSelectCol;
    this.editTvTextSize = editTvTextSize;
    this.editTvTextSizeTitle = editTvTextSizeTitle;
    this.editTvTextSpacingSize = editTvTextSpacingSize;
    this.editTvTextTypeface = editTvTextTypeface;
    this.editTvWordSpacing = editTvWordSpacing;
    this.editVDataTypeLine = editVDataTypeLine;
  }

  /**
   * Uses the process-wide default component, so any component set with
   * DataBindingUtil.setDefaultComponent applies to bindings created here.
   */
  @NonNull
  public static EditFragmentAttributeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that all root-aware inflation goes through a
    // single inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. When attachToRoot is true the inflated tree is added to root.
   * When it is false, root is used only to build layout params, and the caller must add
   * binding.getRoot() itself.
   */
  @NonNull
  @Deprecated
  public static EditFragmentAttributeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class inflateInternal creates. Passing another layout
    // here would make the generic return type a false promise and fail at the cast site.
    return ViewDataBinding.<EditFragmentAttributeTableBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_table, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all. The root's layout params are not computed from any container,
   * and the caller is responsible for adding the root view somewhere.
   */
  @NonNull
  public static EditFragmentAttributeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentAttributeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<EditFragmentAttributeTableBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_table, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated. It must come from edit_fragment_attribute_table,
   * because the lookup below is keyed by that layout id.
   */
  public static EditFragmentAttributeTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFragmentAttributeTableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding. The cast holds because the layout id makes
    // the runtime create this class's concrete subclass.
    return (EditFragmentAttributeTableBinding)bind(component, view, R.layout.edit_fragment_attribute_table);
  }
}
