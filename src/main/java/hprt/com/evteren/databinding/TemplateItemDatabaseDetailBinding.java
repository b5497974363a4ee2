/*
 * Typed binding for template_item_database_detail. It exposes a LinearLayout, a CheckBox and six
 * TextViews, four of them numbered columns, and holds one bindable TemplateData variable. getItem
 * returns the stored item, and setItem is left abstract. The static inflate and bind factories all
 * use the same layout id and, when no component is given, DataBindingUtil.getDefaultComponent().
 * The binding only holds references, and the concrete instance comes from data binding.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.provider.data.database.TemplateData;

import hprt.com.evteren.R;

public abstract class TemplateItemDatabaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The row's CheckBox. This class stores only the reference and no checked state.
   */
  @NonNull
  public final CheckBox templateCbSelect;

  /**
   * The four column fields are separate references in numbered order, and this class neither fills
   * nor hides any of them.
   */
  @NonNull
  public final TextView templateItemTextColumn1;

  @NonNull
  public final TextView templateItemTextColumn2;

  @NonNull
  public final TextView templateItemTextColumn3;

  @NonNull
  public final TextView templateItemTextColumn4;

  @NonNull
  public final TextView templateTvContent;

  @NonNull
  public final TextView templateTvDatabaseItemName;

  /**
   * Written by a subclass's setItem. It stays null until then, which getItem passes through
   * unchanged.
   */
  @Bindable
  protected TemplateData mItem;

  /**
   * Parameters are in alphabetical field order, so a subclass must cast its slots in this same
   * order.
   */
  protected TemplateItemDatabaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout,
      CheckBox templateCbSelect,
      TextView templateItemTextColumn1,
      TextView templateItemTextColumn2,
      TextView templateItemTextColumn3,
      TextView templateItemTextColumn4,
      TextView templateTvContent,
      TextView templateTvDatabaseItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.templateCbSelect = templateCbSelect;
    this.templateItemTextColumn1 = templateItemTextColumn1;
    this.templateItemTextColumn2 = templateItemTextColumn2;
    this.templateItemTextColumn3 = templateItemTextColumn3;
    this.templateItemTextColumn4 = templateItemTextColumn4;
    this.templateTvContent = templateTvContent;
    this.templateTvDatabaseItemName = templateTvDatabaseItemName;
  }

  /**
   * Abstract, so storing the item and reflecting it in the views is up to a subclass. null is a
   * permitted argument.
   */
  public abstract void setItem(@Nullable TemplateData item);

  @Nullable
  public TemplateData getItem() {
    // Returns the last item stored, or null before any setItem.
    return mItem;
  }

  @NonNull
  public static TemplateItemDatabaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemDatabaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and when attachToRoot is true the inflated row is also added
    // to it.
    return ViewDataBinding.<TemplateItemDatabaseDetailBinding>inflateInternal(inflater, R.layout.template_item_database_detail, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemDatabaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemDatabaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row stays detached and receives no layout parameters from
    // a parent.
    return ViewDataBinding.<TemplateItemDatabaseDetailBinding>inflateInternal(inflater, R.layout.template_item_database_detail, null, false, component);
  }

  public static TemplateItemDatabaseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemDatabaseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes data binding creates this type for template_item_database_detail, so the
    // view should be that layout's root.
    return (TemplateItemDatabaseDetailBinding)bind(component, view, R.layout.template_item_database_detail);
  }
}
