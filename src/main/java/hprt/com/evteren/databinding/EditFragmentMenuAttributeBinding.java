/*
 * Binds the attribute menu layout edit_fragment_menu_attribute, whose only exposed view is a
 * FrameLayout. Callers get an instance by inflating the layout or binding an existing root. The
 * overloads without a component use DataBindingUtil's default and forward to the deprecated ones,
 * which pass this layout's id to ViewDataBinding.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class EditFragmentMenuAttributeBinding extends ViewDataBinding {
  /**
   * editFlMenuAttribute is the single view field; the constructor sets it once and it is non-null
   * from then on.
   */
  @NonNull
  public final android.widget.FrameLayout editFlMenuAttribute;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its observable-field
   * tracking.
   */
  protected EditFragmentMenuAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout editFlMenuAttribute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFlMenuAttribute = editFlMenuAttribute;
  }

  @NonNull
  public static EditFragmentMenuAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentMenuAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates edit_fragment_menu_attribute and returns its binding with the
    // FrameLayout already located.
    return ViewDataBinding.<EditFragmentMenuAttributeBinding>inflateInternal(inflater, R.layout.edit_fragment_menu_attribute, root, attachToRoot, component);
  }

  @NonNull
  public static EditFragmentMenuAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentMenuAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null parent with attachToRoot false.
    return ViewDataBinding.<EditFragmentMenuAttributeBinding>inflateInternal(inflater, R.layout.edit_fragment_menu_attribute, null, false, component);
  }

  public static EditFragmentMenuAttributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFragmentMenuAttributeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing root that is expected to carry this layout's tag, and casts the result to
    // this type.
    return (EditFragmentMenuAttributeBinding)bind(component, view, R.layout.edit_fragment_menu_attribute);
  }
}
