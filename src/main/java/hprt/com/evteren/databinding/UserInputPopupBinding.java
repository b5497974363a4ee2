/*
 * Exposes ten views of the user_input_popup layout as public final fields: a ClearEditText, five
 * TextViews, an ImageView, a FrameLayout and two LinearLayouts. Instances come only from the
 * static inflate and bind methods. These delegate to ViewDataBinding, which constructs the
 * concrete subclass and passes the views into the protected constructor. No layout variables
 * exist, so the binding gives view access only; text and visibility are set by the caller.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.ui.widget.ClearEditText;

import hprt.com.evteren.R;

public abstract class UserInputPopupBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etInput;

  /**
   * Despite its name, this field is typed TextView, so edit-specific calls need a cast if the
   * widget allows one.
   */
  @NonNull
  public final TextView etinputPhone;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOperationL;

  @NonNull
  public final TextView tvOperationR;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores every argument as given. The subclass must supply the views in exactly this parameter
   * order, matching its own id slots.
   */
  protected UserInputPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etInput,
      TextView etinputPhone,
      FrameLayout flContainer,
      ImageView ivHelp,
      LinearLayout llOperation,
      LinearLayout llPhone,
      TextView tvContent,
      TextView tvOperationL,
      TextView tvOperationR,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.etinputPhone = etinputPhone;
    this.flContainer = flContainer;
    this.ivHelp = ivHelp;
    this.llOperation = llOperation;
    this.llPhone = llPhone;
    this.tvContent = tvContent;
    this.tvOperationL = tvOperationL;
    this.tvOperationR = tvOperationR;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UserInputPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which stays null until
    // DataBindingUtil.setDefaultComponent is called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInputPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree joins root. Otherwise root only provides layout
    // parameters, and it can be null.
    return ViewDataBinding.<UserInputPopupBinding>inflateInternal(inflater, R.layout.user_input_popup, root, attachToRoot, component);
  }

  @NonNull
  public static UserInputPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInputPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent and attachToRoot is false, so the caller must attach
    // the returned root itself.
    return ViewDataBinding.<UserInputPopupBinding>inflateInternal(inflater, R.layout.user_input_popup, null, false, component);
  }

  public static UserInputPopupBinding bind(@NonNull View view) {
    // Routes to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInputPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a root view inflated from user_input_popup, then casts it
    // to this type.
    return (UserInputPopupBinding)bind(component, view, R.layout.user_input_popup);
  }
}
