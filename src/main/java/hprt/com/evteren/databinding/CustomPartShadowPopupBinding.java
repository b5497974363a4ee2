/*
 * Gives typed access to the custom_part_shadow_popup layout: a group row, a template list and two
 * text actions, held in final fields that a subclass constructor fills once. The inflate and bind
 * overloads without a component fetch the default DataBindingComponent and forward to the
 * deprecated overloads that take one. Those call inflateInternal or the base bind with this
 * layout's id, so every entry point ends in the base class building the concrete binding for that
 * layout. bind is for a view tree already inflated from the same layout.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hprt.com.evteren.R;

public abstract class CustomPartShadowPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView templateRvTemplateStorage;

  @NonNull
  public final TextView tvTemplateStorageEdit;

  @NonNull
  public final TextView tvTemplateStorageFinish;

  protected CustomPartShadowPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGroup,
      RecyclerView templateRvTemplateStorage,
      TextView tvTemplateStorageEdit,
      TextView tvTemplateStorageFinish) {
    // _localFieldCount sizes the base class's tracking of observed fields; a subclass passes how
    // many observables it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.llGroup = llGroup;
    this.templateRvTemplateStorage = templateRvTemplateStorage;
    this.tvTemplateStorageEdit = tvTemplateStorageEdit;
    this.tvTemplateStorageFinish = tvTemplateStorageFinish;
  }

  @NonNull
  public static CustomPartShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false, root only supplies layout parameters and the
    // caller adds the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPartShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the base class constructs, so it must stay in
    // step with this type.
    return ViewDataBinding.<CustomPartShadowPopupBinding>inflateInternal(inflater, R.layout.custom_part_shadow_popup, root, attachToRoot, component);
  }

  @NonNull
  public static CustomPartShadowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPartShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached, so the caller places binding.getRoot() where it
    // belongs.
    return ViewDataBinding.<CustomPartShadowPopupBinding>inflateInternal(inflater, R.layout.custom_part_shadow_popup, null, false, component);
  }

  public static CustomPartShadowPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomPartShadowPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build or look up for this view, and the
    // cast narrows its result to this type.
    return (CustomPartShadowPopupBinding)bind(component, view, R.layout.custom_part_shadow_popup);
  }
}
