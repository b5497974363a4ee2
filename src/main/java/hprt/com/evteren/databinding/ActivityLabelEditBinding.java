/*
 * Declares four views of activity_label_edit as final fields, plus static factories that inflate
 * that layout or wrap its root. ActivityLabelEditBindingImpl supplies the views through the
 * protected constructor. Every factory ends in ViewDataBinding.inflateInternal or bind with the
 * layout id, and the shorter overloads add DataBindingUtil's default component.
 */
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

public abstract class ActivityLabelEditBinding extends ViewDataBinding {
  /**
   * Fields are not in slot order: the subclass passes btnCreateGroup from slot 3 and kHeaderBar
   * from slot 1.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnCreateGroup;

  @NonNull
  public final com.allavio.base.ui.widget.KHeaderBar kHeaderBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPdfLabelEdit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton tvComplete;

  /**
   * btnCreateGroup and tvComplete share a type, so swapping them compiles but wires the wrong
   * button.
   */
  protected ActivityLabelEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnCreateGroup,
      com.allavio.base.ui.widget.KHeaderBar kHeaderBar,
      androidx.recyclerview.widget.RecyclerView rvPdfLabelEdit,
      androidx.appcompat.widget.AppCompatButton tvComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateGroup = btnCreateGroup;
    this.kHeaderBar = kHeaderBar;
    this.rvPdfLabelEdit = rvPdfLabelEdit;
    this.tvComplete = tvComplete;
  }

  @NonNull
  public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot only has an effect with a
    // non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLabelEditBinding>inflateInternal(inflater, R.layout.activity_label_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached, so its XML layout attributes are not applied until it gets a
    // parent.
    return ViewDataBinding.<ActivityLabelEditBinding>inflateInternal(inflater, R.layout.activity_label_edit, null, false, component);
  }

  public static ActivityLabelEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLabelEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_label_edit, because the cast trusts the binding made
    // for this layout id.
    return (ActivityLabelEditBinding)bind(component, view, R.layout.activity_label_edit);
  }
}
