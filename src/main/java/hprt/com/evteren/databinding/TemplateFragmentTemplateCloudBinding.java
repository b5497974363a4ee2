package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import hprt.com.evteren.R;

public abstract class TemplateFragmentTemplateCloudBinding extends ViewDataBinding {
  protected TemplateFragmentTemplateCloudBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TemplateFragmentTemplateCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateFragmentTemplateCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateFragmentTemplateCloudBinding>inflateInternal(inflater, R.layout.template_fragment_template_cloud, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateFragmentTemplateCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateFragmentTemplateCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateFragmentTemplateCloudBinding>inflateInternal(inflater, R.layout.template_fragment_template_cloud, null, false, component);
  }

  public static TemplateFragmentTemplateCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateFragmentTemplateCloudBinding bind(@NonNull View view, @Nullable Object component) {
    return (TemplateFragmentTemplateCloudBinding)bind(component, view, R.layout.template_fragment_template_cloud);
  }
}
