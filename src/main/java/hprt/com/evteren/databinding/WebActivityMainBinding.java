/*
 * Holds typed references to the web_activity_main layout: a LinearLayout root and a KHeaderBar
 * inside it. bind requires only the header bar to be found by ID. The container field is the root
 * itself.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.base.ui.widget.KHeaderBar;

import hprt.com.evteren.R;

public final class WebActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KHeaderBar webKHeaderBar;

  @NonNull
  public final LinearLayout webLlContainer;

  private WebActivityMainBinding(@NonNull LinearLayout rootView, @NonNull KHeaderBar webKHeaderBar,
      @NonNull LinearLayout webLlContainer) {
    this.rootView = rootView;
    this.webKHeaderBar = webKHeaderBar;
    this.webLlContainer = webLlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view itself. If attachToParent is true and parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.web_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_k_header_bar;
      KHeaderBar webKHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (webKHeaderBar == null) {
        break missingId;
      }

      // Not looked up by ID. The container is the root view, so webLlContainer and getRoot()
      // return the same object.
      LinearLayout webLlContainer = (LinearLayout) rootView;

      return new WebActivityMainBinding((LinearLayout) rootView, webKHeaderBar, webLlContainer);
    }
    // Reached only when the header bar is missing; the message names its resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
