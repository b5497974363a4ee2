/*
 * Declares the typed view fields of the font screen, a state view and a font list, and the static
 * entry points that inflate or bind its layout through the data-binding library. Overloads without
 * a component pass the library's default component to the deprecated overloads, which call the
 * library. The library creates the instance returned for this layout.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;

import hprt.com.evteren.R;

public abstract class TemplateActivityFontBinding extends ViewDataBinding {

    @NonNull
    public final MultiStateView templateMsvState;

    @NonNull
    public final RecyclerView templateRvFont;

  /**
   * Subclasses pass their number of observed local fields straight through to ViewDataBinding.
   */
  protected TemplateActivityFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateView templateMsvState, RecyclerView templateRvFont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.templateMsvState = templateMsvState;
    this.templateRvFont = templateRvFont;
  }

  @NonNull
  public static TemplateActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateActivityFontBinding>inflateInternal(inflater, R.layout.template_activity_font, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, for callers that add the root themselves.
    return ViewDataBinding.<TemplateActivityFontBinding>inflateInternal(inflater, R.layout.template_activity_font, null, false, component);
  }

  @NonNull
  public static TemplateActivityFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateActivityFontBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches view against this layout id before the cast; the cast then narrows the
    // result to this type.
    return (TemplateActivityFontBinding)bind(component, view, R.layout.template_activity_font);
  }
}
