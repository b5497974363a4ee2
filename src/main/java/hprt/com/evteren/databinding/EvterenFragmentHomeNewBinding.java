/*
 * Exposes twenty-one views of evteren_fragment_home_new and three bindable values: a HomeViewModel
 * vm, a HomeFragment.HomeFragmentClick click and a ClassicsHeader header. The views include a
 * printer connection status row, a SwipeRefreshLayout, a CoordinatorLayout with an AppBarLayout,
 * two Banner views, several consumables rows and two RecyclerViews. Each setter is left to a
 * subclass, while each getter returns the matching protected field. The static inflate and bind
 * methods create or wrap a tree for that layout, and the overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent().
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class EvterenFragmentHomeNewBinding extends ViewDataBinding {
  /**
   * The status row, its icon and its text are separate final fields, so each can be changed
   * without looking up the others.
   */
  @NonNull
  public final LinearLayout evterenLlPrinterConnectStatus;

  @NonNull
  public final ImageView evterenIvPrinterConnectStatus;

  @NonNull
  public final TextView evterenTvPrinterState;

  @NonNull
  public final View topDivider;

  @NonNull
  public final SwipeRefreshLayout homeTemplateRlListRefresh;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout homeLlHeader;

  /**
   * homeRvItems and homeRvTemplateHistory share one type, so their position among the constructor
   * arguments is the only thing that tells them apart.
   */
  @NonNull
  public final RecyclerView homeRvItems;

  /**
   * homeBanner and homeBannerConsumables are both Banner, so swapping them in the constructor
   * would compile but mix up the two carousels' fields.
   */
  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final LinearLayout homeLlConsumables;

  @NonNull
  public final LinearLayout homeLlConsumablesContent;

  @NonNull
  public final Banner homeBannerConsumables;

  @NonNull
  public final LinearLayout homeLlConsumablesText;

  @NonNull
  public final TextView homeTvConsumablesName;

  @NonNull
  public final TextView homeTvConsumablesSize;

  @NonNull
  public final LinearLayout llHomeTemplateGuide;

  @NonNull
  public final LinearLayout homeLlTitleHistory;

  @NonNull
  public final TextView homeTvTitleHistory;

  @NonNull
  public final RecyclerView homeRvTemplateHistory;

  @NonNull
  public final RelativeLayout rlHomeTemplateHistoryEmpty;

  /**
   * Null until setVm stores a value; getVm reads it directly.
   */
  @Bindable
  protected evteren.ui.fragment.HomeViewModel mVm;

  /**
   * Handler type nested in HomeFragment; null until setClick is called.
   */
  @Bindable
  protected evteren.ui.fragment.HomeFragment.HomeFragmentClick mClick;

  /**
   * Holds a ClassicsHeader from the smartrefresh library, while the refresh view among the fields
   * is a SwipeRefreshLayout; nothing in this class connects the two.
   */
  @Bindable
  protected com.scwang.smartrefresh.layout.header.ClassicsHeader mHeader;

  /**
   * Twenty-one views arrive in this fixed order and are stored unchanged; several neighbours share
   * a type, such as the LinearLayout rows, so the order is the only guard against mixing fields
   * up.
   */
  protected EvterenFragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout evterenLlPrinterConnectStatus,
      ImageView evterenIvPrinterConnectStatus,
      TextView evterenTvPrinterState,
      View topDivider,
      SwipeRefreshLayout homeTemplateRlListRefresh,
      CoordinatorLayout coordinatorLayout,
      AppBarLayout appBar,
      LinearLayout homeLlHeader,
      RecyclerView homeRvItems,
      Banner homeBanner,
      LinearLayout homeLlConsumables,
      LinearLayout homeLlConsumablesContent,
      Banner homeBannerConsumables,
      LinearLayout homeLlConsumablesText,
      TextView homeTvConsumablesName,
      TextView homeTvConsumablesSize,
      LinearLayout llHomeTemplateGuide,
      LinearLayout homeLlTitleHistory,
      TextView homeTvTitleHistory,
      RecyclerView homeRvTemplateHistory,
      RelativeLayout rlHomeTemplateHistoryEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evterenLlPrinterConnectStatus = evterenLlPrinterConnectStatus;
    this.evterenIvPrinterConnectStatus = evterenIvPrinterConnectStatus;
    this.evterenTvPrinterState = evterenTvPrinterState;
    this.topDivider = topDivider;
    this.homeTemplateRlListRefresh = homeTemplateRlListRefresh;
    this.coordinatorLayout = coordinatorLayout;
    this.appBar = appBar;
    this.homeLlHeader = homeLlHeader;
    this.homeRvItems = homeRvItems;
    this.homeBanner = homeBanner;
    this.homeLlConsumables = homeLlConsumables;
    this.homeLlConsumablesContent = homeLlConsumablesContent;
    this.homeBannerConsumables = homeBannerConsumables;
    this.homeLlConsumablesText = homeLlConsumablesText;
    this.homeTvConsumablesName = homeTvConsumablesName;
    this.homeTvConsumablesSize = homeTvConsumablesSize;
    this.llHomeTemplateGuide = llHomeTemplateGuide;
    this.homeLlTitleHistory = homeLlTitleHistory;
    this.homeTvTitleHistory = homeTvTitleHistory;
    this.homeRvTemplateHistory = homeRvTemplateHistory;
    this.rlHomeTemplateHistoryEmpty = rlHomeTemplateHistoryEmpty;
  }

  /**
   * Left to the subclass; this class only reads mVm back through getVm.
   */
  public abstract void setVm(@Nullable evteren.ui.fragment.HomeViewModel vm);

  @Nullable
  public evteren.ui.fragment.HomeViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable evteren.ui.fragment.HomeFragment.HomeFragmentClick click);

  @Nullable
  public evteren.ui.fragment.HomeFragment.HomeFragmentClick getClick() {
    return mClick;
  }

  public abstract void setHeader(@Nullable com.scwang.smartrefresh.layout.header.ClassicsHeader header);

  @Nullable
  public com.scwang.smartrefresh.layout.header.ClassicsHeader getHeader() {
    return mHeader;
  }

  @NonNull
  public static EvterenFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvterenFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant below, both tied to
    // R.layout.evteren_fragment_home_new.
    return ViewDataBinding.<EvterenFragmentHomeNewBinding>inflateInternal(inflater, R.layout.evteren_fragment_home_new, root, attachToRoot, component);
  }

  @NonNull
  public static EvterenFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvterenFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root must be attached by the caller.
    return ViewDataBinding.<EvterenFragmentHomeNewBinding>inflateInternal(inflater, R.layout.evteren_fragment_home_new, null, false, component);
  }

  public static EvterenFragmentHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvterenFragmentHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from evteren_fragment_home_new.
    return (EvterenFragmentHomeNewBinding)bind(component, view, R.layout.evteren_fragment_home_new);
  }
}
