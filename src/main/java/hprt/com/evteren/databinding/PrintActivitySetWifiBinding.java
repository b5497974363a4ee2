/*
 * Binds the views of the print_activity_set_wifi layout to typed fields so an activity can reach
 * them without its own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already-inflated root straight to bind. bind looks
 * up fourteen child ids under the root in a fixed order and builds the object only when all of
 * them are found. Otherwise it throws, naming the first id that was absent. The fields are final,
 * so one instance refers to the same views for its whole life.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.base.ui.widget.KHeaderBar;

import hprt.com.evteren.R;

/**
 * Wifi config
 */
public final class PrintActivitySetWifiBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed root to LinearLayout, so the layout's top element
   * has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout printClConnectedDevice;

  @NonNull
  public final EditText printEtWifiPsw;

  @NonNull
  public final EditText printEtWifiSsid;

  @NonNull
  public final ImageView printIvBluetoothRefresh;

  @NonNull
  public final ImageView printIvDeviceImageConnected;

  @NonNull
  public final KHeaderBar printKHeaderBar;

  @NonNull
  public final RecyclerView printRvSetWifiDeviceList;

  @NonNull
  public final TextView printTvClearWifiSetting;

  @NonNull
  public final TextView printTvConfigureConnected;

  @NonNull
  public final TextView printTvDeviceNameConnected;

  @NonNull
  public final TextView printTvDisconnect;

  @NonNull
  public final TextView printTvEncryptionType;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView9;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private PrintActivitySetWifiBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout printClConnectedDevice, @NonNull EditText printEtWifiPsw,
      @NonNull EditText printEtWifiSsid, @NonNull ImageView printIvBluetoothRefresh,
      @NonNull ImageView printIvDeviceImageConnected, @NonNull KHeaderBar printKHeaderBar,
      @NonNull RecyclerView printRvSetWifiDeviceList, @NonNull TextView printTvClearWifiSetting,
      @NonNull TextView printTvConfigureConnected, @NonNull TextView printTvDeviceNameConnected,
      @NonNull TextView printTvDisconnect, @NonNull TextView printTvEncryptionType,
      @NonNull TextView textView3, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.printClConnectedDevice = printClConnectedDevice;
    this.printEtWifiPsw = printEtWifiPsw;
    this.printEtWifiSsid = printEtWifiSsid;
    this.printIvBluetoothRefresh = printIvBluetoothRefresh;
    this.printIvDeviceImageConnected = printIvDeviceImageConnected;
    this.printKHeaderBar = printKHeaderBar;
    this.printRvSetWifiDeviceList = printRvSetWifiDeviceList;
    this.printTvClearWifiSetting = printTvClearWifiSetting;
    this.printTvConfigureConnected = printTvConfigureConnected;
    this.printTvDeviceNameConnected = printTvDeviceNameConnected;
    this.printTvDisconnect = printTvDisconnect;
    this.printTvEncryptionType = printTvEncryptionType;
    this.textView3 = textView3;
    this.textView9 = textView9;
  }

  /**
   * Returns the same LinearLayout that was given to bind, the view a caller sets as content or
   * adds to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container; same as inflate(inflater, null, false).
   */
  @NonNull
  public static PrintActivitySetWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintActivitySetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because LayoutInflater would otherwise
    // return the parent instead of the layout's own root. The parent still supplies layout
    // parameters, and the view is added by hand just below.
    View root = inflater.inflate(R.layout.print_activity_set_wifi, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the caller must then pass a non-null parent, since
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds this layout, whether it came from inflate or was inflated
   * elsewhere. ViewBindings.findChildViewById searches the root's descendants by id.
   */
  @NonNull
  public static PrintActivitySetWifiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id just tried, so
    // the code after the block knows which view was missing. The success path returns from inside
    // the block.
    missingId: {
      // Lookups follow the constructor's argument order. If print_et_wifi_ssid were absent, the
      // two earlier views are found and discarded, and the message names print_et_wifi_ssid.
      id = R.id.print_cl_connected_device;
      ConstraintLayout printClConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (printClConnectedDevice == null) {
        break missingId;
      }

      id = R.id.print_et_wifi_psw;
      EditText printEtWifiPsw = ViewBindings.findChildViewById(rootView, id);
      if (printEtWifiPsw == null) {
        break missingId;
      }

      id = R.id.print_et_wifi_ssid;
      EditText printEtWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (printEtWifiSsid == null) {
        break missingId;
      }

      id = R.id.print_iv_bluetooth_refresh;
      ImageView printIvBluetoothRefresh = ViewBindings.findChildViewById(rootView, id);
      if (printIvBluetoothRefresh == null) {
        break missingId;
      }

      id = R.id.print_iv_device_image_connected;
      ImageView printIvDeviceImageConnected = ViewBindings.findChildViewById(rootView, id);
      if (printIvDeviceImageConnected == null) {
        break missingId;
      }

      id = R.id.print_k_header_bar;
      KHeaderBar printKHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (printKHeaderBar == null) {
        break missingId;
      }

      id = R.id.print_rv_set_wifi_device_list;
      RecyclerView printRvSetWifiDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (printRvSetWifiDeviceList == null) {
        break missingId;
      }

      id = R.id.print_tv_clear_wifi_setting;
      TextView printTvClearWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (printTvClearWifiSetting == null) {
        break missingId;
      }

      id = R.id.print_tv_configure_connected;
      TextView printTvConfigureConnected = ViewBindings.findChildViewById(rootView, id);
      if (printTvConfigureConnected == null) {
        break missingId;
      }

      id = R.id.print_tv_device_name_connected;
      TextView printTvDeviceNameConnected = ViewBindings.findChildViewById(rootView, id);
      if (printTvDeviceNameConnected == null) {
        break missingId;
      }

      id = R.id.print_tv_disconnect;
      TextView printTvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (printTvDisconnect == null) {
        break missingId;
      }

      id = R.id.print_tv_encryption_type;
      TextView printTvEncryptionType = ViewBindings.findChildViewById(rootView, id);
      if (printTvEncryptionType == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new PrintActivitySetWifiBinding((LinearLayout) rootView, printClConnectedDevice,
          printEtWifiPsw, printEtWifiSsid, printIvBluetoothRefresh, printIvDeviceImageConnected,
          printKHeaderBar, printRvSetWifiDeviceList, printTvClearWifiSetting,
          printTvConfigureConnected, printTvDeviceNameConnected, printTvDisconnect,
          printTvEncryptionType, textView3, textView9);
    }
    // Turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying that name, so a layout without a
    // required id fails at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
