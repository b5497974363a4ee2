/*
 * Holds the views of the user_mine_fragment layout as final fields, including a banner, an avatar,
 * a seek bar, a RecyclerView and many clickable rows. It also holds the MineViewModel that the
 * layout is bound to. Static inflate and bind factories create or attach the binding, with the
 * short overloads supplying DataBindingUtil's default component. The protected constructor takes
 * every view in one fixed parameter order, so a subclass must pass its casts in exactly that
 * sequence.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.warkiz.widget.IndicatorSeekBar;
import com.youth.banner.Banner;
import evteren.ui.fragment.MineViewModel;

import hprt.com.evteren.R;

/**
 * Views are reached only through these fields; the view model goes in through setVm and comes out
 * through getVm.
 */
public abstract class UserMineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout areaBanner;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView evterenIvPrinterElectricity;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivVipTip;

  /**
   * Named after its position in the layout rather than its role, so its purpose has to be read
   * from user_mine_fragment.
   */
  @NonNull
  public final LinearLayout linearLayout32;

  @NonNull
  public final LinearLayout llConnectPrinter;

  @NonNull
  public final LinearLayout llMineLogin;

  @NonNull
  public final LinearLayout llOpeAboutUs;

  @NonNull
  public final LinearLayout llOpeAutoRepair;

  @NonNull
  public final LinearLayout llOpeFeedback;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llUpgradeVip;

  @NonNull
  public final LinearLayout llVipTitle;

  @NonNull
  public final RecyclerView rvAppList;

  /**
   * An IndicatorSeekBar from the widget library, not a platform SeekBar, so its listener and
   * progress API differ.
   */
  @NonNull
  public final IndicatorSeekBar sbProgress;

  @NonNull
  public final TextView tvCloudSpaceDivide;

  @NonNull
  public final TextView tvCloudSpaceExp;

  @NonNull
  public final TextView tvCloudSpaceTitle;

  @NonNull
  public final TextView tvCloudSpaceTotal;

  @NonNull
  public final TextView tvCloudSpaceUsed;

  /**
   * Typed LinearLayout, as are tvOpeCloudData, tvOpeCommonGuide, tvOpeDeveloper, tvOpeGuide,
   * tvOpeSettings, tvProductInfo and tvProductTemplate; the tv prefix does not mean TextView here.
   */
  @NonNull
  public final LinearLayout tvCommodityDatabase;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout tvOpeCloudData;

  @NonNull
  public final LinearLayout tvOpeCommonGuide;

  @NonNull
  public final LinearLayout tvOpeDeveloper;

  @NonNull
  public final LinearLayout tvOpeGuide;

  @NonNull
  public final LinearLayout tvOpeSettings;

  @NonNull
  public final LinearLayout tvProductInfo;

  @NonNull
  public final LinearLayout tvProductTemplate;

  @NonNull
  public final TextView tvVipOpe;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * A plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View view6;

  @Bindable
  protected MineViewModel mVm;

  /**
   * Each view parameter is copied unchanged into the field of the same name; _localFieldCount is
   * handed to ViewDataBinding as the number of observed fields.
   */
  protected UserMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout areaBanner,
      Banner banner,
      ImageView evterenIvPrinterElectricity,
      ShapeableImageView ivAvatar,
      ImageView ivVipTip,
      LinearLayout linearLayout32,
      LinearLayout llConnectPrinter,
      LinearLayout llMineLogin,
      LinearLayout llOpeAboutUs,
      LinearLayout llOpeAutoRepair,
      LinearLayout llOpeFeedback,
      LinearLayout llShare,
      LinearLayout llUpgradeVip,
      LinearLayout llVipTitle,
      RecyclerView rvAppList,
      IndicatorSeekBar sbProgress,
      TextView tvCloudSpaceDivide,
      TextView tvCloudSpaceExp,
      TextView tvCloudSpaceTitle,
      TextView tvCloudSpaceTotal,
      TextView tvCloudSpaceUsed,
      LinearLayout tvCommodityDatabase,
      TextView tvName,
      LinearLayout tvOpeCloudData,
      LinearLayout tvOpeCommonGuide,
      LinearLayout tvOpeDeveloper,
      LinearLayout tvOpeGuide,
      LinearLayout tvOpeSettings,
      LinearLayout tvProductInfo,
      LinearLayout tvProductTemplate,
      TextView tvVipOpe,
      TextView tvVipTip,
      TextView tvVipTitle,
      View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaBanner = areaBanner;
    this.banner = banner;
    this.evterenIvPrinterElectricity = evterenIvPrinterElectricity;
    this.ivAvatar = ivAvatar;
    this.ivVipTip = ivVipTip;
    this.linearLayout32 = linearLayout32;
    this.llConnectPrinter = llConnectPrinter;
    this.llMineLogin = llMineLogin;
    this.llOpeAboutUs = llOpeAboutUs;
    this.llOpeAutoRepair = llOpeAutoRepair;
    this.llOpeFeedback = llOpeFeedback;
    this.llShare = llShare;
    this.llUpgradeVip = llUpgradeVip;
    this.llVipTitle = llVipTitle;
    this.rvAppList = rvAppList;
    this.sbProgress = sbProgress;
    this.tvCloudSpaceDivide = tvCloudSpaceDivide;
    this.tvCloudSpaceExp = tvCloudSpaceExp;
    this.tvCloudSpaceTitle = tvCloudSpaceTitle;
    this.tvCloudSpaceTotal = tvCloudSpaceTotal;
    this.tvCloudSpaceUsed = tvCloudSpaceUsed;
    this.tvCommodityDatabase = tvCommodityDatabase;
    this.tvName = tvName;
    this.tvOpeCloudData = tvOpeCloudData;
    this.tvOpeCommonGuide = tvOpeCommonGuide;
    this.tvOpeDeveloper = tvOpeDeveloper;
    this.tvOpeGuide = tvOpeGuide;
    this.tvOpeSettings = tvOpeSettings;
    this.tvProductInfo = tvProductInfo;
    this.tvProductTemplate = tvProductTemplate;
    this.tvVipOpe = tvVipOpe;
    this.tvVipTip = tvVipTip;
    this.tvVipTitle = tvVipTitle;
    this.view6 = view6;
  }

  /**
   * Abstract, so the concrete binding decides how the view model is stored and when views refresh.
   */
  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    // Returns the field as it stands, which is null unless something has assigned it.
    return mVm;
  }

  @NonNull
  public static UserMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false still lets the parent supply layout parameters without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal returns; the cast to this type
    // relies on that.
    return ViewDataBinding.<UserMineFragmentBinding>inflateInternal(inflater, R.layout.user_mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the fragment root's layout attributes are not resolved against one.
    return ViewDataBinding.<UserMineFragmentBinding>inflateInternal(inflater, R.layout.user_mine_fragment, null, false, component);
  }

  public static UserMineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from user_mine_fragment, since the result is cast to this
    // type.
    return (UserMineFragmentBinding)bind(component, view, R.layout.user_mine_fragment);
  }
}
