/*
 * Holds the views of the item_pdf_page layout, together with the PDFPageModel the row shows. The
 * views are a row container, an image view and a text view for the label size. The static inflate
 * and bind methods create or attach a binding for that layout, and a subclass implements setM to
 * move the model into the views.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.print.ui.model.PDFPageModel;

import hprt.com.evteren.R;

public abstract class ItemPdfPageBinding extends ViewDataBinding {
  /**
   * The row container; it is kept apart from ivImage so the row as a whole can be styled or
   * clicked.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView templateTvLabelSize;

  /**
   * The page model, returned by getM; it may be null until setM stores one.
   */
  @Bindable
  protected PDFPageModel mM;

  protected ItemPdfPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item,
      ImageView ivImage,
      TextView templateTvLabelSize) {
    // The views are assigned once, in parameter order, and stay final.
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivImage = ivImage;
    this.templateTvLabelSize = templateTvLabelSize;
  }

  /**
   * Subclasses store the model and schedule a rebind; null is accepted.
   */
  public abstract void setM(@Nullable PDFPageModel m);

  @Nullable
  public PDFPageModel getM() {
    return mM;
  }

  @NonNull
  public static ItemPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_pdf_page into root, attaching only if attachToRoot is true.
    return ViewDataBinding.<ItemPdfPageBinding>inflateInternal(inflater, R.layout.item_pdf_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root comes back detached and lacks parent layout params.
    return ViewDataBinding.<ItemPdfPageBinding>inflateInternal(inflater, R.layout.item_pdf_page, null, false, component);
  }

  public static ItemPdfPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPdfPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_pdf_page; the layout id selects this binding type,
    // so the cast holds.
    return (ItemPdfPageBinding)bind(component, view, R.layout.item_pdf_page);
  }
}
