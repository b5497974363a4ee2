/*
 * Holds the views of the item_pdf_label_custom layout, together with the LabelModel that the row
 * shows. The views are a delete area with its icon, a drag handle icon, the row container and a
 * scrolling name text. The static inflate and bind methods give a binding for that layout, and a
 * subclass implements setM to push the model into these views.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.print.ui.model.LabelModel;
import evteren.ui.widget.ScrollingTextView;

import hprt.com.evteren.R;

public abstract class ItemPdfLabelCustomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ScrollingTextView tvName;

  /**
   * The row's model, returned by getM; it stays null until a subclass's setM stores one.
   */
  @Bindable
  protected LabelModel mM;

  protected ItemPdfLabelCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDelete,
      LinearLayout item,
      ImageView ivDelete,
      ImageView ivDrag,
      ScrollingTextView tvName) {
    // All five view references are set once here and are final, so callers can keep them for the
    // life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flDelete = flDelete;
    this.item = item;
    this.ivDelete = ivDelete;
    this.ivDrag = ivDrag;
    this.tvName = tvName;
  }

  /**
   * Subclasses store the model and schedule the view update; null is allowed.
   */
  public abstract void setM(@Nullable LabelModel m);

  @Nullable
  public LabelModel getM() {
    return mM;
  }

  @NonNull
  public static ItemPdfLabelCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdfLabelCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_pdf_label_custom, attaching to the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemPdfLabelCustomBinding>inflateInternal(inflater, R.layout.item_pdf_label_custom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPdfLabelCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdfLabelCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is returned detached and without parent layout params.
    return ViewDataBinding.<ItemPdfLabelCustomBinding>inflateInternal(inflater, R.layout.item_pdf_label_custom, null, false, component);
  }

  public static ItemPdfLabelCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPdfLabelCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_pdf_label_custom; the layout id picks this
    // binding type, so the cast matches.
    return (ItemPdfLabelCustomBinding)bind(component, view, R.layout.item_pdf_label_custom);
  }
}
