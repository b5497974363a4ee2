/*
 * Holds typed references to the views of edit_label_settings_activity. These are EditText fields
 * named for the label name, width, height, column count and column padding, unit text views,
 * background canvas controls, a switch and custom widget groups. It declares no bindable
 * variables, so it only locates views, and any behaviour comes from the code that uses the fields.
 * The constructor stores the 29 views it is given. The inflate and bind overloads create or wrap
 * that layout, using DataBindingUtil's default component unless one is passed.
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

public abstract class EditLabelSettingsActivityBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final android.view.View columnView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout editClBackgroundCanvas;

  /**
   * The five EditText fields hand back Editable text. Any numeric use of the width, height, column
   * count or padding needs parsing, and an empty field yields empty text.
   */
  @NonNull
  public final android.widget.EditText editEtLabelHeight;

  @NonNull
  public final android.widget.EditText editEtLabelName;

  @NonNull
  public final android.widget.EditText editEtLabelWidth;

  /**
   * These are custom widget types from the app's base UI package; their behaviour lives in those
   * classes, not in this binding.
   */
  @NonNull
  public final com.allavio.base.ui.widget.QMUIFloatLayout editFlBackgroundCanvasGroup;

  @NonNull
  public final android.widget.ImageView editIvBack;

  @NonNull
  public final android.widget.ImageView editIvBackgroundDelete;

  @NonNull
  public final android.widget.ImageView editIvBackgroundShow;

  @NonNull
  public final com.allavio.base.ui.widget.KButtonGroup editKBtnGroupImageType;

  @NonNull
  public final android.widget.LinearLayout editLlBackgroundImageType;

  @NonNull
  public final android.widget.LinearLayout editLlBackgroundPrint;

  @NonNull
  public final android.widget.LinearLayout editLlLabelUnit;

  /**
   * A third-party switch widget; its checked state is read and set through that class.
   */
  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton editSwBackgroundPrint;

  @NonNull
  public final android.widget.TextView editTvLabelSetUnitInch;

  /**
   * The inch and mm text views are separate fields, and nothing here keeps only one of them
   * selected.
   */
  @NonNull
  public final android.widget.TextView editTvLabelSetUnitMm;

  @NonNull
  public final android.widget.TextView editTvLabelSettingTitle;

  @NonNull
  public final android.widget.TextView editTvSave;

  @NonNull
  public final android.widget.TextView editTvUnitHeight;

  @NonNull
  public final android.widget.TextView editTvUnitWidth;

  @NonNull
  public final android.widget.EditText etColumnCount;

  @NonNull
  public final android.widget.EditText etColumnPadding;

  @NonNull
  public final android.widget.ImageView ivLabelShape;

  @NonNull
  public final com.allavio.base.ui.widget.KImageGroupNew kbLabelShape;

  /**
   * The add and sub ImageViews are plain views. This class ties none of them to the column
   * EditTexts, so any change to those values must be written by the code using the binding.
   */
  @NonNull
  public final android.widget.ImageView lcColumnCountAdd;

  @NonNull
  public final android.widget.ImageView lcColumnCountSub;

  @NonNull
  public final android.widget.ImageView lcColumnPaddingAdd;

  @NonNull
  public final android.widget.ImageView lcColumnPaddingSub;

  @NonNull
  public final android.widget.LinearLayout llColumnPadding;

  /**
   * Arguments are positional and follow the alphabetical order of the field names. There are eight
   * ImageView, six TextView, five EditText and four LinearLayout parameters. Swapping two of one
   * type still compiles but binds the wrong view, so the caller's order must match exactly.
   */
  protected EditLabelSettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View columnView, androidx.constraintlayout.widget.ConstraintLayout editClBackgroundCanvas, android.widget.EditText editEtLabelHeight, android.widget.EditText editEtLabelName, android.widget.EditText editEtLabelWidth, com.allavio.base.ui.widget.QMUIFloatLayout editFlBackgroundCanvasGroup, android.widget.ImageView editIvBack, android.widget.ImageView editIvBackgroundDelete, android.widget.ImageView editIvBackgroundShow, com.allavio.base.ui.widget.KButtonGroup editKBtnGroupImageType, android.widget.LinearLayout editLlBackgroundImageType, android.widget.LinearLayout editLlBackgroundPrint, android.widget.LinearLayout editLlLabelUnit, com.kyleduo.switchbutton.SwitchButton editSwBackgroundPrint, android.widget.TextView editTvLabelSetUnitInch, android.widget.TextView editTvLabelSetUnitMm, android.widget.TextView editTvLabelSettingTitle, android.widget.TextView editTvSave, android.widget.TextView editTvUnitHeight, android.widget.TextView editTvUnitWidth, android.widget.EditText etColumnCount, android.widget.EditText etColumnPadding, android.widget.ImageView ivLabelShape, com.allavio.base.ui.widget.KImageGroupNew kbLabelShape, android.widget.ImageView lcColumnCountAdd, android.widget.ImageView lcColumnCountSub, android.widget.ImageView lcColumnPaddingAdd, android.widget.ImageView lcColumnPaddingSub, android.widget.LinearLayout llColumnPadding) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.columnView = columnView;
    this.editClBackgroundCanvas = editClBackgroundCanvas;
    this.editEtLabelHeight = editEtLabelHeight;
    this.editEtLabelName = editEtLabelName;
    this.editEtLabelWidth = editEtLabelWidth;
    this.editFlBackgroundCanvasGroup = editFlBackgroundCanvasGroup;
    this.editIvBack = editIvBack;
    this.editIvBackgroundDelete = editIvBackgroundDelete;
    this.editIvBackgroundShow = editIvBackgroundShow;
    this.editKBtnGroupImageType = editKBtnGroupImageType;
    this.editLlBackgroundImageType = editLlBackgroundImageType;
    this.editLlBackgroundPrint = editLlBackgroundPrint;
    this.editLlLabelUnit = editLlLabelUnit;
    this.editSwBackgroundPrint = editSwBackgroundPrint;
    this.editTvLabelSetUnitInch = editTvLabelSetUnitInch;
    this.editTvLabelSetUnitMm = editTvLabelSetUnitMm;
    this.editTvLabelSettingTitle = editTvLabelSettingTitle;
    this.editTvSave = editTvSave;
    this.editTvUnitHeight = editTvUnitHeight;
    this.editTvUnitWidth = editTvUnitWidth;
    this.etColumnCount = etColumnCount;
    this.etColumnPadding = etColumnPadding;
    this.ivLabelShape = ivLabelShape;
    this.kbLabelShape = kbLabelShape;
    this.lcColumnCountAdd = lcColumnCountAdd;
    this.lcColumnCountSub = lcColumnCountSub;
    this.lcColumnPaddingAdd = lcColumnPaddingAdd;
    this.lcColumnPaddingSub = lcColumnPaddingSub;
    this.llColumnPadding = llColumnPadding;
  }

  @NonNull
  public static EditLabelSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditLabelSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated screen is added to root; with false, root only shapes
    // its layout params.
    return ViewDataBinding.<EditLabelSettingsActivityBinding>inflateInternal(inflater, R.layout.edit_label_settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EditLabelSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditLabelSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is a detached view.
    return ViewDataBinding.<EditLabelSettingsActivityBinding>inflateInternal(inflater, R.layout.edit_label_settings_activity, null, false, component);
  }

  public static EditLabelSettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditLabelSettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from edit_label_settings_activity, since the result is cast to
    // this type.
    return (EditLabelSettingsActivityBinding)bind(component, view, R.layout.edit_label_settings_activity);
  }
}
