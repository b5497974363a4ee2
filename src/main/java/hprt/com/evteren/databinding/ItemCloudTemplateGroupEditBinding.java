/*
 * Declares the view handles and the TemplateGroupModel slot for the item_cloud_template_group_edit
 * row, with setM left to the subclass that writes the group name. The root container is itself
 * exposed as item. The inflate overloads reach inflateInternal with that layout id and differ only
 * in parent, attach flag and binding component, falling back to DataBindingUtil's default
 * component. bind wraps a view already inflated from that layout.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.allavio.template.ui.activity.cloudgroup.TemplateGroupModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * A group row of the group editor: drag handle, name, delete.
 */
public abstract class ItemCloudTemplateGroupEditBinding extends ViewDataBinding {
  /**
   * Holds the row's root view, since the subclass fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final TextView tvGroupName;

  @Bindable
  protected TemplateGroupModel mM;

  /**
   * The handles come in item, delete, drag, name order, which differs from their slot order in the
   * subclass.
   */
  protected ItemCloudTemplateGroupEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item,
      ImageView ivDelete,
      ImageView ivDrag,
      TextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivDelete = ivDelete;
    this.ivDrag = ivDrag;
    this.tvGroupName = tvGroupName;
  }

  public abstract void setM(@Nullable TemplateGroupModel m);

  @Nullable
  public TemplateGroupModel getM() {
    return mM;
  }

  @NonNull
  public static ItemCloudTemplateGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudTemplateGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudTemplateGroupEditBinding>inflateInternal(inflater, R.layout.item_cloud_template_group_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudTemplateGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudTemplateGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the root.
    return ViewDataBinding.<ItemCloudTemplateGroupEditBinding>inflateInternal(inflater, R.layout.item_cloud_template_group_edit, null, false, component);
  }

  public static ItemCloudTemplateGroupEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudTemplateGroupEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (ItemCloudTemplateGroupEditBinding)bind(component, view, R.layout.item_cloud_template_group_edit);
  }
}
