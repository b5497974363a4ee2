/*
 * Holds the three text views of base_dialog_connect_bottom_view (search-empty, keep-search and
 * more-help) as final fields. The static factories either inflate a new tree through
 * inflateInternal or wrap an existing view through bind, and both are keyed by
 * R.layout.base_dialog_connect_bottom_view. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and then take the same route.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import hprt.com.evteren.R;

public abstract class BaseDialogConnectBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView baseTvKeepSearch;

  @NonNull
  public final android.widget.TextView baseTvMoreHelp;

  @NonNull
  public final android.widget.TextView baseTvSearchEmpty;

  /**
   * Parameter order decides which view lands in which field, so the subclass must pass the
   * keep-search, more-help and search-empty views in exactly this order.
   */
  protected BaseDialogConnectBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView baseTvKeepSearch,
      android.widget.TextView baseTvMoreHelp,
      android.widget.TextView baseTvSearchEmpty) {
    // The local field count sizes the library's table of observed fields. The subclass passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTvKeepSearch = baseTvKeepSearch;
    this.baseTvMoreHelp = baseTvMoreHelp;
    this.baseTvSearchEmpty = baseTvSearchEmpty;
  }

  @NonNull
  public static BaseDialogConnectBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogConnectBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, yet the value returned is still this
    // binding rather than the parent.
    return ViewDataBinding.<BaseDialogConnectBottomViewBinding>inflateInternal(inflater, R.layout.base_dialog_connect_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogConnectBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogConnectBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogConnectBottomViewBinding>inflateInternal(inflater, R.layout.base_dialog_connect_bottom_view, null, false, component);
  }

  public static BaseDialogConnectBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogConnectBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogConnectBottomViewBinding)bind(component, view, R.layout.base_dialog_connect_bottom_view);
  }
}
