/*
 * Declares the LinearLayout, more icon and name text of the template_item_pdf_history layout and
 * an untyped model variable, and leaves setM and the binding pass to a subclass. The static
 * inflate and bind methods pass that layout id to ViewDataBinding helpers, which build the
 * concrete subclass.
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

public abstract class TemplateItemPdfHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout item;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Typed as Object, so setM accepts any value; the subclass's binding pass decides which type it
   * reads.
   */
  @Bindable
  protected java.lang.Object mM;

  protected TemplateItemPdfHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout item,
      android.widget.ImageView ivMore,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivMore = ivMore;
    this.tvName = tvName;
  }

  /**
   * The subclass stores the value here and schedules a rebind.
   */
  public abstract void setM(@Nullable java.lang.Object m);

  @Nullable
  public java.lang.Object getM() {
    return mM;
  }

  @NonNull
  public static TemplateItemPdfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemPdfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies the layout params.
    return ViewDataBinding.<TemplateItemPdfHistoryBinding>inflateInternal(inflater, R.layout.template_item_pdf_history, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemPdfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemPdfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller attaches the view.
    return ViewDataBinding.<TemplateItemPdfHistoryBinding>inflateInternal(inflater, R.layout.template_item_pdf_history, null, false, component);
  }

  public static TemplateItemPdfHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemPdfHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout and casts the binding.
    return (TemplateItemPdfHistoryBinding)bind(component, view, R.layout.template_item_pdf_history);
  }
}
