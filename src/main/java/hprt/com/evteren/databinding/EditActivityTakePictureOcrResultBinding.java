/*
 * Holds the views of the photo recognition result layout and builds itself from that layout
 * through the inflate and bind factories. The views are an editor panel, a preview image, a tip
 * row with its text and close icon, three insert choices for text, barcode and QR code, and cancel
 * and save. Two bound variables, a result click handler and a result view model, live in mClick
 * and mVm. Their setters are abstract, so a subclass carries each new value into the views. Every
 * factory resolves to edit_activity_take_picture_ocr_result.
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

public abstract class EditActivityTakePictureOcrResultBinding extends ViewDataBinding {
  @NonNull
  public final com.lee.editorpanel.EditorPanel editorPanel;

  @NonNull
  public final android.widget.ImageView ivOcrTopTipClose;

  @NonNull
  public final android.widget.LinearLayout llOcrTopTip;

  @NonNull
  public final android.widget.ImageView showImage;

  @NonNull
  public final android.widget.TextView tvOcrCancel;

  @NonNull
  public final android.widget.TextView tvOcrInsertBarcode;

  @NonNull
  public final android.widget.TextView tvOcrInsertQrCode;

  @NonNull
  public final android.widget.TextView tvOcrInsertText;

  @NonNull
  public final android.widget.TextView tvOcrSave;

  @NonNull
  public final android.widget.TextView tvOcrTopTip;

  /**
   * Null until setClick runs; getClick returns the stored reference without change.
   */
  @Bindable
  protected com.allavio.edit.ui.activity.ocr.PhotoOcrResultActivity.PhotoOcrResultClick mClick;

  /**
   * The view model type is the same one the voice result binding uses.
   */
  @Bindable
  protected com.allavio.edit.ui.activity.ocr.TakePictureOcrResultViewModel mVm;

  /**
   * Each view argument is kept in a final field, so the fields always point at the views of this
   * one inflated layout. _localFieldCount is passed to the base class to size its table of
   * observed fields.
   */
  protected EditActivityTakePictureOcrResultBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lee.editorpanel.EditorPanel editorPanel, android.widget.ImageView ivOcrTopTipClose, android.widget.LinearLayout llOcrTopTip, android.widget.ImageView showImage, android.widget.TextView tvOcrCancel, android.widget.TextView tvOcrInsertBarcode, android.widget.TextView tvOcrInsertQrCode, android.widget.TextView tvOcrInsertText, android.widget.TextView tvOcrSave, android.widget.TextView tvOcrTopTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editorPanel = editorPanel;
    this.ivOcrTopTipClose = ivOcrTopTipClose;
    this.llOcrTopTip = llOcrTopTip;
    this.showImage = showImage;
    this.tvOcrCancel = tvOcrCancel;
    this.tvOcrInsertBarcode = tvOcrInsertBarcode;
    this.tvOcrInsertQrCode = tvOcrInsertQrCode;
    this.tvOcrInsertText = tvOcrInsertText;
    this.tvOcrSave = tvOcrSave;
    this.tvOcrTopTip = tvOcrTopTip;
  }

  /**
   * Abstract, so the subclass controls the dirty marking and the rebind that follow a new handler.
   */
  public abstract void setClick(@Nullable com.allavio.edit.ui.activity.ocr.PhotoOcrResultActivity.PhotoOcrResultClick click);

  @Nullable
  public com.allavio.edit.ui.activity.ocr.PhotoOcrResultActivity.PhotoOcrResultClick getClick() {
    return mClick;
  }

  /**
   * Abstract, so storing the view model and scheduling the refresh of the views belong to the
   * subclass.
   */
  public abstract void setVm(@Nullable com.allavio.edit.ui.activity.ocr.TakePictureOcrResultViewModel vm);

  @Nullable
  public com.allavio.edit.ui.activity.ocr.TakePictureOcrResultViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static EditActivityTakePictureOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the layout is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditActivityTakePictureOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates edit_activity_take_picture_ocr_result and wraps its root. A non-null root lends
    // layout parameters even when attachToRoot is false.
    return ViewDataBinding.<EditActivityTakePictureOcrResultBinding>inflateInternal(inflater, R.layout.edit_activity_take_picture_ocr_result, root, attachToRoot, component);
  }

  @NonNull
  public static EditActivityTakePictureOcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the inflate overload with a null parent and attachToRoot false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditActivityTakePictureOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<EditActivityTakePictureOcrResultBinding>inflateInternal(inflater, R.layout.edit_activity_take_picture_ocr_result, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static EditActivityTakePictureOcrResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditActivityTakePictureOcrResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an edit_activity_take_picture_ocr_result layout.
    return (EditActivityTakePictureOcrResultBinding)bind(component, view, R.layout.edit_activity_take_picture_ocr_result);
  }
}
