/*
 * Holds the views of the take-picture layout: a camera preview, a clip view, a rotate icon and
 * three more image views. It also holds two bound variables, a view model in mVm and a click
 * handler in mClick. The view fields are final and are fixed once the constructor runs. The
 * setters for the variables are abstract, so a subclass decides how a new value reaches the views.
 * Each inflate or bind overload without a component argument passes the default data binding
 * component to the overload that takes one.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.ui.widget.ImageClipView;
import com.allavio.edit.ui.activity.ocr.TakePicActivity;
import com.allavio.edit.ui.activity.ocr.TakePictureViewModel;
import com.otaliastudios.cameraview.CameraView;

import hprt.com.evteren.R;

public abstract class EditActivityTakePictureBinding extends ViewDataBinding {
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView editRotate90;

  @NonNull
  public final ImageClipView imageClipView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  /**
   * Null until a subclass's setVm stores a value; getVm returns this same reference.
   */
  @Bindable
  protected TakePictureViewModel mVm;

  /**
   * Null until setClick runs in a subclass; getClick hands it back as stored.
   */
  @Bindable
  protected TakePicActivity.TakePictureClick mClick;

  /**
   * Receives views that were already found in the inflated layout. _localFieldCount goes to the
   * base class, which sizes its table of observed fields with it.
   */
  protected EditActivityTakePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView camera,
      ImageView editRotate90,
      ImageClipView imageClipView,
      ImageView imageView4,
      ImageView imageView5,
      ImageView imageView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.editRotate90 = editRotate90;
    this.imageClipView = imageClipView;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
  }

  public abstract void setVm(@Nullable TakePictureViewModel vm);

  @Nullable
  public TakePictureViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable TakePicActivity.TakePictureClick click);

  @Nullable
  public TakePicActivity.TakePictureClick getClick() {
    return mClick;
  }

  @NonNull
  public static EditActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, and the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates edit_activity_take_picture and wraps its root view. When root is given, it supplies
    // layout parameters even if attachToRoot is false.
    return ViewDataBinding.<EditActivityTakePictureBinding>inflateInternal(inflater, R.layout.edit_activity_take_picture, root, attachToRoot, component);
  }

  @NonNull
  public static EditActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<EditActivityTakePictureBinding>inflateInternal(inflater, R.layout.edit_activity_take_picture, null, false, component);
  }

  public static EditActivityTakePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditActivityTakePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an edit_activity_take_picture layout.
    return (EditActivityTakePictureBinding)bind(component, view, R.layout.edit_activity_take_picture);
  }
}
