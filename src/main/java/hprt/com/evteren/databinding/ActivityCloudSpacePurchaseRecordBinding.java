/*
 * Binding class for the cloud space purchase record layout, exposing its RecyclerView and the
 * empty-state LinearLayout. The static inflate and bind overloads all target
 * R.layout.activity_cloud_space_purchase_record. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public abstract class ActivityCloudSpacePurchaseRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPurchaseRecord;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Both views are held in final fields marked NonNull, so a binding always refers to the views
   * found when it was built.
   */
  protected ActivityCloudSpacePurchaseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPurchaseRecord,
      LinearLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPurchaseRecord = rvPurchaseRecord;
    this.emptyLayout = emptyLayout;
  }

  @NonNull
  public static ActivityCloudSpacePurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudSpacePurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view is added to root; with false, root
    // only supplies layout params.
    return ViewDataBinding.<ActivityCloudSpacePurchaseRecordBinding>inflateInternal(inflater, R.layout.activity_cloud_space_purchase_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloudSpacePurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudSpacePurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityCloudSpacePurchaseRecordBinding>inflateInternal(inflater, R.layout.activity_cloud_space_purchase_record, null, false, component);
  }

  public static ActivityCloudSpacePurchaseRecordBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloudSpacePurchaseRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCloudSpacePurchaseRecordBinding)bind(component, view, R.layout.activity_cloud_space_purchase_record);
  }
}
