/*
 * Holds typed references to the four views of the protocol dialog: a content text, a button row,
 * and disagree and agree buttons. Static inflate and bind methods create the binding. Overloads
 * without a component pass DataBindingUtil's default component to deprecated versions that call
 * inflateInternal or bind with R.layout.user_dialog_protocol. The layout declares no variables, so
 * no setters or getters exist.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserDialogProtocolBinding extends ViewDataBinding {
  @NonNull
  public final TextView userTvContent;

  @NonNull
  public final LinearLayout llProtocolButtons;

  @NonNull
  public final TextView userTvDisagree;

  @NonNull
  public final TextView userTvAgree;

  /**
   * _localFieldCount reserves observed-value slots in the base class; the Impl passes 0.
   */
  protected UserDialogProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userTvContent,
      LinearLayout llProtocolButtons,
      TextView userTvDisagree,
      TextView userTvAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userTvContent = userTvContent;
    this.llProtocolButtons = llProtocolButtons;
    this.userTvDisagree = userTvDisagree;
    this.userTvAgree = userTvAgree;
  }

  @NonNull
  public static UserDialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated for the explicit component; the plain overloads supply the default one.
    return ViewDataBinding.<UserDialogProtocolBinding>inflateInternal(inflater, R.layout.user_dialog_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserDialogProtocolBinding>inflateInternal(inflater, R.layout.user_dialog_protocol, null, false, component);
  }

  public static UserDialogProtocolBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDialogProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding class, so the view should come from user_dialog_protocol.
    return (UserDialogProtocolBinding)bind(component, view, R.layout.user_dialog_protocol);
  }
}
