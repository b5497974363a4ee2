/*
 * Binds one row of the feedback history list. It holds the root LinearLayout and the five child
 * views that bind finds by id. Both inflate overloads inflate user_feedback_history_item and pass
 * the new root to bind. bind looks up the children in a fixed order and stops at the first one
 * missing, throwing an error that names that id. The constructor is private, so bind is the only
 * way to create an instance.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class UserFeedbackHistoryItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView userRvFeedbackImages;

  public final TextView userTvFeedbackContent;

  public final TextView userTvFeedbackTime;

  public final TextView userTvFeedbackType;

  public final TextView userTvReply;

  private UserFeedbackHistoryItemBinding(LinearLayout rootView,
      RecyclerView userRvFeedbackImages, TextView userTvFeedbackContent,
      TextView userTvFeedbackTime, TextView userTvFeedbackType,
      TextView userTvReply) {
    this.rootView = rootView;
    this.userRvFeedbackImages = userRvFeedbackImages;
    this.userTvFeedbackContent = userTvFeedbackContent;
    this.userTvFeedbackTime = userTvFeedbackTime;
    this.userTvFeedbackType = userTvFeedbackType;
    this.userTvReply = userTvReply;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserFeedbackHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserFeedbackHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent supplies only
    // layout parameters. The view is added by hand below, and only when attachToParent is true; in
    // that case parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.user_feedback_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserFeedbackHistoryItemBinding bind(View rootView) {
    // Holds the id looked up most recently, so that the code after the labeled block knows which
    // view was missing.
    int id;
    // A break jumps past the return to the error path below.
    missingId: {
      id = R.id.user_rv_feedback_images;
      RecyclerView userRvFeedbackImages = ViewBindings.findChildViewById(rootView, id);
      if (userRvFeedbackImages == null) {
        break missingId;
      }

      id = R.id.user_tv_feedback_content;
      TextView userTvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (userTvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.user_tv_feedback_time;
      TextView userTvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (userTvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.user_tv_feedback_type;
      TextView userTvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (userTvFeedbackType == null) {
        break missingId;
      }

      id = R.id.user_tv_reply;
      TextView userTvReply = ViewBindings.findChildViewById(rootView, id);
      if (userTvReply == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new UserFeedbackHistoryItemBinding((LinearLayout) rootView, userRvFeedbackImages,
          userTvFeedbackContent, userTvFeedbackTime, userTvFeedbackType, userTvReply);
    }
    // getResourceName returns the id's full name, for example a package, type and entry for
    // user_tv_reply. This name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
