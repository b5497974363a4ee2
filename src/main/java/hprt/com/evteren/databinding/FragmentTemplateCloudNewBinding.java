/*
 * Holds typed, final references to 21 views of the fragment_template_cloud_new layout, so screen
 * code reads the views as fields instead of looking them up by id. A concrete subclass supplies
 * the views through the protected constructor. Callers obtain an instance by inflating the layout
 * with an inflate overload or by wrapping an inflated view with bind. Each path passes
 * R.layout.fragment_template_cloud_new to ViewDataBinding, and the overloads without a component
 * argument substitute DataBindingUtil's default component. Only views are declared here, with no
 * variables or observable state.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.allavio.base.ui.widget.ClearEditText;
import com.kennyc.view.MultiStateView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * The cloud templates tab: group strip, search, template list, manage bar and the share/restore/quick-print entries.
 */
public abstract class FragmentTemplateCloudNewBinding extends ViewDataBinding {
  /**
   * The three constraint-layout fields are filled from slots 8, 10 and 9 of the mapped array, so
   * their declaration order is not the slot order.
   */
  @NonNull
  public final ConstraintLayout clCloudFastPrint;

  @NonNull
  public final ConstraintLayout clCloudRestoreData;

  @NonNull
  public final ConstraintLayout clCloudShareTemplate;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivShowMoreGroup;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final AppCompatImageView templateIvTopShowType;

  @NonNull
  public final MultiStateView templateMsvStateTemplate;

  @NonNull
  public final BGARefreshLayout templateRlTemplateFresh;

  /**
   * Two recycler views are kept: this one comes from slot 13 and templateRvTemplateStorage from
   * slot 5. A change to either id touches both the table and the casts.
   */
  @NonNull
  public final RecyclerView templateRvTemplateConsumer;

  @NonNull
  public final RecyclerView templateRvTemplateStorage;

  /**
   * Declared with the clearable edit text type, so the view in the layout with this id must be
   * that widget, or the subclass's cast of slot 3 throws ClassCastException.
   */
  @NonNull
  public final ClearEditText templateSearchConsumer;

  @NonNull
  public final AppCompatImageView templateTvTopRightSearch;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMoveTo;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectAllText;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order of the id
   * table. Several parameters share a type, such as the six TextViews, so a swapped argument in a
   * subclass still compiles and silently binds the wrong view.
   */
  protected FragmentTemplateCloudNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCloudFastPrint,
      ConstraintLayout clCloudRestoreData,
      ConstraintLayout clCloudShareTemplate,
      View divider2,
      ImageView ivShowMoreGroup,
      LinearLayout linearLayout,
      LinearLayout llManager,
      RelativeLayout rlLogin,
      AppCompatImageView templateIvTopShowType,
      MultiStateView templateMsvStateTemplate,
      BGARefreshLayout templateRlTemplateFresh,
      RecyclerView templateRvTemplateConsumer,
      RecyclerView templateRvTemplateStorage,
      ClearEditText templateSearchConsumer,
      AppCompatImageView templateTvTopRightSearch,
      TextView tvDelete,
      TextView tvLogin,
      TextView tvMoveTo,
      TextView tvSelectAll,
      TextView tvSelectAllText,
      TextView tvSelectCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCloudFastPrint = clCloudFastPrint;
    this.clCloudRestoreData = clCloudRestoreData;
    this.clCloudShareTemplate = clCloudShareTemplate;
    this.divider2 = divider2;
    this.ivShowMoreGroup = ivShowMoreGroup;
    this.linearLayout = linearLayout;
    this.llManager = llManager;
    this.rlLogin = rlLogin;
    this.templateIvTopShowType = templateIvTopShowType;
    this.templateMsvStateTemplate = templateMsvStateTemplate;
    this.templateRlTemplateFresh = templateRlTemplateFresh;
    this.templateRvTemplateConsumer = templateRvTemplateConsumer;
    this.templateRvTemplateStorage = templateRvTemplateStorage;
    this.templateSearchConsumer = templateSearchConsumer;
    this.templateTvTopRightSearch = templateTvTopRightSearch;
    this.tvDelete = tvDelete;
    this.tvLogin = tvLogin;
    this.tvMoveTo = tvMoveTo;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectAllText = tvSelectAllText;
    this.tvSelectCount = tvSelectCount;
  }

  @NonNull
  public static FragmentTemplateCloudNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateCloudNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it lends the inflated view its layout params; attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<FragmentTemplateCloudNewBinding>inflateInternal(inflater, R.layout.fragment_template_cloud_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemplateCloudNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateCloudNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result stands alone and must be added to a container
    // by the caller.
    return ViewDataBinding.<FragmentTemplateCloudNewBinding>inflateInternal(inflater, R.layout.fragment_template_cloud_new, null, false, component);
  }

  public static FragmentTemplateCloudNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateCloudNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTemplateCloudNewBinding)bind(component, view, R.layout.fragment_template_cloud_new);
  }
}
