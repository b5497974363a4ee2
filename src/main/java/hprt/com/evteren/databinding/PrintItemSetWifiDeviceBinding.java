/*
 * Binds the views of the print_item_set_wifi_device layout: an image and three texts under a
 * ConstraintLayout root. inflate builds the layout and hands it to bind. bind looks up each child
 * by id in a fixed order and either returns a holder with all four views or throws, naming the
 * first view it could not find.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class PrintItemSetWifiDeviceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView printIvDeviceImage;

  public final TextView printTvClickToConfigure;

  public final TextView printTvDeviceDistance;

  public final TextView printTvDeviceName;

  private PrintItemSetWifiDeviceBinding(ConstraintLayout rootView,
      ImageView printIvDeviceImage, TextView printTvClickToConfigure,
      TextView printTvDeviceDistance, TextView printTvDeviceName) {
    this.rootView = rootView;
    this.printIvDeviceImage = printIvDeviceImage;
    this.printTvClickToConfigure = printTvClickToConfigure;
    this.printTvDeviceDistance = printTvDeviceDistance;
    this.printTvDeviceName = printTvDeviceName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PrintItemSetWifiDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PrintItemSetWifiDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added afterwards, so root is always the
    // row's own view and not the parent. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.print_item_set_wifi_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PrintItemSetWifiDeviceBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup. Breaking out of the labeled block therefore leaves it
    // on the missing view, whose resource name goes into the exception.
    missingId: {
      id = R.id.print_iv_device_image;
      ImageView printIvDeviceImage = ViewBindings.findChildViewById(rootView, R.id.print_iv_device_image);
      if (printIvDeviceImage == null) {
        break missingId;
      }

      id = R.id.print_tv_click_to_configure;
      TextView printTvClickToConfigure = ViewBindings.findChildViewById(rootView, R.id.print_tv_click_to_configure);
      if (printTvClickToConfigure == null) {
        break missingId;
      }

      id = R.id.print_tv_device_distance;
      TextView printTvDeviceDistance = ViewBindings.findChildViewById(rootView, R.id.print_tv_device_distance);
      if (printTvDeviceDistance == null) {
        break missingId;
      }

      id = R.id.print_tv_device_name;
      TextView printTvDeviceName = ViewBindings.findChildViewById(rootView, R.id.print_tv_device_name);
      if (printTvDeviceName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new PrintItemSetWifiDeviceBinding((ConstraintLayout) rootView, printIvDeviceImage,
          printTvClickToConfigure, printTvDeviceDistance, printTvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
