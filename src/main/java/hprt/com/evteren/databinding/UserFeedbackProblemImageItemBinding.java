/*
 * Binds one cell of the problem-image grid, which has a SquareImageView and a delete ImageView
 * inside a RelativeLayout root. The inflate overloads build user_feedback_problem_image_item and
 * pass the new root to bind. bind finds the two children by id in order and throws, naming the id,
 * if either is absent.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.base.ui.widget.SquareImageView;

import hprt.com.evteren.R;

public final class UserFeedbackProblemImageItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final SquareImageView settingIvProblemImage;

  public final ImageView settingIvProblemImageDelete;

  private UserFeedbackProblemImageItemBinding(RelativeLayout rootView,
      SquareImageView settingIvProblemImage,
      ImageView settingIvProblemImageDelete) {
    this.rootView = rootView;
    this.settingIvProblemImage = settingIvProblemImage;
    this.settingIvProblemImageDelete = settingIvProblemImageDelete;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static UserFeedbackProblemImageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserFeedbackProblemImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. The view is added manually when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.user_feedback_problem_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserFeedbackProblemImageItemBinding bind(View rootView) {
    // Keeps the id looked up last, so the error path after the block can report it.
    int id;
    missingId: {
      id = R.id.setting_iv_problem_image;
      SquareImageView settingIvProblemImage = ViewBindings.findChildViewById(rootView, id);
      if (settingIvProblemImage == null) {
        break missingId;
      }

      id = R.id.setting_iv_problem_image_delete;
      ImageView settingIvProblemImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (settingIvProblemImageDelete == null) {
        break missingId;
      }

      // Reached only when both lookups found their views. The root must be a RelativeLayout, or
      // the cast fails.
      return new UserFeedbackProblemImageItemBinding((RelativeLayout) rootView,
          settingIvProblemImage, settingIvProblemImageDelete);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
