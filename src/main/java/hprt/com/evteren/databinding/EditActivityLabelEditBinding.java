/*
 * Gives typed, final references to 52 views of the edit_activity_label_edit layout, along with
 * static factories that inflate that layout or bind an existing view through ViewDataBinding. No
 * bindable variables or setters are declared, so the class keeps no data state of its own. A
 * caller obtains the binding from inflate or bind and then works with the views directly, for
 * example by attaching listeners or adapters. The constructor receives every view already found in
 * the inflated tree and stores each one once.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.allavio.base.ui.widget.QMUIFloatLayout;
import com.allavio.base.ui.widget.avi.AVLoadingIndicatorView;
import com.evbelor.lib.mvvm.widget.DrawableTextView;
import com.lee.editorpanel.EditorPanel;
import com.lihang.ShadowLayout;

import hprt.com.evteren.R;

public abstract class EditActivityLabelEditBinding extends ViewDataBinding {
  /**
   * Like every field here, it is final and assigned once in the constructor, so it always refers
   * to the same view for the life of the binding.
   */
  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final ConstraintLayout editClBottomArea;

  @NonNull
  public final ConstraintLayout editClOpeMode;

  @NonNull
  public final ConstraintLayout editClToolbar;

  /**
   * Stored with its concrete EditorPanel type; this class calls nothing on it.
   */
  @NonNull
  public final EditorPanel editEditorPanel;

  /**
   * Declared with its concrete type QMUIFloatLayout, so callers can use that type's own methods
   * without a cast.
   */
  @NonNull
  public final QMUIFloatLayout editFlCanvasGroup;

  @NonNull
  public final FrameLayout editFlToolbarCanvasRotateInfo;

  @NonNull
  public final FrameLayout editFlToolbarScaleInfo;

  /**
   * Guidelines only constrain other views in a ConstraintLayout and are never drawn.
   */
  @NonNull
  public final Guideline editGuideline1;

  @NonNull
  public final Guideline editGuideline2;

  @NonNull
  public final ImageView editIvBack;

  @NonNull
  public final ImageView editIvBottomPrint;

  @NonNull
  public final ImageView editIvLayer;

  @NonNull
  public final ImageView editIvToolbarMore;

  @NonNull
  public final LinearLayout editLlEditorArea;

  @NonNull
  public final LinearLayout editLlIncrementPageArea;

  /**
   * Declared as a TextView even though its name prefix matches the LinearLayout fields, so code
   * using it has only TextView methods.
   */
  @NonNull
  public final TextView editLlIncrementPageDown;

  /**
   * Also a TextView despite its prefix; it pairs with editLlIncrementPageDown inside the layout's
   * increment page area.
   */
  @NonNull
  public final TextView editLlIncrementPageUp;

  @NonNull
  public final LinearLayout editLlOpeInsert;

  @NonNull
  public final LinearLayout editLlOpeLayer;

  @NonNull
  public final LinearLayout editLlOperationArea;

  @NonNull
  public final LinearLayout editLlToolbarLabel;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View editOpeDivider;

  /**
   * No adapter or layout manager is set here, so the list stays empty until a caller provides
   * both.
   */
  @NonNull
  public final RecyclerView editRvLayerList;

  @NonNull
  public final AppCompatImageButton editSelectEditViewState;

  /**
   * A HorizontalScrollView accepts only one direct child, so its contents must be wrapped in a
   * single container.
   */
  @NonNull
  public final HorizontalScrollView editSvOperation;

  @NonNull
  public final TextView editTvBottomBinding;

  @NonNull
  public final TextView editTvBottomSave;

  @NonNull
  public final TextView editTvBottomSettings;

  @NonNull
  public final TextView editTvLayer;

  @NonNull
  public final TextView editTvOpeAlign;

  @NonNull
  public final TextView editTvOpeChoice;

  @NonNull
  public final TextView editTvOpeCopy;

  @NonNull
  public final TextView editTvOpeDelete;

  @NonNull
  public final TextView editTvOpeInsert;

  @NonNull
  public final TextView editTvOpeLock;

  @NonNull
  public final TextView editTvOpeMirrors;

  @NonNull
  public final TextView editTvOpeRedo;

  @NonNull
  public final TextView editTvOpeRotate;

  @NonNull
  public final TextView editTvOpeUndo;

  /**
   * Declared as DrawableTextView rather than TextView, so its added methods are reachable
   * directly.
   */
  @NonNull
  public final DrawableTextView editTvToolbarLabelName;

  @NonNull
  public final TextView editTvToolbarLabelSize;

  @NonNull
  public final TextView editTvToolbarScaleInfo;

  @NonNull
  public final ConstraintLayout editView;

  /**
   * This binding sets no adapter, so the ViewPager2 shows no pages until a caller sets one.
   */
  @NonNull
  public final ViewPager2 editVpMenu;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout linearLayout31;

  @NonNull
  public final LinearLayout llEditLayoutClose;

  @NonNull
  public final LinearLayout llEditLayoutOpen;

  /**
   * Stored with its library type ShadowLayout; this class neither configures nor reads it.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ShadowLayout shadowLayout2;

  /**
   * A separate TextView from editTvToolbarLabelName, which has the DrawableTextView type.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Parameters come in alphabetical field order, not layout order; many neighbours share a type,
   * such as the TextViews, so a subclass that swapped two of them would still compile and wire the
   * wrong views.
   */
  protected EditActivityLabelEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avi,
      ConstraintLayout editClBottomArea,
      ConstraintLayout editClOpeMode,
      ConstraintLayout editClToolbar,
      EditorPanel editEditorPanel,
      QMUIFloatLayout editFlCanvasGroup,
      FrameLayout editFlToolbarCanvasRotateInfo,
      FrameLayout editFlToolbarScaleInfo,
      Guideline editGuideline1,
      Guideline editGuideline2,
      ImageView editIvBack,
      ImageView editIvBottomPrint,
      ImageView editIvLayer,
      ImageView editIvToolbarMore,
      LinearLayout editLlEditorArea,
      LinearLayout editLlIncrementPageArea,
      TextView editLlIncrementPageDown,
      TextView editLlIncrementPageUp,
      LinearLayout editLlOpeInsert,
      LinearLayout editLlOpeLayer,
      LinearLayout editLlOperationArea,
      LinearLayout editLlToolbarLabel,
      View editOpeDivider,
      RecyclerView editRvLayerList,
      AppCompatImageButton editSelectEditViewState,
      HorizontalScrollView editSvOperation,
      TextView editTvBottomBinding,
      TextView editTvBottomSave,
      TextView editTvBottomSettings,
      TextView editTvLayer,
      TextView editTvOpeAlign,
      TextView editTvOpeChoice,
      TextView editTvOpeCopy,
      TextView editTvOpeDelete,
      TextView editTvOpeInsert,
      TextView editTvOpeLock,
      TextView editTvOpeMirrors,
      TextView editTvOpeRedo,
      TextView editTvOpeRotate,
      TextView editTvOpeUndo,
      DrawableTextView editTvToolbarLabelName,
      TextView editTvToolbarLabelSize,
      TextView editTvToolbarScaleInfo,
      ConstraintLayout editView,
      ViewPager2 editVpMenu,
      ImageView ivDelete,
      LinearLayout linearLayout31,
      LinearLayout llEditLayoutClose,
      LinearLayout llEditLayoutOpen,
      ShadowLayout shadowLayout,
      ShadowLayout shadowLayout2,
      TextView tvName) {
    // _localFieldCount is passed on unchanged; this class registers no observable fields of its
    // own.
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
    this.editClBottomArea = editClBottomArea;
    this.editClOpeMode = editClOpeMode;
    this.editClToolbar = editClToolbar;
    this.editEditorPanel = editEditorPanel;
    this.editFlCanvasGroup = editFlCanvasGroup;
    this.editFlToolbarCanvasRotateInfo = editFlToolbarCanvasRotateInfo;
    this.editFlToolbarScaleInfo = editFlToolbarScaleInfo;
    this.editGuideline1 = editGuideline1;
    this.editGuideline2 = editGuideline2;
    this.editIvBack = editIvBack;
    this.editIvBottomPrint = editIvBottomPrint;
    this.editIvLayer = editIvLayer;
    this.editIvToolbarMore = editIvToolbarMore;
    this.editLlEditorArea = editLlEditorArea;
    this.editLlIncrementPageArea = editLlIncrementPageArea;
    this.editLlIncrementPageDown = editLlIncrementPageDown;
    this.editLlIncrementPageUp = editLlIncrementPageUp;
    this.editLlOpeInsert = editLlOpeInsert;
    this.editLlOpeLayer = editLlOpeLayer;
    this.editLlOperationArea = editLlOperationArea;
    this.editLlToolbarLabel = editLlToolbarLabel;
    this.editOpeDivider = editOpeDivider;
    this.editRvLayerList = editRvLayerList;
    this.editSelectEditViewState = editSelectEditViewState;
    this.editSvOperation = editSvOperation;
    this.editTvBottomBinding = editTvBottomBinding;
    this.editTvBottomSave = editTvBottomSave;
    this.editTvBottomSettings = editTvBottomSettings;
    this.editTvLayer = editTvLayer;
    this.editTvOpeAlign = editTvOpeAlign;
    this.editTvOpeChoice = editTvOpeChoice;
    this.editTvOpeCopy = editTvOpeCopy;
    this.editTvOpeDelete = editTvOpeDelete;
    this.editTvOpeInsert = editTvOpeInsert;
    this.editTvOpeLock = editTvOpeLock;
    this.editTvOpeMirrors = editTvOpeMirrors;
    this.editTvOpeRedo = editTvOpeRedo;
    this.editTvOpeRotate = editTvOpeRotate;
    this.editTvOpeUndo = editTvOpeUndo;
    this.editTvToolbarLabelName = editTvToolbarLabelName;
    this.editTvToolbarLabelSize = editTvToolbarLabelSize;
    this.editTvToolbarScaleInfo = editTvToolbarScaleInfo;
    this.editView = editView;
    this.editVpMenu = editVpMenu;
    this.ivDelete = ivDelete;
    this.linearLayout31 = linearLayout31;
    this.llEditLayoutClose = llEditLayoutClose;
    this.llEditLayoutOpen = llEditLayoutOpen;
    this.shadowLayout = shadowLayout;
    this.shadowLayout2 = shadowLayout2;
    // The last assignment; the constructor does nothing with the views beyond storing them.
    this.tvName = tvName;
  }

  @NonNull
  public static EditActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, so both resolve the same
    // layout id.
    return ViewDataBinding.<EditActivityLabelEditBinding>inflateInternal(inflater, R.layout.edit_activity_label_edit, root, attachToRoot, component);
  }

  @NonNull
  public static EditActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<EditActivityLabelEditBinding>inflateInternal(inflater, R.layout.edit_activity_label_edit, null, false, component);
  }

  public static EditActivityLabelEditBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditActivityLabelEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id edit_activity_label_edit is what allows the result to be cast to this type.
    return (EditActivityLabelEditBinding)bind(component, view, R.layout.edit_activity_label_edit);
  }
}
