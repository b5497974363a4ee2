/*
 * Declares the view fields of the scan gun list layout and the static entry points that inflate
 * that layout or bind an existing view to it. The constructor only stores the views a subclass
 * hands it, passing the component and local field count up to ViewDataBinding. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the
 * component-taking overloads. Those overloads work on R.layout.activity_scan_gun_list through
 * ViewDataBinding.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import hprt.com.evteren.R;

public abstract class ActivityScanGunListBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConnectHelp;

  @NonNull
  public final ImageView ivScanGunRefresh;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RecyclerView rvScanGunList;

  @NonNull
  public final QMUISpanTouchFixTextView tvConnectFoundDevice;

  protected ActivityScanGunListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView centerTitle,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView ivBack, ImageView ivConnectHelp,
      ImageView ivScanGunRefresh, RelativeLayout relativeLayout3, RecyclerView rvScanGunList,
      QMUISpanTouchFixTextView tvConnectFoundDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.centerTitle = centerTitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.ivConnectHelp = ivConnectHelp;
    this.ivScanGunRefresh = ivScanGunRefresh;
    this.relativeLayout3 = relativeLayout3;
    this.rvScanGunList = rvScanGunList;
    this.tvConnectFoundDevice = tvConnectFoundDevice;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityScanGunListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanGunListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with this layout id, which returns the binding for
    // the inflated layout.
    return ViewDataBinding.<ActivityScanGunListBinding>inflateInternal(inflater, R.layout.activity_scan_gun_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the layout parameters of the layout's root are
   * not taken from any container.
   */
  @NonNull
  public static ActivityScanGunListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanGunListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanGunListBinding>inflateInternal(inflater, R.layout.activity_scan_gun_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_scan_gun_list layout, because the lookup is
   * made against that layout id.
   */
  public static ActivityScanGunListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanGunListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind call for this layout id is cast to this type.
    return (ActivityScanGunListBinding)bind(component, view, R.layout.activity_scan_gun_list);
  }
}
