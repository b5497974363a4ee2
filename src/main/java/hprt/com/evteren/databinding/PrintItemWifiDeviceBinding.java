/*
 * Binds the views of the print_item_wifi_device layout: two Guidelines and two texts for a device
 * name and IP under a ConstraintLayout root. inflate creates the layout and passes it to bind.
 * bind finds each child by id and returns a holder only if all four exist.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class PrintItemWifiDeviceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline glIp;

  public final Guideline glName;

  public final TextView tvItemDeviceIp;

  public final TextView tvItemDeviceName;

  private PrintItemWifiDeviceBinding(ConstraintLayout rootView, Guideline glIp,
      Guideline glName, TextView tvItemDeviceIp,
      TextView tvItemDeviceName) {
    this.rootView = rootView;
    this.glIp = glIp;
    this.glName = glName;
    this.tvItemDeviceIp = tvItemDeviceIp;
    this.tvItemDeviceName = tvItemDeviceName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PrintItemWifiDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PrintItemWifiDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Adding the root happens
    // separately and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.print_item_wifi_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PrintItemWifiDeviceBinding bind(View rootView) {
    int id;
    // The Guidelines are required like the texts. A layout without gl_ip or gl_name fails here
    // even though no text depends on them in this class.
    missingId: {
      id = R.id.gl_ip;
      Guideline glIp = ViewBindings.findChildViewById(rootView, R.id.gl_ip);
      if (glIp == null) {
        break missingId;
      }

      id = R.id.gl_name;
      Guideline glName = ViewBindings.findChildViewById(rootView, R.id.gl_name);
      if (glName == null) {
        break missingId;
      }

      id = R.id.tv_item_device_ip;
      TextView tvItemDeviceIp = ViewBindings.findChildViewById(rootView, R.id.tv_item_device_ip);
      if (tvItemDeviceIp == null) {
        break missingId;
      }

      id = R.id.tv_item_device_name;
      TextView tvItemDeviceName = ViewBindings.findChildViewById(rootView, R.id.tv_item_device_name);
      if (tvItemDeviceName == null) {
        break missingId;
      }

      return new PrintItemWifiDeviceBinding((ConstraintLayout) rootView, glIp, glName,
          tvItemDeviceIp, tvItemDeviceName);
    }
    // id still holds the last id looked up, which is the first one missing, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
