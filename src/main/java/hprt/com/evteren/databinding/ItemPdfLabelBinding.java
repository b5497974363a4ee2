/*
 * Holds the views of the item_pdf_label layout, a row container with a name text, together with
 * the LabelModel that the row shows. The static inflate and bind methods create or attach a
 * binding for that layout, and a subclass implements setM and the step that copies the model into
 * the views.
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

public abstract class ItemPdfLabelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout item;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * The row's model, returned by getM; it may be null until a subclass's setM stores one.
   */
  @Bindable
  protected com.allavio.print.ui.model.LabelModel mM;

  protected ItemPdfLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout item,
      android.widget.TextView tvName) {
    // The local field count tells the base class how many observable fields the subclass tracks;
    // the view references are assigned once here and are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tvName = tvName;
  }

  public abstract void setM(@Nullable com.allavio.print.ui.model.LabelModel m);

  @Nullable
  public com.allavio.print.ui.model.LabelModel getM() {
    return mM;
  }

  @NonNull
  public static ItemPdfLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component that is currently set as the default on DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdfLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_pdf_label into the given parent; whether it is attached is decided by
    // attachToRoot.
    return ViewDataBinding.<ItemPdfLabelBinding>inflateInternal(inflater, R.layout.item_pdf_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPdfLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdfLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ItemPdfLabelBinding>inflateInternal(inflater, R.layout.item_pdf_label, null, false, component);
  }

  public static ItemPdfLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPdfLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from item_pdf_label; the layout id decides which
    // binding type is built, which is why the cast holds.
    return (ItemPdfLabelBinding)bind(component, view, R.layout.item_pdf_label);
  }
}
