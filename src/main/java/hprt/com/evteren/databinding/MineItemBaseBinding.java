/*
 * Holds the views of the mine_item_base layout, a row container with a title text, together with
 * the AboutUsModel that supplies the title. The static inflate and bind methods create or attach a
 * binding for that layout, and a subclass implements setM and fills the title from the model.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class MineItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvTitle;

  /**
   * The model, returned by getM; it may be null until setM stores one.
   */
  @Bindable
  protected evteren.mine.ui.aboutus.AboutUsModel mM;

  protected MineItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item,
      TextView tvTitle) {
    // The two view references are set once here and stay final.
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses store the model and schedule a rebind; null is allowed.
   */
  public abstract void setM(@Nullable evteren.mine.ui.aboutus.AboutUsModel m);

  @Nullable
  public evteren.mine.ui.aboutus.AboutUsModel getM() {
    return mM;
  }

  @NonNull
  public static MineItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates mine_item_base into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<MineItemBaseBinding>inflateInternal(inflater, R.layout.mine_item_base, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is returned detached, without parent layout params.
    return ViewDataBinding.<MineItemBaseBinding>inflateInternal(inflater, R.layout.mine_item_base, null, false, component);
  }

  public static MineItemBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from mine_item_base; the layout id picks this binding type, so
    // the cast holds.
    return (MineItemBaseBinding)bind(component, view, R.layout.mine_item_base);
  }
}
