/*
 * Holds typed references to three views of the dialog_video_guide layout and one bindable model
 * value, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding, which creates the concrete subclass for
 * the layout. setModel is abstract, so the subclass decides how a new model reaches the views. The
 * overloads without a component argument pass DataBindingUtil's default component, and the
 * deprecated ones take it explicitly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class DialogVideoGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirstDetail;

  /**
   * Written by the subclass's setModel and read back by getModel, so getModel returns null until a
   * model has been set.
   */
  @Bindable
  protected evteren.ui.dialog.VideoGuideDialog.Model mModel;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount is the
   * number of observable fields the subclass watches, and the subclass passes zero.
   */
  protected DialogVideoGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView tvDeviceName,
      TextView tvFirstDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvDeviceName = tvDeviceName;
    this.tvFirstDetail = tvFirstDetail;
  }

  public abstract void setModel(@Nullable evteren.ui.dialog.VideoGuideDialog.Model model);

  @Nullable
  public evteren.ui.dialog.VideoGuideDialog.Model getModel() {
    return mModel;
  }

  @NonNull
  public static DialogVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the view is not added to it, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoGuideBinding>inflateInternal(inflater, R.layout.dialog_video_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root view is neither attached anywhere nor given a
    // container's layout parameters.
    return ViewDataBinding.<DialogVideoGuideBinding>inflateInternal(inflater, R.layout.dialog_video_guide, null, false, component);
  }

  public static DialogVideoGuideBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVideoGuideBinding)bind(component, view, R.layout.dialog_video_guide);
  }
}
