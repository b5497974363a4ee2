/*
 * Binds the recommend_template_item layout: a frame holding a preview image and two text views,
 * plus one bindable PublicTemp slot. The static inflate and bind factories all resolve to the
 * library's inflateInternal or bind for this layout id, and the concrete subclass applies the
 * stored PublicTemp to the views.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.data.bean.PublicTemp;

import hprt.com.evteren.R;

public abstract class RecommendTemplateItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout item;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Stays null until setM is called. getM returns it unchanged.
   */
  @Bindable
  protected PublicTemp mM;

  protected RecommendTemplateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout item, ImageView ivPreview, TextView tvName,
      TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivPreview = ivPreview;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  /**
   * Implemented by the concrete binding, which stores the value, marks it dirty and requests a
   * rebind. Null clears the bound texts and image on the next pass.
   */
  public abstract void setM(@Nullable PublicTemp m);

  @Nullable
  public PublicTemp getM() {
    return mM;
  }

  /**
   * Uses the default component, and adds the view to root only when attachToRoot is true.
   */
  @NonNull
  public static RecommendTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendTemplateItemBinding>inflateInternal(inflater, R.layout.recommend_template_item, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: the chained overload uses a null root and false.
   */
  @NonNull
  public static RecommendTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendTemplateItemBinding>inflateInternal(inflater, R.layout.recommend_template_item, null, false, component);
  }

  /**
   * Binds an existing view from recommend_template_item with the default component.
   */
  public static RecommendTemplateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendTemplateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class bind result for this layout id to this type.
    return (RecommendTemplateItemBinding)bind(component, view, R.layout.recommend_template_item);
  }
}
