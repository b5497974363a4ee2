/*
 * Binds the views of the bar-code attribute editing layout,
 * R.layout.edit_fragment_attribute_bar_code, to typed public fields so callers can read them
 * without calling findViewById. The static inflate overloads create a fresh view tree from that
 * layout, and the bind overloads attach to a tree that already exists. Every path ends in a
 * subclass constructor, which passes each mapped view into the protected constructor here. That
 * constructor stores each view in a final field. The fields are set once and never reassigned, so
 * the references stay fixed for the life of the binding.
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
import com.allavio.base.ui.widget.KButtonGroupNew;
import com.allavio.base.ui.widget.KImageGroupNew;
import com.allavio.base.ui.widget.LongClickImageView;

import hprt.com.evteren.R;

/**
 * Declared abstract so it can hold the view fields and factory methods while a concrete subclass
 * does the slot mapping and the rebind bookkeeping. Callers keep this type and reach views through
 * its fields.
 */
public abstract class EditFragmentAttributeBarCodeBinding extends ViewDataBinding {
  @NonNull
  public final View autoWidthLine;

  @NonNull
  public final IndicatorSeekBarFix editIsbTextSize;

  @NonNull
  public final ImageView editIvAiShow;

  @NonNull
  public final ImageView editIvDataTypeArrow;

  @NonNull
  public final ImageView editIvDefaultColor;

  @NonNull
  public final ImageView editIvDoubleColor;

  @NonNull
  public final ImageView editIvElementArrow;

  @NonNull
  public final DrawableTextView editIvElementHelpTip;

  @NonNull
  public final ImageView editIvExcelFileArrow;

  @NonNull
  public final ImageView editIvScanToInput;

  @NonNull
  public final ImageView editIvSelectColArrow;

  @NonNull
  public final KButtonGroupNew editKBtnGroupAiType;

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
   * The LongClickImageView fields come in add/sub pairs around the matching TextView, for
   * increment, increment copies, multiple and text size.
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
  public final DrawableTextView editTvSelectCol;

  @NonNull
  public final TextView editTvTextSize;

  @NonNull
  public final TextView editTvTextSizeTitle;

  @NonNull
  public final View editVDataTypeLine;

  @NonNull
  public final LinearLayout llAiShow;

  @NonNull
  public final TextView tvMultiple;

  /**
   * Parameters are positional and take one view per field in this exact order. A subclass fills
   * them by casting entries of its bindings array. Adding, removing or reordering a parameter
   * means changing the subclass cast list in step, or a view lands in the wrong field or fails its
   * cast.
   */
  protected EditFragmentAttributeBarCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View autoWidthLine, IndicatorSeekBarFix editIsbTextSize,
      ImageView editIvAiShow, ImageView editIvDataTypeArrow, ImageView editIvDefaultColor,
      ImageView editIvDoubleColor, ImageView editIvElementArrow, DrawableTextView editIvElementHelpTip,
      ImageView editIvExcelFileArrow, ImageView editIvScanToInput, ImageView editIvSelectColArrow,
      KButtonGroupNew editKBtnGroupAiType, KImageGroupNew editKBtnGroupTextAlign,
      KImageGroupNew editKBtnGroupTextPosition, LinearLayout editLlAutoWidth,
      LinearLayout editLlDataSource, LinearLayout editLlDataType,
      LinearLayout editLlElementContent, LinearLayout editLlExcelFile,
      LinearLayout editLlIncrementArea, LinearLayout editLlIncrementCopiesArea,
      LinearLayout editLlMultiple, LinearLayout editLlSelectCol,
      LinearLayout editLlShowFieldName, LinearLayout editLlTextSize,
      LongClickImageView editLvIncrementAdd, LongClickImageView editLvIncrementCopiesAdd,
      LongClickImageView editLvIncrementCopiesSub, LongClickImageView editLvIncrementSub,
      LongClickImageView editLvMultipleAdd, LongClickImageView editLvMultipleSub,
      LongClickImageView editLvTextSizeAdd, LongClickImageView editLvTextSizeSub,
      SwitchButton editSbAutoWidth, SwitchButton editSwShowColumnName, TextView editTvCodeMode,
      TextView editTvCurrentContent, DrawableTextView editTvDataType,
      TextView editTvDoubleColorMapping, DrawableTextView editTvElementContent,
      DrawableTextView editTvExcelFileName, TextView editTvIncrement,
      TextView editTvIncrementCopies, DrawableTextView editTvSelectCol, TextView editTvTextSize,
      TextView editTvTextSizeTitle, View editVDataTypeLine, LinearLayout llAiShow,
      TextView tvMultiple) {
    // The third argument is the number of observable local fields the binding tracks. The concrete
    // subclass passes 0 because the layout has no variables to observe.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain one-to-one assignments. Nothing here checks for null, so each field holds whatever the
    // subclass passed.
    this.autoWidthLine = autoWidthLine;
    this.editIsbTextSize = editIsbTextSize;
    this.editIvAiShow = editIvAiShow;
    this.editIvDataTypeArrow = editIvDataTypeArrow;
    this.editIvDefaultColor = editIvDefaultColor;
    this.editIvDoubleColor = editIvDoubleColor;
    this.editIvElementArrow = editIvElementArrow;
    this.editIvElementHelpTip = editIvElementHelpTip;
    this.editIvExcelFileArrow = editIvExcelFileArrow;
    this.editIvScanToInput = editIvScanToInput;
    this.editIvSelectColArrow = editIvSelectColArrow;
    this.editKBtnGroupAiType = editKBtnGroupAiType;
    this.editKBtnGroupTextAlign = editKBtnGroupTextAlign;
    this.editKBtnGroupTextPosition = editKBtnGroupTextPosition;
    this.editLlAutoWidth = editLlAutoWidth;
    this.editLlDataSource = editLlDataSource;
    this.editLlDataType = editLlDataType;
    this.editLlElementContent = editLlElementContent;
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
    this.editTvExcelFileName = editTvExcelFileName;
    this.editTvIncrement = editTvIncrement;
    this.editTvIncrementCopies = editTvIncrementCopies;
    this.editTvSelectCol = editTvSelectCol;
    this.editTvTextSize = editTvTextSize;
    this.editTvTextSizeTitle = editTvTextSizeTitle;
    this.editVDataTypeLine = editVDataTypeLine;
    this.llAiShow = llAiShow;
    this.tvMultiple = tvMultiple;
  }

  /**
   * Main inflate entry point. It forwards to the four-argument overload with
   * DataBindingUtil.getDefaultComponent(), so callers need not supply a binding component.
   */
  @NonNull
  public static EditFragmentAttributeBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated tree. When attachToRoot is true, the tree
    // is also added to root, as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentAttributeBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout's resource id. That call
    // inflates the XML and returns the binding the data binding library creates for it, typed to
    // this class.
    return ViewDataBinding.<EditFragmentAttributeBarCodeBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_bar_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no layout parameters
   * from a container. The caller must add it to a parent.
   */
  @NonNull
  public static EditFragmentAttributeBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and reaches the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentAttributeBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, the same detached inflation as the one-argument
    // overload but with an explicit component.
    return ViewDataBinding.<EditFragmentAttributeBarCodeBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_bar_code, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default binding component.
   */
  public static EditFragmentAttributeBarCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFragmentAttributeBarCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library match the given view to this layout's binding class. The
    // result comes back as a plain ViewDataBinding and is cast to this type.
    return (EditFragmentAttributeBarCodeBinding)bind(component, view, R.layout.edit_fragment_attribute_bar_code);
  }
}
