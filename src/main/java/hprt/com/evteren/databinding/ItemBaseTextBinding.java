/*
 * Exposes the seven named views of the item_base_text row together with a SettingData model slot.
 * The views are a container, a title, a left text, two right texts, an icon and an arrow. The
 * subclass fills the handles once at construction and supplies setM, which redraws the row from
 * the model. The inflate overloads differ only in parent, attach flag and binding component, all
 * reaching inflateInternal with the same layout id, and the overloads without a component use
 * DataBindingUtil's default one. bind attaches to a view already inflated from that layout.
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

public abstract class ItemBaseTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout item;

  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.widget.ImageView ivElectricity;

  @NonNull
  public final android.widget.TextView tvLeft1;

  @NonNull
  public final android.widget.TextView tvRight1;

  @NonNull
  public final android.widget.TextView tvRight2;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Written only through setM in the subclass; getM returns whatever was last set, possibly null.
   */
  @Bindable
  protected com.allavio.print.data.bean.SettingData mM;

  /**
   * Views arrive in the alphabetical order of the fields, not in layout order, so the subclass
   * must match each array slot to the right parameter.
   */
  protected ItemBaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout item,
      android.widget.ImageView ivArrow,
      android.widget.ImageView ivElectricity,
      android.widget.TextView tvLeft1,
      android.widget.TextView tvRight1,
      android.widget.TextView tvRight2,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivArrow = ivArrow;
    this.ivElectricity = ivElectricity;
    this.tvLeft1 = tvLeft1;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvTitle = tvTitle;
  }

  public abstract void setM(@Nullable com.allavio.print.data.bean.SettingData m);

  @Nullable
  public com.allavio.print.data.bean.SettingData getM() {
    return mM;
  }

  @NonNull
  public static ItemBaseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to the given parent as part of inflation.
    return ViewDataBinding.<ItemBaseTextBinding>inflateInternal(inflater, R.layout.item_base_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaseTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return ViewDataBinding.<ItemBaseTextBinding>inflateInternal(inflater, R.layout.item_base_text, null, false, component);
  }

  public static ItemBaseTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaseTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_base_text.
    return (ItemBaseTextBinding)bind(component, view, R.layout.item_base_text);
  }
}
