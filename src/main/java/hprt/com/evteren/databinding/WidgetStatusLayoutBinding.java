/*
 * Holds typed references to the widget_status_layout views: a NestedLinearLayout root, a Lottie
 * animation view, a retry TextView, and two QMUISpanTouchFixTextViews for the body text and the
 * title. Both inflate overloads end in bind. bind looks up the icon, retry, text and title views
 * in that order and reports the first one that is missing.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evbelor.lib.mvvm.widget.NestedLinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import hprt.com.evteren.R;

public final class WidgetStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedLinearLayout rootView;

  /**
   * Although its name starts with iv, this is a LottieAnimationView, not an ImageView.
   */
  @NonNull
  public final LottieAnimationView ivStatusIcon;

  /**
   * Although its name starts with iv, this is a TextView.
   */
  @NonNull
  public final TextView ivStatusRetry;

  @NonNull
  public final QMUISpanTouchFixTextView ivStatusText;

  @NonNull
  public final QMUISpanTouchFixTextView tvStatusTitle;

  private WidgetStatusLayoutBinding(@NonNull NestedLinearLayout rootView,
      @NonNull LottieAnimationView ivStatusIcon, @NonNull TextView ivStatusRetry,
      @NonNull QMUISpanTouchFixTextView ivStatusText,
      @NonNull QMUISpanTouchFixTextView tvStatusTitle) {
    this.rootView = rootView;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusRetry = ivStatusRetry;
    this.ivStatusText = ivStatusText;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public NestedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view itself. If attachToParent is true with a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a view is missing the jump to the error path
    // carries the ID that was not found.
    missingId: {
      id = R.id.iv_status_icon;
      LottieAnimationView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_retry;
      TextView ivStatusRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusRetry == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      QMUISpanTouchFixTextView ivStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusText == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      QMUISpanTouchFixTextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException unless bind received a NestedLinearLayout.
      return new WidgetStatusLayoutBinding((NestedLinearLayout) rootView, ivStatusIcon,
          ivStatusRetry, ivStatusText, tvStatusTitle);
    }
    // Converts the missing numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
