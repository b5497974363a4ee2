/*
 * Declares the typed handle for one insert menu entry: an image, a VIP image, a text and the
 * FrameLayout root, plus one bindable InsertItem. Subclasses implement setM so that a new item
 * marks the views dirty, while getM simply returns the stored item. The inflate and bind overloads
 * create or wrap views of edit_fragment_menu_insert_item, using DataBindingUtil's default
 * component when none is passed.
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

public abstract class EditFragmentMenuInsertItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView editIvInsertImage;

  @NonNull
  public final android.widget.ImageView editIvInsertVip;

  @NonNull
  public final android.widget.TextView editTvInsertText;

  /**
   * Root FrameLayout of the entry; the implementation passes bindings[0], the view that inflation
   * returned.
   */
  @NonNull
  public final android.widget.FrameLayout item;

  @Bindable
  protected com.allavio.edit.data.bean.InsertItem mM;

  protected EditFragmentMenuInsertItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView editIvInsertImage, android.widget.ImageView editIvInsertVip, android.widget.TextView editTvInsertText, android.widget.FrameLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIvInsertImage = editIvInsertImage;
    this.editIvInsertVip = editIvInsertVip;
    this.editTvInsertText = editTvInsertText;
    this.item = item;
  }

  /**
   * Abstract so the implementation can set its dirty bit and request a rebind in the same call.
   * Writing mM directly would skip the dirty bit, so executeBindings would not see the change.
   */
  public abstract void setM(@Nullable com.allavio.edit.data.bean.InsertItem m);

  /**
   * Null before setM is first called, or after setM(null).
   */
  @Nullable
  public com.allavio.edit.data.bean.InsertItem getM() {
    return mM;
  }

  @NonNull
  public static EditFragmentMenuInsertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentMenuInsertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditFragmentMenuInsertItemBinding>inflateInternal(inflater, R.layout.edit_fragment_menu_insert_item, root, attachToRoot, component);
  }

  @NonNull
  public static EditFragmentMenuInsertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFragmentMenuInsertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditFragmentMenuInsertItemBinding>inflateInternal(inflater, R.layout.edit_fragment_menu_insert_item, null, false, component);
  }

  public static EditFragmentMenuInsertItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFragmentMenuInsertItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditFragmentMenuInsertItemBinding)bind(component, view, R.layout.edit_fragment_menu_insert_item);
  }
}
