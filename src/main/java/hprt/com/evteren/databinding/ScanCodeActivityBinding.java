/*
 * Gives typed access to the eleven id'd views of the scan_code_activity layout. These are the same
 * camera, viewfinder, guideline and two image views as scan_activity_content, plus a SwitchButton
 * inside a LinearLayout, an EditorPanel, a TextView, a help ImageView and a KHeaderBar named
 * tbTitle. No bindable variable is declared, so the owning screen sets up every view through the
 * public fields. inflate builds the tree from R.layout.scan_code_activity and bind wraps an
 * existing one. A concrete subclass resolves the views and passes them to the constructor in
 * parameter order.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.ui.widget.KHeaderBar;
import com.allavio.provider.utils.ViewfinderView;
import com.kyleduo.switchbutton.SwitchButton;
import com.lee.editorpanel.EditorPanel;
import com.otaliastudios.cameraview.CameraView;

import hprt.com.evteren.R;

public abstract class ScanCodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final SwitchButton editSwOpenPrintNow;

  @NonNull
  public final EditorPanel editorPanel;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView provideIvLocalImage;

  @NonNull
  public final LinearLayout providerLlOpenPrintNow;

  @NonNull
  public final KHeaderBar tbTitle;

  @NonNull
  public final TextView textView5;

  /**
   * Typed as ImageView despite its name, so callers get image methods here, not text ones.
   */
  @NonNull
  public final ImageView tvScanCodeHelp;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Four parameters are ImageViews (ivFlash, provideIvLocalImage, tvScanCodeHelp and, by layout
   * type, the others differ), so a caller that reorders them still compiles but binds the wrong
   * view. Keep this order in step with the subclass's casts.
   */
  protected ScanCodeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView,
      SwitchButton editSwOpenPrintNow,
      EditorPanel editorPanel,
      Guideline guideLine,
      ImageView ivFlash,
      ImageView provideIvLocalImage,
      LinearLayout providerLlOpenPrintNow,
      KHeaderBar tbTitle,
      TextView textView5,
      ImageView tvScanCodeHelp,
      ViewfinderView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.editSwOpenPrintNow = editSwOpenPrintNow;
    this.editorPanel = editorPanel;
    this.guideLine = guideLine;
    this.ivFlash = ivFlash;
    this.provideIvLocalImage = provideIvLocalImage;
    this.providerLlOpenPrintNow = providerLlOpenPrintNow;
    this.tbTitle = tbTitle;
    this.textView5 = textView5;
    this.tvScanCodeHelp = tvScanCodeHelp;
    this.viewfinderView = viewfinderView;
  }

  @NonNull
  public static ScanCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, matching a call to the four-argument overload with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.scan_code_activity into root when attachToRoot is true and returns the
    // binding for the new tree.
    return ViewDataBinding.<ScanCodeActivityBinding>inflateInternal(inflater, R.layout.scan_code_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ScanCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent and unattached, so its layout params are not resolved
    // against a container.
    return ViewDataBinding.<ScanCodeActivityBinding>inflateInternal(inflater, R.layout.scan_code_activity, null, false, component);
  }

  public static ScanCodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanCodeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when the view is the root of a tree built from scan_code_activity; any other view
    // does not produce this binding type.
    return (ScanCodeActivityBinding)bind(component, view, R.layout.scan_code_activity);
  }
}
