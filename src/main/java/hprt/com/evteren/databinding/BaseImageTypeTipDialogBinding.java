package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import hprt.com.evteren.R;

public abstract class BaseImageTypeTipDialogBinding extends ViewDataBinding {
  protected BaseImageTypeTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BaseImageTypeTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseImageTypeTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseImageTypeTipDialogBinding>inflateInternal(inflater, R.layout.base_image_type_tip_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BaseImageTypeTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseImageTypeTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseImageTypeTipDialogBinding>inflateInternal(inflater, R.layout.base_image_type_tip_dialog, null, false, component);
  }

  public static BaseImageTypeTipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseImageTypeTipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseImageTypeTipDialogBinding)bind(component, view, R.layout.base_image_type_tip_dialog);
  }
}
