/*
 * Declares typed references to the two views of template_dialog_open_fliter_model, an exit image
 * and a RecyclerView, together with the static factories that produce a binding for that layout.
 * Every inflate overload ends in inflateInternal with this layout id, and both bind overloads pass
 * the same id. The object returned is therefore a concrete subclass chosen by data binding, not
 * this abstract class. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * Choosing a printer series for the library filter.
 */
public abstract class TemplateDialogOpenFliterModelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogExitSelectModel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected on an abstract class, so it runs only through a subclass, which passes views already
   * located in the inflated tree.
   */
  protected TemplateDialogOpenFliterModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogExitSelectModel,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogExitSelectModel = dialogExitSelectModel;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TemplateDialogOpenFliterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDialogOpenFliterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters when attachToRoot is false. When it is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<TemplateDialogOpenFliterModelBinding>inflateInternal(inflater, R.layout.template_dialog_open_fliter_model, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateDialogOpenFliterModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDialogOpenFliterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no layout parameters from one and is not attached
    // anywhere, so the caller must place it.
    return ViewDataBinding.<TemplateDialogOpenFliterModelBinding>inflateInternal(inflater, R.layout.template_dialog_open_fliter_model, null, false, component);
  }

  public static TemplateDialogOpenFliterModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateDialogOpenFliterModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout, and the cast relies on the binding created for
    // that layout id being this type.
    return (TemplateDialogOpenFliterModelBinding)bind(component, view, R.layout.template_dialog_open_fliter_model);
  }
}
