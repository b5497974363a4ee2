/*
 * Gives typed access to the dialog_elements layout: an element list, an empty-state text, a tip
 * and a title, held in final fields a subclass constructor fills once. The inflate and bind
 * overloads without a component fetch the default DataBindingComponent and forward to the
 * deprecated overloads taking one. Those pass this layout's id to inflateInternal or the base
 * bind, which builds the concrete binding, so every entry point returns this type. bind is for a
 * view tree already inflated from the same layout.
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

public abstract class DialogElementsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvElements;

  @NonNull
  public final android.widget.TextView tvElementsEmpty;

  @NonNull
  public final android.widget.TextView tvElementsTip;

  @NonNull
  public final android.widget.TextView tvElementsTitle;

  protected DialogElementsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvElements, android.widget.TextView tvElementsEmpty, android.widget.TextView tvElementsTip, android.widget.TextView tvElementsTitle) {
    // The local field count reaches the base class first, so its tracking of observed fields is
    // sized before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvElements = rvElements;
    this.tvElementsEmpty = tvElementsEmpty;
    this.tvElementsTip = tvElementsTip;
    this.tvElementsTitle = tvElementsTitle;
  }

  @NonNull
  public static DialogElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the caller attaches the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id decides which concrete binding is created, so it must stay paired with this
    // class.
    return ViewDataBinding.<DialogElementsBinding>inflateInternal(inflater, R.layout.dialog_elements, root, attachToRoot, component);
  }

  @NonNull
  public static DialogElementsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means layout parameters on the root element have no parent to
    // resolve against.
    return ViewDataBinding.<DialogElementsBinding>inflateInternal(inflater, R.layout.dialog_elements, null, false, component);
  }

  public static DialogElementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogElementsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up or builds the binding for view from this layout id; the cast narrows
    // its return to this type.
    return (DialogElementsBinding)bind(component, view, R.layout.dialog_elements);
  }
}
