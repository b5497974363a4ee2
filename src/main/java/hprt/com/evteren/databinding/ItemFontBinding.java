/*
 * Gives typed access to the five views of the item_font layout, a ConstraintLayout root, two image
 * views, a MixTextProgressBar and a text view. It has no bindable field, so callers set content
 * directly through these public view fields. The static inflate and bind methods create an
 * instance for this layout or attach one to a view already inflated from it.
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

public abstract class ItemFontBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clItemFont;

  @NonNull
  public final android.widget.ImageView editIvInsertFlag;

  @NonNull
  public final android.widget.ImageView ivFont;

  @NonNull
  public final evteren.ui.widget.MixTextProgressBar mixTextProgressBar;

  @NonNull
  public final android.widget.TextView tvFontName;

  /**
   * Stores the views handed over by the subclass. There is no mM field and no setM to pair with
   * them.
   */
  protected ItemFontBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clItemFont, android.widget.ImageView editIvInsertFlag, android.widget.ImageView ivFont, evteren.ui.widget.MixTextProgressBar mixTextProgressBar, android.widget.TextView tvFontName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemFont = clItemFont;
    this.editIvInsertFlag = editIvInsertFlag;
    this.ivFont = ivFont;
    this.mixTextProgressBar = mixTextProgressBar;
    this.tvFontName = tvFontName;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_font and builds its binding. When attachToRoot is false, root
    // only lends layout parameters.
    return ViewDataBinding.<ItemFontBinding>inflateInternal(inflater, R.layout.item_font, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is detached and has no layout parameters from a parent.
    return ViewDataBinding.<ItemFontBinding>inflateInternal(inflater, R.layout.item_font, null, false, component);
  }

  public static ItemFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFontBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_font.
    return (ItemFontBinding)bind(component, view, R.layout.item_font);
  }
}
