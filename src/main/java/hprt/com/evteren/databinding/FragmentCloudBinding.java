/*
 * Exposes three views of the fragment_cloud layout as typed final fields: a status view, an
 * add-printer button and a recycler view of cloud printers. An instance comes from inflating the
 * layout through an inflate overload, or from calling bind on a view that was already inflated.
 * All of these reach ViewDataBinding with R.layout.fragment_cloud, which creates the concrete
 * subclass. Overloads without a component argument supply DataBindingUtil's default component and
 * forward the call.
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

public abstract class FragmentCloudBinding extends ViewDataBinding {
  @NonNull
  public final com.evbelor.lib.mvvm.widget.StatusLayout hlStatusHint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton mbAddPrinter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCloudPrinterList;

  /**
   * Stores the views a subclass found, in name order; _localFieldCount tells ViewDataBinding how
   * many observable fields that subclass tracks.
   */
  protected FragmentCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evbelor.lib.mvvm.widget.StatusLayout hlStatusHint,
      androidx.appcompat.widget.AppCompatButton mbAddPrinter,
      androidx.recyclerview.widget.RecyclerView rvCloudPrinterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hlStatusHint = hlStatusHint;
    this.mbAddPrinter = mbAddPrinter;
    this.rvCloudPrinterList = rvCloudPrinterList;
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view, and attachToRoot true also
    // adds the view to that root.
    return ViewDataBinding.<FragmentCloudBinding>inflateInternal(inflater, R.layout.fragment_cloud, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root standing alone until the caller places it in
    // a container.
    return ViewDataBinding.<FragmentCloudBinding>inflateInternal(inflater, R.layout.fragment_cloud, null, false, component);
  }

  public static FragmentCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCloudBinding)bind(component, view, R.layout.fragment_cloud);
  }
}
