/*
 * Declares the typed view fields of the data-binding class for print_dialog_ip_input, built on
 * ViewDataBinding rather than a plain view binding. The class is abstract. inflate and bind hand
 * the layout id to ViewDataBinding, which inflates or maps the views and yields a concrete
 * subclass that fills these fields through the protected constructor. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(), while the overloads that take one are
 * marked deprecated.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.ui.widget.KHeaderBar;

import hprt.com.evteren.R;

public abstract class PrintDialogIpInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIpAddress;

  @NonNull
  public final EditText etIpPort;

  @NonNull
  public final KHeaderBar kHeaderBar;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvConnectWifi;

  @NonNull
  public final TextView tvPrinterType;

  @NonNull
  public final View view9;

  /**
   * The first three arguments go to ViewDataBinding. The remaining views are stored as given, in
   * the same order as the fields.
   */
  protected PrintDialogIpInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIpAddress, EditText etIpPort, KHeaderBar kHeaderBar, LinearLayout linearLayout3,
      NestedScrollView nestedScrollView, View topDivider, TextView tvConnectWifi,
      TextView tvPrinterType, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIpAddress = etIpAddress;
    this.etIpPort = etIpPort;
    this.kHeaderBar = kHeaderBar;
    this.linearLayout3 = linearLayout3;
    this.nestedScrollView = nestedScrollView;
    this.topDivider = topDivider;
    this.tvConnectWifi = tvConnectWifi;
    this.tvPrinterType = tvPrinterType;
    this.view9 = view9;
  }

  @NonNull
  public static PrintDialogIpInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogIpInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates print_dialog_ip_input and returns a binding for it; the explicit
    // type argument types the result as this class.
    return ViewDataBinding.<PrintDialogIpInputBinding>inflateInternal(inflater, R.layout.print_dialog_ip_input, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDialogIpInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogIpInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Like the four-argument form with a null root and attachToRoot false, so the result is not
    // attached to any parent.
    return ViewDataBinding.<PrintDialogIpInputBinding>inflateInternal(inflater, R.layout.print_dialog_ip_input, null, false, component);
  }

  public static PrintDialogIpInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogIpInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout's id and casts the returned binding to
    // this class.
    return (PrintDialogIpInputBinding)bind(component, view, R.layout.print_dialog_ip_input);
  }
}
