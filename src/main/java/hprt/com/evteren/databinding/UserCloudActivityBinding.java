/*
 * Holds typed references to the twelve views of the cloud main screen and three bindable
 * variables: a CloudViewModel, a CloudAdapter and a CloudActivity.ClickProxy. The variable setters
 * are abstract and left to a subclass, while the getters only read the protected fields that such
 * a setter writes. Static inflate and bind methods create the binding. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated versions, which call
 * inflateInternal or bind with R.layout.user_cloud_activity.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evteren.mine.adapter.CloudAdapter;
import evteren.mine.ui.cloud.main.CloudActivity;
import evteren.mine.ui.cloud.main.CloudViewModel;

import hprt.com.evteren.R;

public abstract class UserCloudActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivOpe;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final RecyclerView userRvCloudMore;

  @NonNull
  public final TextView userTvCloudExitEdit;

  @Bindable
  protected CloudViewModel mVm;

  /**
   * Adapter for one of the lists; set from outside rather than created by this class.
   */
  @Bindable
  protected CloudAdapter mAdapter;

  /**
   * Click handler object; null until setClick runs.
   */
  @Bindable
  protected CloudActivity.ClickProxy mClick;

  /**
   * _localFieldCount reserves observed-value slots in the base class. The view arguments are
   * stored in the order they are declared.
   */
  protected UserCloudActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView4,
      ImageView ivOpe,
      LinearLayout linearLayout8,
      LinearLayout linearLayout9,
      RecyclerView recyclerView,
      Toolbar tbTitle,
      TextView textView5,
      TextView textView7,
      TextView textView8,
      TextView tvCenterTitle,
      RecyclerView userRvCloudMore,
      TextView userTvCloudExitEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
    this.ivOpe = ivOpe;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.recyclerView = recyclerView;
    this.tbTitle = tbTitle;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvCenterTitle = tvCenterTitle;
    this.userRvCloudMore = userRvCloudMore;
    this.userTvCloudExitEdit = userTvCloudExitEdit;
  }

  /**
   * Only the subclass knows which views depend on vm, so storing the value and scheduling a rebind
   * is left to it.
   */
  public abstract void setVm(@Nullable CloudViewModel vm);

  @Nullable
  public CloudViewModel getVm() {
    // Returns whatever the subclass setter last stored, or null if none has run.
    return mVm;
  }

  public abstract void setAdapter(@Nullable CloudAdapter adapter);

  @Nullable
  public CloudAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable CloudActivity.ClickProxy click);

  @Nullable
  public CloudActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static UserCloudActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCloudActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated for the explicit component argument; callers normally use the overloads that
    // supply the default component.
    return ViewDataBinding.<UserCloudActivityBinding>inflateInternal(inflater, R.layout.user_cloud_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserCloudActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCloudActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserCloudActivityBinding>inflateInternal(inflater, R.layout.user_cloud_activity, null, false, component);
  }

  public static UserCloudActivityBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCloudActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects which binding class wraps the view, so the view should come from
    // user_cloud_activity.
    return (UserCloudActivityBinding)bind(component, view, R.layout.user_cloud_activity);
  }
}
