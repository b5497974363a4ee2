/*
 * Holds the three views of the template_item_group_1 row and the Group1Model drawn into them, and
 * creates such holders. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. bind instead wraps a view tree that was inflated elsewhere. A concrete subclass
 * implements setM and turns the model into view state, and getM reads back what was stored.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.allavio.template.ui.activity.open.Group1Model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

/**
 * A top-level category row, with its expand arrow.
 */
public abstract class TemplateItemGroup1Binding extends ViewDataBinding {
  /**
   * Root of the row. Like the other view fields, the constructor sets it once and it is never
   * reassigned.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvGroupName;

  /**
   * getM reads this field, so it stays null until setM has stored a model.
   */
  @Bindable
  protected Group1Model mM;

  protected TemplateItemGroup1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item,
      ImageView ivExpand,
      TextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivExpand = ivExpand;
    this.tvGroupName = tvGroupName;
  }

  public abstract void setM(@Nullable Group1Model m);

  @Nullable
  public Group1Model getM() {
    return mM;
  }

  @NonNull
  public static TemplateItemGroup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, so the caller needs no component of
    // its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemGroup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateItemGroup1Binding>inflateInternal(inflater, R.layout.template_item_group_1, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateItemGroup1Binding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the row comes back detached and the XML layout params of its root are
    // ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateItemGroup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, fixed to a null parent and attachToRoot false.
    return ViewDataBinding.<TemplateItemGroup1Binding>inflateInternal(inflater, R.layout.template_item_group_1, null, false, component);
  }

  public static TemplateItemGroup1Binding bind(@NonNull View view) {
    // Lets the caller wrap an already inflated row without giving a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateItemGroup1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated template_item_group_1 tree, because the cast
    // assumes bind returns a binding made for that layout id.
    return (TemplateItemGroup1Binding)bind(component, view, R.layout.template_item_group_1);
  }
}
