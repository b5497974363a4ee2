/*
 * Gives typed access to the device list popup's views, which are a header bar, a search field and
 * a RecyclerView for the results. Static factories inflate wgl_device_list_popup or attach to a
 * view already inflated from it. The component-less overloads forward DataBindingUtil's default
 * component to the deprecated ones. The popup declares no bound variable, so only view fields
 * exist.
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

public abstract class WglDeviceListPopupBinding extends ViewDataBinding {
  /**
   * The field name starts with a capital letter, so code reaches it as binding.KHeaderBar6.
   */
  @NonNull
  public final com.allavio.base.ui.widget.KHeaderBar KHeaderBar6;

  /**
   * The search text is typed here; filtering the RecyclerView by it is left to the code that owns
   * the popup.
   */
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDeviceList;

  /**
   * Views arrive cast and in this order, header, search field, list; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected WglDeviceListPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.allavio.base.ui.widget.KHeaderBar KHeaderBar6,
      android.widget.EditText etSearch,
      androidx.recyclerview.widget.RecyclerView rvDeviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KHeaderBar6 = KHeaderBar6;
    this.etSearch = etSearch;
    this.rvDeviceList = rvDeviceList;
  }

  @NonNull
  public static WglDeviceListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WglDeviceListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WglDeviceListPopupBinding>inflateInternal(inflater, R.layout.wgl_device_list_popup, root, attachToRoot, component);
  }

  @NonNull
  public static WglDeviceListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WglDeviceListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent suits a popup window whose content view is set directly.
    return ViewDataBinding.<WglDeviceListPopupBinding>inflateInternal(inflater, R.layout.wgl_device_list_popup, null, false, component);
  }

  public static WglDeviceListPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WglDeviceListPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from wgl_device_list_popup.
    return (WglDeviceListPopupBinding)bind(component, view, R.layout.wgl_device_list_popup);
  }
}
