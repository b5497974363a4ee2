/*
 * Exposes a Toolbar and a RecyclerView from activity_image_print_show as final fields, which
 * ActivityImagePrintShowBindingImpl fills through the protected constructor. The static factories
 * inflate the layout or bind an existing root, each ending in ViewDataBinding with the layout id.
 * The shorter overloads use DataBindingUtil's default component.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class ActivityImagePrintShowBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tbTitle;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * Both views arrive already cast from the inflated tree and are never reassigned.
   */
  protected ActivityImagePrintShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar tbTitle,
      RecyclerView rvImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitle = tbTitle;
    this.rvImages = rvImages;
  }

  @NonNull
  public static ActivityImagePrintShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has an effect with a non-null root; the component is DataBindingUtil's
    // default.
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
    // With no parent, the XML root's layout attributes are not applied until the view is added to
    // one.
    return ViewDataBinding.<ActivityImagePrintShowBinding>inflateInternal(inflater, R.layout.activity_image_print_show, null, false, component);
  }

  public static ActivityImagePrintShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePrintShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_image_print_show, because the cast assumes this layout
    // id yields this binding type.
    return (ActivityImagePrintShowBinding)bind(component, view, R.layout.activity_image_print_show);
  }
}
