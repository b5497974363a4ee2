/*
 * Exposes the single RecyclerView of the tab_app_fragment layout and static factories that either
 * inflate that layout or bind to a view already inflated from it. No bindable variables are
 * declared, so the binding only hands out the view reference. Each factory path funnels into
 * inflateInternal or the inherited bind with R.layout.tab_app_fragment.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class TabAppFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAppList;

  /**
   * The list view is fixed at construction and never reassigned.
   */
  protected TabAppFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAppList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAppList = rvAppList;
  }

  @NonNull
  public static TabAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root, when not null,
    // still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabAppFragmentBinding>inflateInternal(inflater, R.layout.tab_app_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TabAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached and without parent layout params.
    return ViewDataBinding.<TabAppFragmentBinding>inflateInternal(inflater, R.layout.tab_app_fragment, null, false, component);
  }

  public static TabAppFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabAppFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind receives this layout id; the result is cast to the abstract type.
    return (TabAppFragmentBinding)bind(component, view, R.layout.tab_app_fragment);
  }
}
