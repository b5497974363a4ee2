/*
 * Binds the recommend_template_item_horzontial layout, which has the same four views as
 * RecommendTemplateItemBinding: a frame, a preview image, a name text and a size text. It also has
 * one bindable PublicTemp slot. The static factories resolve to the library's inflateInternal or
 * bind for this layout id. The concrete subclass applies the stored PublicTemp whenever setM marks
 * it dirty.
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

public abstract class RecommendTemplateItemHorzontialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout item;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Null until setM stores a value. The protected field is read directly by the concrete binding
   * when it rebinds.
   */
  @Bindable
  protected PublicTemp mM;

  /**
   * Assigns the views located from the inflated root. The field names match the other item
   * binding, so adapters can use both types in the same way.
   */
  protected RecommendTemplateItemHorzontialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout item, ImageView ivPreview, TextView tvName,
      TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivPreview = ivPreview;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  /**
   * The concrete class stores the value, flags it dirty and schedules a rebind. Null is accepted.
   */
  public abstract void setM(@Nullable PublicTemp m);

  @Nullable
  public PublicTemp getM() {
    return mM;
  }

  /**
   * Inflates with the default component. root, when given, receives the view only if attachToRoot
   * is true.
   */
  @NonNull
  public static RecommendTemplateItemHorzontialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendTemplateItemHorzontialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendTemplateItemHorzontialBinding>inflateInternal(inflater, R.layout.recommend_template_item_horzontial, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The chained overload fixes root to null and attachToRoot to false.
   */
  @NonNull
  public static RecommendTemplateItemHorzontialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendTemplateItemHorzontialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendTemplateItemHorzontialBinding>inflateInternal(inflater, R.layout.recommend_template_item_horzontial, null, false, component);
  }

  /**
   * Wraps a view already inflated from recommend_template_item_horzontial, using the default
   * component.
   */
  public static RecommendTemplateItemHorzontialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendTemplateItemHorzontialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base-class bind with this layout id and casts the result.
    return (RecommendTemplateItemHorzontialBinding)bind(component, view, R.layout.recommend_template_item_horzontial);
  }
}
