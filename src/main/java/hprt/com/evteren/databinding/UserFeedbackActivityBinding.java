/*
 * Holds typed references to the views of the feedback screen layout and offers static factories
 * that either inflate that layout or wrap an already inflated view. Because the class is abstract,
 * each factory returns an instance of a concrete subclass. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.user_feedback_activity, and bind goes through the
 * base bind helper. Each overload without a component argument uses
 * DataBindingUtil.getDefaultComponent(). The view fields are public and final, so callers read the
 * views directly once a binding exists.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hprt.com.evteren.R;

public abstract class UserFeedbackActivityBinding extends ViewDataBinding {
  public final ImageView ivHistory;

  public final ImageView ivOnlineService;

  public final LinearLayout llToolbarActions;

  public final Toolbar tbTitle;

  public final TextView tvCenterTitle;

  public final EditText userEtFeedbackContent;

  public final EditText userEtPhone;

  public final RadioButton userRbAdvice;

  public final RadioButton userRbError;

  public final RadioGroup userRgProblem;

  public final RecyclerView userRvProblemImage;

  public final TextView userTvCommitFeedback;

  public final TextView userTvFeedbackContentCount;

  public final TextView userTvImageCount;

  /**
   * A subclass must pass the views in exactly this parameter order. Several parameters share a
   * type, such as userRbAdvice and userRbError (both RadioButton) or the two EditText fields, so
   * swapping two of them still compiles but leaves the fields pointing at the wrong views.
   */
  protected UserFeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHistory, ImageView ivOnlineService, LinearLayout llToolbarActions,
      Toolbar tbTitle, TextView tvCenterTitle, EditText userEtFeedbackContent, EditText userEtPhone,
      RadioButton userRbAdvice, RadioButton userRbError, RadioGroup userRgProblem,
      RecyclerView userRvProblemImage, TextView userTvCommitFeedback,
      TextView userTvFeedbackContentCount, TextView userTvImageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHistory = ivHistory;
    this.ivOnlineService = ivOnlineService;
    this.llToolbarActions = llToolbarActions;
    this.tbTitle = tbTitle;
    this.tvCenterTitle = tvCenterTitle;
    this.userEtFeedbackContent = userEtFeedbackContent;
    this.userEtPhone = userEtPhone;
    this.userRbAdvice = userRbAdvice;
    this.userRbError = userRbError;
    this.userRgProblem = userRgProblem;
    this.userRvProblemImage = userRvProblemImage;
    this.userTvCommitFeedback = userTvCommitFeedback;
    this.userTvFeedbackContentCount = userTvFeedbackContentCount;
    this.userTvImageCount = userTvImageCount;
  }

  /**
   * Delegates to the four-argument overload using the default binding component.
   */
  public static UserFeedbackActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFeedbackActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters for the new tree.
    return ViewDataBinding.<UserFeedbackActivityBinding>inflateInternal(inflater, R.layout.user_feedback_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by delegating to the two-argument overload with the default
   * component.
   */
  public static UserFeedbackActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFeedbackActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the new tree gets no parent and is not attached
    // anywhere.
    return ViewDataBinding.<UserFeedbackActivityBinding>inflateInternal(inflater, R.layout.user_feedback_activity, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, using the default binding component.
   */
  public static UserFeedbackActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFeedbackActivityBinding bind(View view, Object component) {
    // The layout id tells the base lookup which binding to create for the view. The cast assumes
    // the view was inflated from user_feedback_activity.
    return (UserFeedbackActivityBinding)bind(component, view, R.layout.user_feedback_activity);
  }
}
