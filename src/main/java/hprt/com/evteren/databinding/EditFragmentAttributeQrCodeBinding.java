/*
 * Exposes each widget of the edit_fragment_attribute_qr_code layout as a public final field, so
 * callers reach views directly without findViewById lookups. The static inflate and bind methods
 * create an instance for that one layout, either by inflating it or by wrapping a view already
 * inflated from it. Both go through ViewDataBinding, which returns an instance of a concrete
 * subclass such as EditFragmentAttributeQrCodeBindingImpl and fills the fields through the
 * protected constructor. The fields are assigned once there and never change, so a holder of the
 * binding can keep using them for the life of the view tree.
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

public abstract class EditFragmentAttributeQrCodeBinding extends ViewDataBinding {
  /**
   * Each field holds the view that the subclass picked out of the inflated tree by its id. The
   * declared type here must match the widget class in the layout, or the subclass cast fails while
   * the binding is being built.
   */
  @NonNull
  public final View autoWidthLine;

  @NonNull
  public final IndicatorSeekBarFix editIsbTextSize;

  @NonNull
  public final ImageView editIvDataTypeArrow;

  @NonNull
  public final ImageView editIvDefaultColor;

  @NonNull
  public final ImageView editIvDoubleColor;

  @NonNull
  public final ImageView editIvElementArrow;

  /**
   * Despite the Iv prefix, this is a DrawableTextView, so TextView and drawable APIs apply to it,
   * not ImageView ones.
   */
  @NonNull
  public final DrawableTextView editIvElementHelpTip;

  @NonNull
  public final ImageView editIvErrorCorrectLevelArrow;

  @NonNull
  public final ImageView editIvExcelFileArrow;

  @NonNull
  public final ImageView editIvScanToInput;

  @NonNull
  public final ImageView editIvSelectColArrow;

  @NonNull
  public final KImageGroupNew editKBtnGroupTextAlign;

  @NonNull
  public final KImageGroupNew editKBtnGroupTextPosition;

  @NonNull
  public final LinearLayout editLlAutoWidth;

  @NonNull
  public final LinearLayout editLlDataSource;

  @NonNull
  public final LinearLayout editLlDataType;

  @NonNull
  public final LinearLayout editLlElementContent;

  @NonNull
  public final LinearLayout editLlErrorCorrectLevel;

  @NonNull
  public final LinearLayout editLlExcelFile;

  @NonNull
  public final LinearLayout editLlIncrementArea;

  @NonNull
  public final LinearLayout editLlIncrementCopiesArea;

  @NonNull
  public final LinearLayout editLlMultiple;

  @NonNull
  public final LinearLayout editLlSelectCol;

  @NonNull
  public final LinearLayout editLlShowFieldName;

  @NonNull
  public final LinearLayout editLlTextSize;

  /**
   * The LongClickImageView fields come in add/sub pairs for increment, increment copies, multiple
   * and text size, and each button is a separate field. Listeners must be set on both buttons of a
   * pair.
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
  public final LongClickImageView editLvMultipleAdd;

  @NonNull
  public final LongClickImageView editLvMultipleSub;

  @NonNull
  public final LongClickImageView editLvTextSizeAdd;

  @NonNull
  public final LongClickImageView editLvTextSizeSub;

  @NonNull
  public final SwitchButton editSbAutoWidth;

  @NonNull
  public final SwitchButton editSwShowColumnName;

  @NonNull
  public final TextView editTvCodeMode;

  @NonNull
  public final TextView editTvCurrentContent;

  @NonNull
  public final DrawableTextView editTvDataType;

  @NonNull
  public final DrawableTextView editTvDoubleColorMapping;

  @NonNull
  public final DrawableTextView editTvElementContent;

  @NonNull
  public final TextView editTvErrorCorrectLevel;

  @NonNull
  public final DrawableTextView editTvExcelFileName;

  @NonNull
  public final TextView editTvIncrement;

  @NonNull
  public final TextView editTvIncrementCopies;

  @NonNull
  public final DrawableTextView editTvSelectCol;

  @NonNull
  public final TextView editTvTextSize;

  @NonNull
  public final TextView editTvTextSizeTitle;

  /**
   * Fields typed only as View, like autoWidthLine and editVDataTypeLine, offer just base View
   * methods such as setVisibility unless they are cast.
   */
  @NonNull
  public final View editVCodeModeLine;

  @NonNull
  public final View editVDataTypeLine;

  @NonNull
  public final TextView tvMultiple;

  /**
   * _localFieldCount goes to the parent, which uses it to size its table of observed fields; the
   * subclass here passes 0. The view arguments are positional and many share a type, so swapping
   * two of them still compiles but binds the wrong widget to a field.
   */
  protected EditFragmentAttributeQrCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View autoWidthLine, IndicatorSeekBarFix editIsbTextSize,
      ImageView editIvDataTypeArrow, ImageView editIvDefaultColor, ImageView editIvDoubleColor,
      ImageView editIvElementArrow, DrawableTextView editIvElementHelpTip,
      ImageView editIvErrorCorrectLevelArrow, ImageView editIvExcelFileArrow,
      ImageView editIvScanToInput, ImageView editIvSelectColArrow,
      KImageGroupNew editKBtnGroupTextAlign, KImageGroupNew editKBtnGroupTextPosition,
      LinearLayout editLlAutoWidth, LinearLayout editLlDataSource, LinearLayout editLlDataType,
      LinearLayout editLlElementContent, LinearLayout editLlErrorCorrectLevel,
      LinearLayout editLlExcelFile, LinearLayout editLlIncrementArea,
      LinearLayout editLlIncrementCopiesArea, LinearLayout editLlMultiple,
      LinearLayout editLlSelectCol, LinearLayout editLlShowFieldName, LinearLayout editLlTextSize,
      LongClickImageView editLvIncrementAdd, LongClickImageView editLvIncrementCopiesAdd,
      LongClickImageView editLvIncrementCopiesSub, LongClickImageView editLvIncrementSub,
      LongClickImageView editLvMultipleAdd, LongClickImageView editLvMultipleSub,
      LongClickImageView editLvTextSizeAdd, LongClickImageView editLvTextSizeSub,
      SwitchButton editSbAutoWidth, SwitchButton editSwShowColumnName, TextView editTvCodeMode,
      TextView editTvCurrentContent, DrawableTextView editTvDataType,
      DrawableTextView editTvDoubleColorMapping, DrawableTextView editTvElementContent,
      TextView editTvErrorCorrectLevel, DrawableTextView editTvExcelFileName,
      TextView editTvIncrement, TextView editTvIncrementCopies, DrawableTextView editTvSelectCol,
      TextView editTvTextSize, TextView editTvTextSizeTitle, View editVCodeModeLine,
      View editVDataTypeLine, TextView tvMultiple) {
    // The parent records the component and root before any field is set. The fields are final, so
    // these are their only assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoWidthLine = autoWidthLine;
    this.editIsbTextSize = editIsbTextSize;
    this.editIvDataTypeArrow = editIvDataTypeArrow;
    this.editIvDefaultColor = editIvDefaultColor;
    this.editIvDoubleColor = editIvDoubleColor;
    this.editIvElementArrow = editIvElementArrow;
    this.editIvElementHelpTip = editIvElementHelpTip;
    this.editIvErrorCorrectLevelArrow = editIvErrorCorrectLevelArrow;
    this.editIvExcelFileArrow = editIvExcelFileArrow;
    this.editIvScanToInput = editIvScanToInput;
    this.editIvSelectColArrow = editIvSelectColArrow;
    this.editKBtnGroupTextAlign = editKBtnGroupTextAlign;
    this.editKBtnGroupTextPosition = editKBtnGroupTextPosition;
    this.editLlAutoWidth = editLlAutoWidth;
    this.editLlDataSource = editLlDataSource;
    this.editLlDataType = editLlDataType;
    this.editLlElementContent = editLlElementContent;
    this.editLlErrorCorrectLevel = editLlErrorCorrectLevel;
    this.editLlExcelFile = editLlExcelFile;
    this.editLlIncrementArea = editLlIncrementArea;
    this.editLlIncrementCopiesArea = editLlIncrementCopiesArea;
    this.editLlMultiple = editLlMultiple;
    this.editLlSelectCol = editLlSelectCol;
    this.editLlShowFieldName = editLlShowFieldName;
    this.editLlTextSize = editLlTextSize;
    this.editLvIncrementAdd = editLvIncrementAdd;
    this.editLvIncrementCopiesAdd = editLvIncrementCopiesAdd;
    this.editLvIncrementCopiesSub = editLvIncrementCopiesSub;
    this.editLvIncrementSub = editLvIncrementSub;
    this.editLvMultipleAdd = editLvMultipleAdd;
    this.editLvMultipleSub = editLvMultipleSub;
    this.editLvTextSizeAdd = editLvTextSizeAdd;
    this.editLvTextSizeSub = editLvTextSizeSub;
    this.editSbAutoWidth = editSbAutoWidth;
    this.editSwShowColumnName = editSwShowColumnName;
    this.editTvCodeMode = editTvCodeMode;
    this.editTvCurrentContent = editTvCurrentContent;
    this.editTvDataType = editTvDataType;
    this.editTvDoubleColorMapping = editTvDoubleColorMapping;
    this.editTvElementContent = editTvElementContent;
    this.editTvErrorCorrectLevel = editTvErrorCorrectLevel;
    this.editTvExcelFileName = editTvExcelFileName;
    this.editTvIncrement = editTvIncrement;
    this.editTvIncrementCopies = editTvIncrementCopies;
    this.editTvSelectCol = editTvSelectCol;
    this.editTvTextSize = editTvTextSize;
    this.editTvTextSizeTitle = editTvTextSizeTitle;
    this.editVCodeModeLine = editVCodeModeLine;
    this.editVDataTypeLine = editVDataTypeLine;
    this.tvMultiple = tvMultiple;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static EditFragmentAttributeQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static EditFragmentAttributeQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so every overload here produces the same view tree and differs
    // only in parent, attachment and component.
    return ViewDataBinding.<EditFragmentAttributeQrCodeBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_qr_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static EditFragmentAttributeQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static EditFragmentAttributeQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for the parent, matching the no-parent overload above.
    return ViewDataBinding.<EditFragmentAttributeQrCodeBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_qr_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree. The view
   * passed must be that layout's root.
   */
  public static EditFragmentAttributeQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static EditFragmentAttributeQrCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding being built for edit_fragment_attribute_qr_code, which the
    // layout id argument selects.
    return (EditFragmentAttributeQrCodeBinding)bind(component, view, R.layout.edit_fragment_attribute_qr_code);
  }
}
