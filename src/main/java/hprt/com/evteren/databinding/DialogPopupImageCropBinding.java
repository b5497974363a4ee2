/*
 * Gives typed access to the views of the dialog_popup_image_crop layout. These are a header bar, a
 * switch, a crop image view, an editor panel, rotate, reset and mirror icons, long-click icons
 * beside line and column counts, and a complete button. Static inflate and bind methods resolve
 * the layout through ViewDataBinding. The overloads without a component use DataBindingUtil's
 * default one and delegate to the deprecated overloads. The constructor stores the views passed in
 * by a concrete subclass and holds no other state.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.lee.editorpanel.EditorPanel;
import com.allavio.base.ui.widget.KHeaderBar;
import com.allavio.base.ui.widget.LongClickImageView;
import com.allavio.print.ui.widget.CropImageView;

import hprt.com.evteren.R;

public abstract class DialogPopupImageCropBinding extends ViewDataBinding {
  public final TextView btnComplete;

  public final EditorPanel editorPanel;

  public final KHeaderBar headerBar;

  public final LongClickImageView ivColumnAdd;

  public final LongClickImageView ivColumnSub;

  public final ImageView ivHorizontalMirror;

  public final LongClickImageView ivLineAdd;

  public final LongClickImageView ivLineSub;

  public final ImageView ivReset;

  public final ImageView ivRotate;

  public final ImageView ivVerticalMirror;

  /**
   * Despite its name this field is typed as a RelativeLayout, and code using it must treat it as
   * one.
   */
  public final RelativeLayout linearLayout11;

  public final LinearLayout linearLayout12;

  public final LinearLayout linearLayout13;

  public final SwitchButton switchButton;

  public final TextView tvColumn;

  public final TextView tvLineCount;

  public final CropImageView ucrop;

  /**
   * The eighteen views arrive by position in field order. Several share a type (four
   * LongClickImageViews, four ImageViews and three TextViews), so a swapped argument would compile
   * yet bind the wrong view.
   */
  protected DialogPopupImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnComplete, EditorPanel editorPanel, KHeaderBar headerBar,
      LongClickImageView ivColumnAdd, LongClickImageView ivColumnSub, ImageView ivHorizontalMirror,
      LongClickImageView ivLineAdd, LongClickImageView ivLineSub, ImageView ivReset,
      ImageView ivRotate, ImageView ivVerticalMirror, RelativeLayout linearLayout11,
      LinearLayout linearLayout12, LinearLayout linearLayout13, SwitchButton switchButton,
      TextView tvColumn, TextView tvLineCount, CropImageView ucrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.editorPanel = editorPanel;
    this.headerBar = headerBar;
    this.ivColumnAdd = ivColumnAdd;
    this.ivColumnSub = ivColumnSub;
    this.ivHorizontalMirror = ivHorizontalMirror;
    this.ivLineAdd = ivLineAdd;
    this.ivLineSub = ivLineSub;
    this.ivReset = ivReset;
    this.ivRotate = ivRotate;
    this.ivVerticalMirror = ivVerticalMirror;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.switchButton = switchButton;
    this.tvColumn = tvColumn;
    this.tvLineCount = tvLineCount;
    this.ucrop = ucrop;
  }

  /**
   * Inflates under root to get layout params, and adds the views to root only when attachToRoot is
   * true.
   */
  public static DialogPopupImageCropBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopupImageCropBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogPopupImageCropBinding>inflateInternal(inflater, R.layout.dialog_popup_image_crop, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the root view detached.
   */
  public static DialogPopupImageCropBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopupImageCropBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogPopupImageCropBinding>inflateInternal(inflater, R.layout.dialog_popup_image_crop, null, false, component);
  }

  public static DialogPopupImageCropBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopupImageCropBinding bind(View view, Object component) {
    // The base bind call returns a general ViewDataBinding for the layout id, so the result is
    // cast here.
    return (DialogPopupImageCropBinding)bind(component, view, R.layout.dialog_popup_image_crop);
  }
}
