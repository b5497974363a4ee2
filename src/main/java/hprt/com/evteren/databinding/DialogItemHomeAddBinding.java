/*
 * Holds typed references to the views of the dialog_item_home_add layout plus a bindable
 * HomeAddItem slot, and offers static factories that inflate that layout or wrap an already
 * inflated root. Every factory ends in a ViewDataBinding helper keyed by
 * R.layout.dialog_item_home_add. Because the class is abstract, what they return is a concrete
 * subclass. That subclass fills the final view fields through the protected constructor and
 * implements setM. getM only reads back the mM field, so it has a value only once an
 * implementation of setM has written mM.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import evteren.ui.widget.HomeAddPopup;

import hprt.com.evteren.R;

public abstract class DialogItemHomeAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ConstraintLayout item;

  /**
   * Banner from the com.youth.banner library. Nothing in this class sets its adapter or data, so
   * the caller must.
   */
  @NonNull
  public final Banner itemBannerConsumables;

  @NonNull
  public final ImageView ivAddHomeIcon;

  @NonNull
  public final ImageView ivEnterHomeNext;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView tvAddContent;

  @NonNull
  public final TextView tvAddTitle;

  @Bindable
  protected HomeAddPopup.HomeAddItem mM;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields. The view
   * arguments are assigned strictly by position, so swapping two ImageView arguments would
   * silently swap the fields.
   */
  protected DialogItemHomeAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView10,
      ConstraintLayout item,
      Banner itemBannerConsumables,
      ImageView ivAddHomeIcon,
      ImageView ivEnterHomeNext,
      ConstraintLayout linearLayout,
      TextView tvAddContent,
      TextView tvAddTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.item = item;
    this.itemBannerConsumables = itemBannerConsumables;
    this.ivAddHomeIcon = ivAddHomeIcon;
    this.ivEnterHomeNext = ivEnterHomeNext;
    this.linearLayout = linearLayout;
    this.tvAddContent = tvAddContent;
    this.tvAddTitle = tvAddTitle;
  }

  /**
   * Abstract here, so its effect on mM and on the views depends on the concrete subclass. A null
   * item is permitted by the annotation.
   */
  public abstract void setM(@Nullable HomeAddPopup.HomeAddItem m);

  @Nullable
  public HomeAddPopup.HomeAddItem getM() {
    return mM;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the inflated view is not added to it, which is standard LayoutInflater
   * behaviour.
   */
  @NonNull
  public static DialogItemHomeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that passes a caller-chosen component straight through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static DialogItemHomeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogItemHomeAddBinding>inflateInternal(inflater, R.layout.dialog_item_home_add, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root gets no parent-derived layout parameters until it is
   * added to a container.
   */
  @NonNull
  public static DialogItemHomeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemHomeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogItemHomeAddBinding>inflateInternal(inflater, R.layout.dialog_item_home_add, null, false, component);
  }

  /**
   * Wraps a root view already inflated from dialog_item_home_add, using the default component.
   */
  public static DialogItemHomeAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogItemHomeAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to this layout.
    return (DialogItemHomeAddBinding)bind(component, view, R.layout.dialog_item_home_add);
  }
}
