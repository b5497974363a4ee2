/*
 * Declares the three text handles of a purchase-record row and the m slot holding a
 * SpacePurchaseModel, with setM left to the subclass that draws the record. The inflate overloads
 * differ only in parent, attach flag and binding component, and all of them reach inflateInternal
 * with the item_cloud_space_purchase_record layout. The overloads without a component use
 * DataBindingUtil's default one. bind attaches to an existing view from that layout and casts the
 * result.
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

public abstract class ItemCloudSpacePurchaseRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPurchaseName;

  @NonNull
  public final TextView tvPurchaseDate;

  @NonNull
  public final TextView tvPurchaseValidity;

  @Bindable
  protected evteren.mine.ui.account.expansion.record.SpacePurchaseModel mM;

  /**
   * The texts are passed in name, date, validity order, the same order the subclass reads from
   * slots 1, 2 and 3.
   */
  protected ItemCloudSpacePurchaseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPurchaseName,
      TextView tvPurchaseDate,
      TextView tvPurchaseValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPurchaseName = tvPurchaseName;
    this.tvPurchaseDate = tvPurchaseDate;
    this.tvPurchaseValidity = tvPurchaseValidity;
  }

  public abstract void setM(@Nullable evteren.mine.ui.account.expansion.record.SpacePurchaseModel m);

  @Nullable
  public evteren.mine.ui.account.expansion.record.SpacePurchaseModel getM() {
    return mM;
  }

  @NonNull
  public static ItemCloudSpacePurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudSpacePurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to the parent during inflation.
    return ViewDataBinding.<ItemCloudSpacePurchaseRecordBinding>inflateInternal(inflater, R.layout.item_cloud_space_purchase_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudSpacePurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudSpacePurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the root to a container.
    return ViewDataBinding.<ItemCloudSpacePurchaseRecordBinding>inflateInternal(inflater, R.layout.item_cloud_space_purchase_record, null, false, component);
  }

  public static ItemCloudSpacePurchaseRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudSpacePurchaseRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (ItemCloudSpacePurchaseRecordBinding)bind(component, view, R.layout.item_cloud_space_purchase_record);
  }
}
