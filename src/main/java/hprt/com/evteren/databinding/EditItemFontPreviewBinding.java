/*
 * Declares the typed handle for a font list row: a LinearLayout root holding a text preview and a
 * select image, plus one bindable String. The implementation's setM stores the string and marks it
 * dirty, and getM returns it as stored. The inflate and bind overloads create or wrap views of
 * edit_item_font_preview, with the given component or the default one.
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

public abstract class EditItemFontPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivFontPreviewSelect;

  @NonNull
  public final android.widget.LinearLayout llFontPreview;

  /**
   * Receives both the text and the typeface derived from the stored string when the bindings run.
   */
  @NonNull
  public final android.widget.TextView tvFontPreview;

  /**
   * The string serves as a font family name as well as the display text. It is null until setM is
   * called.
   */
  @Bindable
  protected java.lang.String mM;

  protected EditItemFontPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivFontPreviewSelect, android.widget.LinearLayout llFontPreview, android.widget.TextView tvFontPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFontPreviewSelect = ivFontPreviewSelect;
    this.llFontPreview = llFontPreview;
    this.tvFontPreview = tvFontPreview;
  }

  /**
   * Accepts null, which clears the stored name; the views then keep their last text.
   */
  public abstract void setM(@Nullable java.lang.String m);

  @Nullable
  public java.lang.String getM() {
    return mM;
  }

  @NonNull
  public static EditItemFontPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditItemFontPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditItemFontPreviewBinding>inflateInternal(inflater, R.layout.edit_item_font_preview, root, attachToRoot, component);
  }

  @NonNull
  public static EditItemFontPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditItemFontPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached view that the caller places.
    return ViewDataBinding.<EditItemFontPreviewBinding>inflateInternal(inflater, R.layout.edit_item_font_preview, null, false, component);
  }

  public static EditItemFontPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditItemFontPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditItemFontPreviewBinding)bind(component, view, R.layout.edit_item_font_preview);
  }
}
