/*
 * Holds the four views of template_acitivty_logo as final references and offers factories that
 * inflate that layout or wrap an existing view. No bindable variables are declared, so callers
 * fill the views themselves through these fields. The overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * inflateInternal or the inherited bind with R.layout.template_acitivty_logo.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.allavio.base.ui.widget.ClearEditText;
import com.kennyc.view.MultiStateView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * The icon library: categories beside the icons of the chosen one, with a search field.
 */
public abstract class TemplateAcitivtyLogoBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText templateEtSearch;

  /**
   * Switches between its content and alternative state views; this class only holds the reference
   * and sets no state.
   */
  @NonNull
  public final MultiStateView templateMsvStateLogo;

  @NonNull
  public final RecyclerView templateRvLogoContent;

  @NonNull
  public final RecyclerView templateRvLogoType;

  /**
   * Fields are assigned in parameter order, which follows the field names, not the order in which
   * the views carry ids in the layout.
   */
  protected TemplateAcitivtyLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText templateEtSearch,
      MultiStateView templateMsvStateLogo,
      RecyclerView templateRvLogoContent,
      RecyclerView templateRvLogoType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.templateEtSearch = templateEtSearch;
    this.templateMsvStateLogo = templateMsvStateLogo;
    this.templateRvLogoContent = templateRvLogoContent;
    this.templateRvLogoType = templateRvLogoType;
  }

  @NonNull
  public static TemplateAcitivtyLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the global default component, which may be null, to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateAcitivtyLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateAcitivtyLogoBinding>inflateInternal(inflater, R.layout.template_acitivty_logo, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateAcitivtyLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateAcitivtyLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new root unattached and without parent layout params.
    return ViewDataBinding.<TemplateAcitivtyLogoBinding>inflateInternal(inflater, R.layout.template_acitivty_logo, null, false, component);
  }

  public static TemplateAcitivtyLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateAcitivtyLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind receives this layout id, and its result is cast to the abstract type.
    return (TemplateAcitivtyLogoBinding)bind(component, view, R.layout.template_acitivty_logo);
  }
}
