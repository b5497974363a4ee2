/*
 * Declares the typed view handles for the app-group layout and the m slot that holds an AppModel.
 * The handles are a title text and a nested RecyclerView, and setM is left to the generated
 * subclass. Every static inflate overload ends in inflateInternal with R.layout.item_app_group and
 * differs only in parent, attach flag and binding component. bind wraps a view that was already
 * inflated from that layout. The overloads without a component fall back to DataBindingUtil's
 * default component.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class ItemAppGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAppGroupTitle;

  @NonNull
  public final RecyclerView rvAppGroupItem;

  @Bindable
  protected evteren.ui.fragment.AppModel mM;

  protected ItemAppGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAppGroupTitle,
      RecyclerView rvAppGroupItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppGroupTitle = tvAppGroupTitle;
    this.rvAppGroupItem = rvAppGroupItem;
  }

  public abstract void setM(@Nullable evteren.ui.fragment.AppModel m);

  @Nullable
  public evteren.ui.fragment.AppModel getM() {
    return mM;
  }

  @NonNull
  public static ItemAppGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppGroupBinding>inflateInternal(inflater, R.layout.item_app_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is returned detached and gets no layout params from a parent;
    // the caller must add it to a container itself.
    return ViewDataBinding.<ItemAppGroupBinding>inflateInternal(inflater, R.layout.item_app_group, null, false, component);
  }

  public static ItemAppGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_app_group; bind resolves the binding by that layout
    // id.
    return (ItemAppGroupBinding)bind(component, view, R.layout.item_app_group);
  }
}
