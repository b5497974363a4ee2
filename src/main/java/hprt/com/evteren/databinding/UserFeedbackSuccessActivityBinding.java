/*
 * Binds the feedback success screen: a LinearLayout root with a toolbar, a centered title and a
 * history icon. The inflate overloads inflate user_feedback_success_activity and pass the new root
 * to bind. bind resolves ivHistory, tbTitle and tvCenterTitle in that order and throws, naming the
 * first one that is missing.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hprt.com.evteren.R;

public final class UserFeedbackSuccessActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivHistory;

  public final Toolbar tbTitle;

  public final TextView tvCenterTitle;

  private UserFeedbackSuccessActivityBinding(LinearLayout rootView,
      ImageView ivHistory, Toolbar tbTitle, TextView tvCenterTitle) {
    this.rootView = rootView;
    this.ivHistory = ivHistory;
    this.tbTitle = tbTitle;
    this.tvCenterTitle = tvCenterTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserFeedbackSuccessActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserFeedbackSuccessActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The view is attached below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_feedback_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserFeedbackSuccessActivityBinding bind(View rootView) {
    // Tracks the id currently being looked up; a break leaves it pointing at the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.tbTitle;
      Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new UserFeedbackSuccessActivityBinding((LinearLayout) rootView, ivHistory, tbTitle,
          tvCenterTitle);
    }
    // For example, if tbTitle is absent, the message names that id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
