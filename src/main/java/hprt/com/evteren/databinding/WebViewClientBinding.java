/*
 * Holds a typed reference to the WebView in the web_view_client layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, which throws if the WebView's ID is not found.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class WebViewClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webWbClient;

  private WebViewClientBinding(@NonNull LinearLayout rootView, @NonNull WebView webWbClient) {
    this.rootView = rootView;
    this.webWbClient = webWbClient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view itself. Passing true for attachToParent with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.web_view_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_wb_client;
      WebView webWbClient = ViewBindings.findChildViewById(rootView, id);
      if (webWbClient == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed in is not a LinearLayout.
      return new WebViewClientBinding((LinearLayout) rootView, webWbClient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
