/*
 * Abstract data-binding base for the custom_bubble_attach_popup_select_all layout, exposing its
 * two TextViews and a plain View. Instances come only from the static factories, which delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The library chooses
 * the concrete binding class from that id. Each non-deprecated overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart, which takes an
 * explicit component.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class CustomBubbleAttachPopupSelectAllBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectAllText;

  @NonNull
  public final View viewSelectAllLine;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * concrete binding can track. The view arguments must arrive in the order the subclass reads
   * them from its bindings array.
   */
  protected CustomBubbleAttachPopupSelectAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSelectAll, TextView tvSelectAllText, View viewSelectAllLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelectAll = tvSelectAll;
    this.tvSelectAllText = tvSelectAllText;
    this.viewSelectAllLine = viewSelectAllLine;
  }

  @NonNull
  public static CustomBubbleAttachPopupSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CustomBubbleAttachPopupSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the library adds the inflated hierarchy to root. The binding still
    // refers to the layout's own root view.
    return ViewDataBinding.<CustomBubbleAttachPopupSelectAllBinding>inflateInternal(inflater, R.layout.custom_bubble_attach_popup_select_all, root, attachToRoot, component);
  }

  @NonNull
  public static CustomBubbleAttachPopupSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CustomBubbleAttachPopupSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<CustomBubbleAttachPopupSelectAllBinding>inflateInternal(inflater, R.layout.custom_bubble_attach_popup_select_all, null, false, component);
  }

  public static CustomBubbleAttachPopupSelectAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CustomBubbleAttachPopupSelectAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for a view that is already
    // inflated. The result is cast to this type.
    return (CustomBubbleAttachPopupSelectAllBinding)bind(component, view, R.layout.custom_bubble_attach_popup_select_all);
  }
}
