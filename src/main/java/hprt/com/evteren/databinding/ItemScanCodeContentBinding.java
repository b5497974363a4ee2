/*
 * Declares the binding type for the item_scan_code_content layout. It holds the bound Hash in mM
 * and leaves setM to the subclass. Its inflate and bind entry points all resolve that one layout.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which do the work.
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

import com.allavio.print.data.bean.Hash;

import hprt.com.evteren.R;

public abstract class ItemScanCodeContentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Hash mM;

  /**
   * _localFieldCount is the number of observable slots the subclass asks the base binding to keep.
   */
  protected ItemScanCodeContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setM(@Nullable Hash m);

  @Nullable
  public Hash getM() {
    return mM;
  }

  @NonNull
  public static ItemScanCodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanCodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScanCodeContentBinding>inflateInternal(inflater, R.layout.item_scan_code_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanCodeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanCodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is inflated unattached.
    return ViewDataBinding.<ItemScanCodeContentBinding>inflateInternal(inflater, R.layout.item_scan_code_content, null, false, component);
  }

  @NonNull
  public static ItemScanCodeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanCodeContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_scan_code_content.
    return (ItemScanCodeContentBinding)bind(component, view, R.layout.item_scan_code_content);
  }
}
