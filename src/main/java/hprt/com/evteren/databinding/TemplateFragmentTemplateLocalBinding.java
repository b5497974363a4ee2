/*
 * Declares the typed view fields of the local-template fragment layout on ViewDataBinding, with
 * TemplateFragmentTemplateLocalBindingImpl supplying the concrete views. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 * Those counterparts inflate or bind the template_fragment_template_local layout through
 * ViewDataBinding, and the view fields are fixed by the protected constructor.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.allavio.base.ui.widget.ClearEditText;

import hprt.com.evteren.R;

/**
 * Abstract because only the subclass knows which slot of the mapped view array holds each field.
 */
public abstract class TemplateFragmentTemplateLocalBinding extends ViewDataBinding {
  /**
   * divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final AppCompatImageView templateIvTopShowType;

  @NonNull
  public final RecyclerView templateRvTemplateLocal;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectAllText;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * The subclass passes 0 for _localFieldCount because nothing observable is bound in this layout.
   * The views are stored exactly as passed.
   */
  protected TemplateFragmentTemplateLocalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ClearEditText etSearch, AppCompatImageView ivFilter,
      LinearLayout linearLayout, LinearLayout llManager, PageRefreshLayout page,
      AppCompatImageView templateIvTopShowType, RecyclerView templateRvTemplateLocal,
      TextView tvDelete, TextView tvSelectAll, TextView tvSelectAllText, TextView tvSelectCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.etSearch = etSearch;
    this.ivFilter = ivFilter;
    this.linearLayout = linearLayout;
    this.llManager = llManager;
    this.page = page;
    this.templateIvTopShowType = templateIvTopShowType;
    this.templateRvTemplateLocal = templateRvTemplateLocal;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectAllText = tvSelectAllText;
    this.tvSelectCount = tvSelectCount;
  }

  @NonNull
  public static TemplateFragmentTemplateLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateFragmentTemplateLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether inflateInternal adds the inflated layout to root; when it is
    // false, root only supplies layout params.
    return ViewDataBinding.<TemplateFragmentTemplateLocalBinding>inflateInternal(inflater, R.layout.template_fragment_template_local, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateFragmentTemplateLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateFragmentTemplateLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add getRoot() to a container, and the root gets no layout
    // params from one.
    return ViewDataBinding.<TemplateFragmentTemplateLocalBinding>inflateInternal(inflater, R.layout.template_fragment_template_local, null, false, component);
  }

  public static TemplateFragmentTemplateLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateFragmentTemplateLocalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to be the root of a template_fragment_template_local layout.
    return (TemplateFragmentTemplateLocalBinding)bind(component, view, R.layout.template_fragment_template_local);
  }
}
