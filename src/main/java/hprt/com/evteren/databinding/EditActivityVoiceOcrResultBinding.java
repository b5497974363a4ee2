/*
 * Holds the views of the voice recognition result layout and builds itself from
 * edit_activity_voice_ocr_result through the inflate and bind factories. The views are an editor
 * panel, a preview image, a tip row with text and close icon, text, barcode and QR code insert
 * choices, cancel, save and a voice start button. The bound variables are a voice result click
 * handler in mClick and the same result view model type the photo result screen uses, in mVm. The
 * setters are abstract, so a subclass moves each new value into the views.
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

public abstract class EditActivityVoiceOcrResultBinding extends ViewDataBinding {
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
   * The only view this layout adds over the photo result layout's set.
   */
  @NonNull
  public final android.widget.TextView tvVoiceStart;

  /**
   * Null until setClick runs; getClick returns it as stored.
   */
  @Bindable
  protected com.allavio.edit.ui.activity.ocr.VoiceOcrActivity.VoiceOcrResultClick mClick;

  /**
   * The photo result binding declares this same view model type.
   */
  @Bindable
  protected com.allavio.edit.ui.activity.ocr.TakePictureOcrResultViewModel mVm;

  /**
   * Stores every view in a final field once; _localFieldCount is handed to the base class to size
   * its table of observed fields.
   */
  protected EditActivityVoiceOcrResultBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lee.editorpanel.EditorPanel editorPanel, android.widget.ImageView ivOcrTopTipClose, android.widget.LinearLayout llOcrTopTip, android.widget.ImageView showImage, android.widget.TextView tvOcrCancel, android.widget.TextView tvOcrInsertBarcode, android.widget.TextView tvOcrInsertQrCode, android.widget.TextView tvOcrInsertText, android.widget.TextView tvOcrSave, android.widget.TextView tvOcrTopTip, android.widget.TextView tvVoiceStart) {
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
    this.tvVoiceStart = tvVoiceStart;
  }

  /**
   * Abstract, so the subclass owns the dirty marking and the rebind that follow a new handler.
   */
  public abstract void setClick(@Nullable com.allavio.edit.ui.activity.ocr.VoiceOcrActivity.VoiceOcrResultClick click);

  @Nullable
  public com.allavio.edit.ui.activity.ocr.VoiceOcrActivity.VoiceOcrResultClick getClick() {
    return mClick;
  }

  /**
   * Abstract, so storing the view model and scheduling the refresh are left to the subclass.
   */
  public abstract void setVm(@Nullable com.allavio.edit.ui.activity.ocr.TakePictureOcrResultViewModel vm);

  @Nullable
  public com.allavio.edit.ui.activity.ocr.TakePictureOcrResultViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static EditActivityVoiceOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditActivityVoiceOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates edit_activity_voice_ocr_result and wraps its root. A given root lends layout
    // parameters even when attachToRoot is false.
    return ViewDataBinding.<EditActivityVoiceOcrResultBinding>inflateInternal(inflater, R.layout.edit_activity_voice_ocr_result, root, attachToRoot, component);
  }

  @NonNull
  public static EditActivityVoiceOcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToRoot false, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditActivityVoiceOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view is not attached and gets no layout parameters from a container.
    return ViewDataBinding.<EditActivityVoiceOcrResultBinding>inflateInternal(inflater, R.layout.edit_activity_voice_ocr_result, null, false, component);
  }

  public static EditActivityVoiceOcrResultBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditActivityVoiceOcrResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an edit_activity_voice_ocr_result layout.
    return (EditActivityVoiceOcrResultBinding)bind(component, view, R.layout.edit_activity_voice_ocr_result);
  }
}
