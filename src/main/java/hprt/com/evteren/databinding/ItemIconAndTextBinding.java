/*
 * Gives typed access to one image view and two text views of the item_icon_and_text layout and
 * holds one StatusItem as the bindable value mM. Instances come from inflate or bind. setM is
 * abstract, so a concrete subclass decides how the stored item reaches the views. getM returns the
 * last item given, or null before any.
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

public abstract class ItemIconAndTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.allavio.print.data.bean.StatusItem mM;

  /**
   * Only subclasses call this. The views come already located, and _localFieldCount is the number
   * of observable fields the base class tracks.
   */
  protected ItemIconAndTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivIcon,
      android.widget.TextView tvContent,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setM(@Nullable com.allavio.print.data.bean.StatusItem m);

  @Nullable
  public com.allavio.print.data.bean.StatusItem getM() {
    return mM;
  }

  @NonNull
  public static ItemIconAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_icon_and_text and builds its binding. When attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ItemIconAndTextBinding>inflateInternal(inflater, R.layout.item_icon_and_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIconAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the row is inflated detached and without layout parameters from a
    // parent.
    return ViewDataBinding.<ItemIconAndTextBinding>inflateInternal(inflater, R.layout.item_icon_and_text, null, false, component);
  }

  public static ItemIconAndTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIconAndTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_icon_and_text fits this cast.
    return (ItemIconAndTextBinding)bind(component, view, R.layout.item_icon_and_text);
  }
}
