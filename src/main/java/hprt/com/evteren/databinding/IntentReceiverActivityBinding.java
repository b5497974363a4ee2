/*
 * Wraps the intent_receiver_activity layout and exposes one of its views, a progress bar, as a
 * final field. An instance is made by inflating the layout through an inflate overload or by
 * calling bind on a view that is already inflated. Every route passes
 * R.layout.intent_receiver_activity to ViewDataBinding, which creates the concrete subclass.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class IntentReceiverActivityBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbReceive;

  /**
   * A subclass passes the progress bar it found; _localFieldCount is the number of observable
   * fields ViewDataBinding tracks for it.
   */
  protected IntentReceiverActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbReceive = pbReceive;
  }

  @NonNull
  public static IntentReceiverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntentReceiverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params, and attachToRoot true also adds the inflated view to
    // it, as LayoutInflater does.
    return ViewDataBinding.<IntentReceiverActivityBinding>inflateInternal(inflater, R.layout.intent_receiver_activity, root, attachToRoot, component);
  }

  @NonNull
  public static IntentReceiverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntentReceiverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<IntentReceiverActivityBinding>inflateInternal(inflater, R.layout.intent_receiver_activity, null, false, component);
  }

  public static IntentReceiverActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntentReceiverActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (IntentReceiverActivityBinding)bind(component, view, R.layout.intent_receiver_activity);
  }
}
