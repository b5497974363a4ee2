/*
 * Gives typed access to six views of the user_item_folder layout: two ImageViews, a LinearLayout,
 * two TextViews and a CheckBox. The static inflate methods create a fresh tree, and bind wraps one
 * already inflated. All of them delegate to ViewDataBinding, which builds the concrete subclass
 * that passes the views into the constructor. No variables are declared, so the binding offers
 * only view references.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class UserItemFolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userIvFolder;

  @NonNull
  public final LinearLayout llFolderText;

  @NonNull
  public final TextView userTvFolderName;

  @NonNull
  public final TextView userTvFolderContent;

  @NonNull
  public final ImageView userIvFolderHandle;

  @NonNull
  public final CheckBox userCbFolderSelect;

  /**
   * Assigns each view to its field unchanged. The subclass casts its slots 1 to 6 in this same
   * order, so the two lists must stay aligned.
   */
  protected UserItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userIvFolder,
      LinearLayout llFolderText,
      TextView userTvFolderName,
      TextView userTvFolderContent,
      ImageView userIvFolderHandle,
      CheckBox userCbFolderSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userIvFolder = userIvFolder;
    this.llFolderText = llFolderText;
    this.userTvFolderName = userTvFolderName;
    this.userTvFolderContent = userTvFolderContent;
    this.userIvFolderHandle = userIvFolderHandle;
    this.userCbFolderSelect = userCbFolderSelect;
  }

  @NonNull
  public static UserItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root contributes only layout parameters, and null is accepted.
    return ViewDataBinding.<UserItemFolderBinding>inflateInternal(inflater, R.layout.user_item_folder, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached: no parent, no parent-based layout parameters.
    return ViewDataBinding.<UserItemFolderBinding>inflateInternal(inflater, R.layout.user_item_folder, null, false, component);
  }

  public static UserItemFolderBinding bind(@NonNull View view) {
    // Passes the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a root view of user_item_folder, cast to this type.
    return (UserItemFolderBinding)bind(component, view, R.layout.user_item_folder);
  }
}
