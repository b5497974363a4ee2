/*
 * Gives typed access to the three views of the item_home layout, the root LinearLayout, an icon
 * and a title. It also holds one HomeItemModel as the bindable value mM. Instances come from
 * inflate or bind. setM is abstract, and the concrete subclass stores the model and requests a
 * rebind that shows its icon and title.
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

import hprt.com.evteren.R;

public abstract class ItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivHomeIcon;

  @NonNull
  public final TextView tvHomeTitle;

  /**
   * Last model passed to setM, or null before any.
   */
  @Bindable
  protected evteren.ui.data.HomeItemModel mM;

  /**
   * The views arrive already located. Only subclasses call this.
   */
  protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item,
      ImageView ivHomeIcon,
      TextView tvHomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivHomeIcon = ivHomeIcon;
    this.tvHomeTitle = tvHomeTitle;
  }

  public abstract void setM(@Nullable evteren.ui.data.HomeItemModel m);

  @Nullable
  public evteren.ui.data.HomeItemModel getM() {
    return mM;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_home and builds its binding. When attachToRoot is false, root
    // only lends layout parameters.
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is detached.
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, null, false, component);
  }

  public static ItemHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_home.
    return (ItemHomeBinding)bind(component, view, R.layout.item_home);
  }
}
