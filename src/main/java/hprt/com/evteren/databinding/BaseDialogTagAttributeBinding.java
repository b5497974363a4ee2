/*
 * Declares the abstract data-binding class for the tag attribute dialog layout, exposing its views
 * as public final fields. These include EditTexts, TextViews, LinearLayouts, four
 * LongClickImageViews, a KImageGroupNew, an ImageView and a QMUILinearLayout. Instances come only
 * from the static methods, which go through ViewDataBinding's inflateInternal or bind for
 * R.layout.base_dialog_tag_attribute. The views reach the fields through the protected
 * constructor. Each non-deprecated overload fills in DataBindingUtil.getDefaultComponent() and
 * delegates to its deprecated twin that takes the component explicitly.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.ui.widget.KImageGroupNew;
import com.allavio.base.ui.widget.LongClickImageView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import hprt.com.evteren.R;

public abstract class BaseDialogTagAttributeBinding extends ViewDataBinding {
  /**
   * The field shares its type's simple name, and Java tells them apart by context. In expressions
   * in this class the bare name means this field, while in declarations such as the constructor
   * parameter it names the type.
   */
  @NonNull
  public final QMUILinearLayout QMUILinearLayout;

  @NonNull
  public final View columnView;

  @NonNull
  public final EditText editEtLabelSetLabelHeight;

  @NonNull
  public final EditText editEtLabelSetLabelName;

  @NonNull
  public final EditText editEtLabelSetLabelWidth;

  @NonNull
  public final LinearLayout editLlLabelUnit;

  @NonNull
  public final TextView editTvLabelSetHeightUnit;

  @NonNull
  public final TextView editTvLabelSetNew;

  @NonNull
  public final TextView editTvLabelSetUnitInch;

  @NonNull
  public final TextView editTvLabelSetUnitMm;

  @NonNull
  public final TextView editTvLabelSetWidthUnit;

  @NonNull
  public final TextView editTvLineSpacing;

  @NonNull
  public final TextView editTvWordSpacing;

  @NonNull
  public final EditText etColumnCount;

  @NonNull
  public final EditText etColumnPadding;

  @NonNull
  public final ImageView ivCreatePreview;

  @NonNull
  public final KImageGroupNew kbLabelShape;

  @NonNull
  public final LongClickImageView lcColumnCountAdd;

  @NonNull
  public final LongClickImageView lcColumnCountSub;

  @NonNull
  public final LongClickImageView lcColumnPaddingAdd;

  @NonNull
  public final LongClickImageView lcColumnPaddingSub;

  @NonNull
  public final LinearLayout linearLayout22;

  @NonNull
  public final LinearLayout linearLayout24;

  @NonNull
  public final LinearLayout llColumnPadding;

  @NonNull
  public final LinearLayout llCreateLabel;

  @NonNull
  public final LinearLayout llLabelScan;

  @NonNull
  public final TextView tvCancelCreate;

  @NonNull
  public final TextView tvLimitedTimeOffer;

  /**
   * The views are passed in by whatever concrete subclass does the lookup, and each is stored
   * exactly as given. _localFieldCount goes unchanged to ViewDataBinding, which uses it to size
   * its tracking of observed fields.
   */
  protected BaseDialogTagAttributeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUILinearLayout QMUILinearLayout, View columnView,
      EditText editEtLabelSetLabelHeight, EditText editEtLabelSetLabelName,
      EditText editEtLabelSetLabelWidth, LinearLayout editLlLabelUnit,
      TextView editTvLabelSetHeightUnit, TextView editTvLabelSetNew,
      TextView editTvLabelSetUnitInch, TextView editTvLabelSetUnitMm,
      TextView editTvLabelSetWidthUnit, TextView editTvLineSpacing, TextView editTvWordSpacing,
      EditText etColumnCount, EditText etColumnPadding, ImageView ivCreatePreview,
      KImageGroupNew kbLabelShape, LongClickImageView lcColumnCountAdd,
      LongClickImageView lcColumnCountSub, LongClickImageView lcColumnPaddingAdd,
      LongClickImageView lcColumnPaddingSub, LinearLayout linearLayout22,
      LinearLayout linearLayout24, LinearLayout llColumnPadding, LinearLayout llCreateLabel,
      LinearLayout llLabelScan, TextView tvCancelCreate, TextView tvLimitedTimeOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QMUILinearLayout = QMUILinearLayout;
    this.columnView = columnView;
    this.editEtLabelSetLabelHeight = editEtLabelSetLabelHeight;
    this.editEtLabelSetLabelName = editEtLabelSetLabelName;
    this.editEtLabelSetLabelWidth = editEtLabelSetLabelWidth;
    this.editLlLabelUnit = editLlLabelUnit;
    this.editTvLabelSetHeightUnit = editTvLabelSetHeightUnit;
    this.editTvLabelSetNew = editTvLabelSetNew;
    this.editTvLabelSetUnitInch = editTvLabelSetUnitInch;
    this.editTvLabelSetUnitMm = editTvLabelSetUnitMm;
    this.editTvLabelSetWidthUnit = editTvLabelSetWidthUnit;
    this.editTvLineSpacing = editTvLineSpacing;
    this.editTvWordSpacing = editTvWordSpacing;
    this.etColumnCount = etColumnCount;
    this.etColumnPadding = etColumnPadding;
    this.ivCreatePreview = ivCreatePreview;
    this.kbLabelShape = kbLabelShape;
    this.lcColumnCountAdd = lcColumnCountAdd;
    this.lcColumnCountSub = lcColumnCountSub;
    this.lcColumnPaddingAdd = lcColumnPaddingAdd;
    this.lcColumnPaddingSub = lcColumnPaddingSub;
    this.linearLayout22 = linearLayout22;
    this.linearLayout24 = linearLayout24;
    this.llColumnPadding = llColumnPadding;
    this.llCreateLabel = llCreateLabel;
    this.llLabelScan = llLabelScan;
    this.tvCancelCreate = tvCancelCreate;
    this.tvLimitedTimeOffer = tvLimitedTimeOffer;
  }

  @NonNull
  public static BaseDialogTagAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogTagAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding for that layout. The explicit type argument fixes the result type, so no
    // cast is needed.
    return ViewDataBinding.<BaseDialogTagAttributeBinding>inflateInternal(inflater, R.layout.base_dialog_tag_attribute, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogTagAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking form with no parent and no attach, so the inflated view gets no
    // container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogTagAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated layout stands alone until a caller adds it to a
    // parent.
    return ViewDataBinding.<BaseDialogTagAttributeBinding>inflateInternal(inflater, R.layout.base_dialog_tag_attribute, null, false, component);
  }

  public static BaseDialogTagAttributeBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; supplies the default component and defers to
    // the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogTagAttributeBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves a binding for this layout id from the view. The
    // cast therefore holds only when view is the root of base_dialog_tag_attribute.
    return (BaseDialogTagAttributeBinding)bind(component, view, R.layout.base_dialog_tag_attribute);
  }
}
