/*
 * Gives typed access to the views of activity_vip_expansion: a Toolbar, a RecyclerView and three
 * TextViews, each assigned once in the constructor and exposed as final fields. The static inflate
 * methods build the layout, and bind wraps a view that is already inflated. ViewDataBinding does
 * the work in both cases and returns the concrete subclass for this layout. The shorter overloads
 * supply DataBindingUtil's default component and forward to the deprecated ones that accept a
 * component.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class ActivityVipExpansionBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView tvSpaceState;

  @NonNull
  public final RecyclerView rvSpaceService;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvRecord;

  protected ActivityVipExpansionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar tbTitle,
      TextView tvSpaceState,
      RecyclerView rvSpaceService,
      TextView tvBuy,
      TextView tvRecord) {
    // The base class receives the root and the observed-field count first. The five views are
    // stored after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitle = tbTitle;
    this.tvSpaceState = tvSpaceState;
    this.rvSpaceService = rvSpaceService;
    this.tvBuy = tvBuy;
    this.tvRecord = tvRecord;
  }

  @NonNull
  public static ActivityVipExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the new layout is added to root or root only
    // provides layout parameters.
    return ViewDataBinding.<ActivityVipExpansionBinding>inflateInternal(inflater, R.layout.activity_vip_expansion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipExpansionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means layout parameters on the layout's root element are not applied
    // until the caller adds the view to a container.
    return ViewDataBinding.<ActivityVipExpansionBinding>inflateInternal(inflater, R.layout.activity_vip_expansion, null, false, component);
  }

  public static ActivityVipExpansionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipExpansionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to come from activity_vip_expansion, since the result is cast to this type.
    return (ActivityVipExpansionBinding)bind(component, view, R.layout.activity_vip_expansion);
  }
}
