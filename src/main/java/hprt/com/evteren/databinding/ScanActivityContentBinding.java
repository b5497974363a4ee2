/*
 * Gives typed access to the six id'd views of the scan_activity_content layout: a CameraView, a
 * ViewfinderView, a Guideline, two ImageViews and a KHeaderBar. It declares no bindable variable,
 * so the screen that owns it drives the camera, the overlay and the buttons through these public
 * fields. inflate builds the tree from R.layout.scan_activity_content and bind wraps one already
 * built. In both cases ViewDataBinding locates the views and a concrete subclass passes them to
 * the constructor, which keeps them unchanged.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.ui.widget.KHeaderBar;
import com.allavio.provider.utils.ViewfinderView;
import com.otaliastudios.cameraview.CameraView;

import hprt.com.evteren.R;

public abstract class ScanActivityContentBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView provideIvLocalImage;

  @NonNull
  public final KHeaderBar scanHeaderBar;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * ivFlash and provideIvLocalImage share the ImageView type. Only the argument order decides
   * which view each field gets, so callers must keep this sequence.
   */
  protected ScanActivityContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView,
      Guideline guideLine,
      ImageView ivFlash,
      ImageView provideIvLocalImage,
      KHeaderBar scanHeaderBar,
      ViewfinderView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.guideLine = guideLine;
    this.ivFlash = ivFlash;
    this.provideIvLocalImage = provideIvLocalImage;
    this.scanHeaderBar = scanHeaderBar;
    this.viewfinderView = viewfinderView;
  }

  @NonNull
  public static ScanActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root before the binding is returned;
    // otherwise root only supplies layout params.
    return ViewDataBinding.<ScanActivityContentBinding>inflateInternal(inflater, R.layout.scan_activity_content, root, attachToRoot, component);
  }

  @NonNull
  public static ScanActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is unattached, and the caller must add it to
    // a window or container.
    return ViewDataBinding.<ScanActivityContentBinding>inflateInternal(inflater, R.layout.scan_activity_content, null, false, component);
  }

  public static ScanActivityContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanActivityContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from scan_activity_content, or the cast does
    // not apply.
    return (ScanActivityContentBinding)bind(component, view, R.layout.scan_activity_content);
  }
}
