/*
 * Gives typed access to the dialog_font_list layout: a font list and a title, held in final fields
 * a subclass constructor fills once. The inflate and bind overloads without a component fetch the
 * default DataBindingComponent and forward to the deprecated overloads that take one. Those pass
 * this layout's id to inflateInternal or the base bind, which builds the concrete binding, so each
 * entry point returns this type. bind expects views already inflated from this layout.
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

public abstract class DialogFontListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFontList;

  @NonNull
  public final android.widget.TextView tvFontListTitle;

  protected DialogFontListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvFontList, android.widget.TextView tvFontListTitle) {
    // The local field count goes to the base class first, sizing its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFontList = rvFontList;
    this.tvFontListTitle = tvFontListTitle;
  }

  @NonNull
  public static DialogFontListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false it only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFontListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is created, so it stays paired with this class.
    return ViewDataBinding.<DialogFontListBinding>inflateInternal(inflater, R.layout.dialog_font_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFontListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFontListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, root-level layout parameters have no parent to resolve
    // against.
    return ViewDataBinding.<DialogFontListBinding>inflateInternal(inflater, R.layout.dialog_font_list, null, false, component);
  }

  public static DialogFontListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFontListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class finds or builds the binding for view from this layout id; the cast narrows
    // the result.
    return (DialogFontListBinding)bind(component, view, R.layout.dialog_font_list);
  }
}
