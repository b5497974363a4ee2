/*
 * Exposes the six views of the mirror-settings layout edit_fragment_attribute_mirrors together
 * with two binding variables, a click proxy and an edit view model. The variable setters are
 * abstract so the concrete subclass can mark its dirty flags and request a rebind, while the
 * getters here just return the protected fields. The static inflate and bind overloads resolve the
 * default component and forward to ViewDataBinding with this layout's id.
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

public abstract class EditFragmentAttributeMirrorsBinding extends ViewDataBinding {
  /**
   * Each of the six views is final, non-null and assigned once by the constructor.
   */
  @NonNull
  public final android.widget.ImageView editIvSingleMirrorsTip;

  @NonNull
  public final android.widget.ImageView editIvTwiceMirrorsTip;

  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton editSwSingleMirrors;

  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton editSwTwiceMirrors;

  @NonNull
  public final android.widget.TextView editTvSingleMirrors;

  @NonNull
  public final android.widget.TextView editTvTwiceMirrors;

  /**
   * The subclass setter writes this field and executeBindings reads it; while it is null, the
   * switches and tip icons have no listeners from this binding.
   */
  @Bindable
  protected com.allavio.edit.ui.fragment.AttributeMirrorsFragment.MirrorsClickProxy mClick;

  /**
   * Written by setVm, which also notifies observers of BR.vm.
   */
  @Bindable
  protected com.allavio.edit.ui.activity.edit.EditViewModel mVm;

  /**
   * Parameters follow alphabetical field order, so each pair of ImageView, SwitchButton or
   * TextView arguments must be passed in exactly this order.
   */
  protected EditFragmentAttributeMirrorsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView editIvSingleMirrorsTip, android.widget.ImageView editIvTwiceMirrorsTip, com.kyleduo.switchbutton.SwitchButton editSwSingleMirrors, com.kyleduo.switchbutton.SwitchButton editSwTwiceMirrors, android.widget.TextView editTvSingleMirrors, android.widget.TextView editTvTwiceMirrors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIvSingleMirrorsTip = editIvSingleMirrorsTip;
    this.editIvTwiceMirrorsTip = editIvTwiceMirrorsTip;
    this.editSwSingleMirrors = editSwSingleMirrors;
    this.editSwTwiceMirrors = editSwTwiceMirrors;
    this.editTvSingleMirrors = editTvSingleMirrors;
    this.editTvTwiceMirrors = editTvTwiceMirrors;
  }

  /**
   * Set the proxy through this setter rather than the field so the change is flagged and the
   * listeners are rewired on the next bind.
   */
  public abstract void setClick(@Nullable com.allavio.edit.ui.fragment.AttributeMirrorsFragment.MirrorsClickProxy click);

  @Nullable
  public com.allavio.edit.ui.fragment.AttributeMirrorsFragment.MirrorsClickProxy getClick() {
    // Returns the last value set, possibly null, and triggers nothing.
    return mClick;
  }

  /**
   * Besides storing the value, the implementation notifies BR.vm observers and schedules a rebind.
   */
  public abstract void setVm(@Nullable com.allavio.edit.ui.activity.edit.EditViewModel vm);

  @Nullable
  public com.allavio.edit.ui.activity.edit.EditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static EditFragmentAttributeMirrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentAttributeMirrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates edit_fragment_attribute_mirrors and returns its binding with the
    // views already located.
    return ViewDataBinding.<EditFragmentAttributeMirrorsBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_mirrors, root, attachToRoot, component);
  }

  @NonNull
  public static EditFragmentAttributeMirrorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentAttributeMirrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null parent with attachToRoot false.
    return ViewDataBinding.<EditFragmentAttributeMirrorsBinding>inflateInternal(inflater, R.layout.edit_fragment_attribute_mirrors, null, false, component);
  }

  public static EditFragmentAttributeMirrorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFragmentAttributeMirrorsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing root that is expected to carry this layout's tag.
    return (EditFragmentAttributeMirrorsBinding)bind(component, view, R.layout.edit_fragment_attribute_mirrors);
  }
}
