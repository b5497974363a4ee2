/*
 * Gives typed access to the dialog_distribution_network_progress layout: a step list and two text
 * actions, held in final fields a subclass constructor fills once. The inflate and bind overloads
 * without a component look up the default DataBindingComponent and forward to the deprecated
 * overloads that accept one. Those hand this layout's id to inflateInternal or the base bind,
 * which builds the concrete binding, so every path yields an object of this type. bind expects a
 * view tree already inflated from the same layout.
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

public abstract class DialogDistributionNetworkProgressBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStepView;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvHelp;

  protected DialogDistributionNetworkProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvStepView,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvHelp) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; it
    // sizes that bookkeeping before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStepView = rvStepView;
    this.tvConfirm = tvConfirm;
    this.tvHelp = tvHelp;
  }

  @NonNull
  public static DialogDistributionNetworkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false, root, which may be
    // null, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDistributionNetworkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which concrete binding the base class creates, so it has to match this
    // class.
    return ViewDataBinding.<DialogDistributionNetworkProgressBinding>inflateInternal(inflater, R.layout.dialog_distribution_network_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDistributionNetworkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the resulting root view is detached and must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDistributionNetworkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means layout parameters declared on the root element are not applied
    // against any parent.
    return ViewDataBinding.<DialogDistributionNetworkProgressBinding>inflateInternal(inflater, R.layout.dialog_distribution_network_progress, null, false, component);
  }

  public static DialogDistributionNetworkProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDistributionNetworkProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds or finds the binding for view from this layout id, and the cast
    // narrows its return to this type.
    return (DialogDistributionNetworkProgressBinding)bind(component, view, R.layout.dialog_distribution_network_progress);
  }
}
