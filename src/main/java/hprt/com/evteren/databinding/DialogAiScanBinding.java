/*
 * Abstract data-binding base for the dialog_ai_scan layout. It exposes a Lottie animation view,
 * two ImageViews and two TextViews, along with a bindable VideoGuideDialog.Model. The static
 * factories route through ViewDataBinding.inflateInternal or bind with the layout id.
 * Non-deprecated overloads fill in the default binding component. setModel is abstract, so storing
 * the model and scheduling a rebind happen in the concrete class. getModel returns whatever was
 * last stored in mModel.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import evteren.ui.dialog.VideoGuideDialog;

import hprt.com.evteren.R;

public abstract class DialogAiScanBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView imageView3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScanImage;

  @NonNull
  public final TextView tvFirstDetail;

  @NonNull
  public final TextView tvScanCountTip;

  @Bindable
  protected VideoGuideDialog.Model mModel;

  protected DialogAiScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView imageView3, ImageView ivClose, ImageView ivScanImage,
      TextView tvFirstDetail, TextView tvScanCountTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.ivClose = ivClose;
    this.ivScanImage = ivScanImage;
    this.tvFirstDetail = tvFirstDetail;
    this.tvScanCountTip = tvScanCountTip;
  }

  /**
   * The concrete binding stores the value in mModel. That is why getModel returns null until this
   * is called.
   */
  public abstract void setModel(@Nullable VideoGuideDialog.Model model);

  @Nullable
  public VideoGuideDialog.Model getModel() {
    // Returns null if setModel has not been called or was passed null.
    return mModel;
  }

  @NonNull
  public static DialogAiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null unless the app has registered a
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogAiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is the layout's top view, whether or not it was attached to
    // root.
    return ViewDataBinding.<DialogAiScanBinding>inflateInternal(inflater, R.layout.dialog_ai_scan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogAiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must place the root view itself.
    return ViewDataBinding.<DialogAiScanBinding>inflateInternal(inflater, R.layout.dialog_ai_scan, null, false, component);
  }

  public static DialogAiScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogAiScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result, which is created for the dialog_ai_scan layout id.
    return (DialogAiScanBinding)bind(component, view, R.layout.dialog_ai_scan);
  }
}
