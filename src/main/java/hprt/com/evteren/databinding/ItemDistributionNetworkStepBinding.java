/*
 * Exposes the two text views of the item_distribution_network_step layout and holds one
 * ConnectStep as the bindable value mM. Callers get an instance from inflate or bind, then pass a
 * step to setM. setM is abstract, and the concrete subclass turns the stored step into the number,
 * text and selected state the row shows. getM returns the last step given, or null before any.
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

public abstract class ItemDistributionNetworkStepBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvStep;

  @NonNull
  public final android.widget.TextView tvText;

  /**
   * Last step handed to setM. The subclass reads it during each binding pass.
   */
  @Bindable
  protected com.allavio.print.data.bean.ConnectStep mM;

  /**
   * Only subclasses call this, with views already found in the inflated tree. _localFieldCount is
   * the number of observable fields the base class tracks.
   */
  protected ItemDistributionNetworkStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvStep,
      android.widget.TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStep = tvStep;
    this.tvText = tvText;
  }

  public abstract void setM(@Nullable com.allavio.print.data.bean.ConnectStep m);

  @Nullable
  public com.allavio.print.data.bean.ConnectStep getM() {
    return mM;
  }

  @NonNull
  public static ItemDistributionNetworkStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDistributionNetworkStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and builds its binding. When attachToRoot is false,
    // root only lends layout parameters.
    return ViewDataBinding.<ItemDistributionNetworkStepBinding>inflateInternal(inflater, R.layout.item_distribution_network_step, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDistributionNetworkStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDistributionNetworkStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is detached and gets no layout parameters from a parent.
    return ViewDataBinding.<ItemDistributionNetworkStepBinding>inflateInternal(inflater, R.layout.item_distribution_network_step, null, false, component);
  }

  public static ItemDistributionNetworkStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDistributionNetworkStepBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view inflated from this same layout, and the cast depends on that.
    return (ItemDistributionNetworkStepBinding)bind(component, view, R.layout.item_distribution_network_step);
  }
}
