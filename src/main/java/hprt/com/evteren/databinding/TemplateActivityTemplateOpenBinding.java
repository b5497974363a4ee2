/*
 * Declares the typed view references for the template open layout that a concrete subclass fills
 * in. The subclass passes eleven views through the protected constructor, and each is stored in a
 * public final field. The static inflate overloads create the binding from the layout resource
 * through inflateInternal. The bind overloads wrap a view that is already inflated. Overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.kennyc.view.MultiStateView;
import com.allavio.base.ui.widget.ClearEditText;
import com.allavio.base.ui.widget.KHeaderBar;

public abstract class TemplateActivityTemplateOpenBinding extends ViewDataBinding {
  @NonNull
  public final KHeaderBar kHeaderBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView templateIvTopShowType;

  /**
   * This is the outer state view. It is separate from templateMsvStateTemplate: the implementation
   * fills this one from slot 6 and the other from slot 9.
   */
  @NonNull
  public final MultiStateView templateMsvStateParent;

  @NonNull
  public final MultiStateView templateMsvStateTemplate;

  @NonNull
  public final BGARefreshLayout templateRlTemplateFresh;

  /**
   * This is the second refresh layout. It pairs with templateRvTemplateGroup, while
   * templateRlTemplateFresh pairs with templateRvTemplateOpen.
   */
  @NonNull
  public final BGARefreshLayout templateRlTemplateFreshLeft;

  @NonNull
  public final RecyclerView templateRvTemplateGroup;

  @NonNull
  public final RecyclerView templateRvTemplateOpen;

  @NonNull
  public final ClearEditText templateSearchDownload;

  @NonNull
  public final AppCompatImageView templateTvTopRightSearch;

  /**
   * Parameter order fixes which view lands in which field, and the subclass casts its slots in
   * exactly this order. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected TemplateActivityTemplateOpenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KHeaderBar kHeaderBar, LinearLayout linearLayout,
      AppCompatImageView templateIvTopShowType, MultiStateView templateMsvStateParent,
      MultiStateView templateMsvStateTemplate, BGARefreshLayout templateRlTemplateFresh,
      BGARefreshLayout templateRlTemplateFreshLeft, RecyclerView templateRvTemplateGroup,
      RecyclerView templateRvTemplateOpen, ClearEditText templateSearchDownload,
      AppCompatImageView templateTvTopRightSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kHeaderBar = kHeaderBar;
    this.linearLayout = linearLayout;
    this.templateIvTopShowType = templateIvTopShowType;
    this.templateMsvStateParent = templateMsvStateParent;
    this.templateMsvStateTemplate = templateMsvStateTemplate;
    this.templateRlTemplateFresh = templateRlTemplateFresh;
    this.templateRlTemplateFreshLeft = templateRlTemplateFreshLeft;
    this.templateRvTemplateGroup = templateRvTemplateGroup;
    this.templateRvTemplateOpen = templateRvTemplateOpen;
    this.templateSearchDownload = templateSearchDownload;
    this.templateTvTopRightSearch = templateTvTopRightSearch;
  }

  @NonNull
  public static TemplateActivityTemplateOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. The root may be null
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityTemplateOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the template_activity_template_open layout and returns its binding, cast to this
    // type.
    return ViewDataBinding.<TemplateActivityTemplateOpenBinding>inflateInternal(inflater, hprt.com.evteren.R.layout.template_activity_template_open, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateActivityTemplateOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityTemplateOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, matching the single-argument overload.
    return ViewDataBinding.<TemplateActivityTemplateOpenBinding>inflateInternal(inflater, hprt.com.evteren.R.layout.template_activity_template_open, null, false, component);
  }

  public static TemplateActivityTemplateOpenBinding bind(@NonNull View view) {
    // Uses the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateActivityTemplateOpenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the view against this layout id and casts the result to this type.
    return (TemplateActivityTemplateOpenBinding)bind(component, view, hprt.com.evteren.R.layout.template_activity_template_open);
  }
}
