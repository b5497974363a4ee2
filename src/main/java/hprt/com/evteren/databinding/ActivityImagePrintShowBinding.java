package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class ActivityImagePrintShowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvIndex;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpImage;

  protected ActivityImagePrintShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.TextView tvIndex,
      androidx.viewpager2.widget.ViewPager2 vpImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvIndex = tvIndex;
    this.vpImage = vpImage;
  }

  @NonNull
  public static ActivityImagePrintShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePrintShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagePrintShowBinding>inflateInternal(inflater, R.layout.activity_image_print_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePrintShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePrintShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImagePrintShowBinding>inflateInternal(inflater, R.layout.activity_image_print_show, null, false, component);
  }

  public static ActivityImagePrintShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePrintShowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImagePrintShowBinding)bind(component, view, R.layout.activity_image_print_show);
  }
}
