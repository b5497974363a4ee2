/*
 * Holds the views of activity_image_print as final fields, plus two bindable variables that the
 * layout's expressions read: a view model and a click proxy. A concrete subclass receives every
 * view in one constructor call and must implement setVm and setClick, which store into mVm and
 * mClick. The getters return whatever was last stored. Static factories either inflate
 * activity_image_print or wrap an existing root of it, always through ViewDataBinding, with the
 * default component unless one is passed in.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allavio.base.ui.widget.ExtendScrollView;
import com.allavio.base.ui.widget.IndicatorSeekBarFix;
import com.allavio.base.ui.widget.KButtonGroup;
import com.allavio.base.ui.widget.LongClickImageView;
import com.evbelor.lib.mvvm.widget.DrawableTextView;
import com.lee.editorpanel.EditorPanel;
import evteren.ui.activity.imageprint.ImagePrintActivity;
import evteren.ui.activity.imageprint.ImagePrintViewModel;

import hprt.com.evteren.R;

public abstract class ActivityImagePrintBinding extends ViewDataBinding {
  /**
   * The view fields are public and final so screen code can reach them directly; each one is
   * assigned once, in the constructor, in parameter order.
   */
  @NonNull
  public final DrawableTextView dtvImageEffect;

  @NonNull
  public final EditorPanel editorPanel;

  @NonNull
  public final ExtendScrollView esvPreview;

  @NonNull
  public final AppCompatImageButton ibFirstPage;

  @NonNull
  public final AppCompatImageButton ibLastPage;

  @NonNull
  public final AppCompatImageButton ibNextPage;

  @NonNull
  public final AppCompatImageButton ibPrevPage;

  @NonNull
  public final IndicatorSeekBarFix isbThreshold;

  @NonNull
  public final AppCompatImageView ivAddPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeLabelSize;

  @NonNull
  public final ImageView ivScrollToEnd;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final KButtonGroup kbArrangeBy;

  @NonNull
  public final KButtonGroup kbgImageMode;

  /**
   * Both copy buttons use LongClickImageView, the widget that ActivityPrintSettingBindingImpl
   * gives a repeat listener for held presses.
   */
  @NonNull
  public final LongClickImageView lbDecPrintCopies;

  @NonNull
  public final LongClickImageView lbIncPrintCopies;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final RelativeLayout llChangePage;

  @NonNull
  public final FrameLayout pagerWrap;

  @NonNull
  public final ImageView printIvPrinterElectricity;

  @NonNull
  public final ImageView printIvPrinterNameNext;

  @NonNull
  public final LinearLayout printLlPage;

  @NonNull
  public final LinearLayout printLlPrinterName;

  @NonNull
  public final TextView printTvPrinterName;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout rlNoImage;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDefinitionValue;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  /**
   * tvHelp is an ImageView despite its prefix, so TextView calls do not apply to it.
   */
  @NonNull
  public final ImageView tvHelp;

  @NonNull
  public final TextView tvLabelSize;

  @NonNull
  public final TextView tvPageNum;

  /**
   * tvPrint is a Button, which still allows TextView calls because Button extends TextView.
   */
  @NonNull
  public final Button tvPrint;

  @NonNull
  public final TextView tvPrintCopies;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ImagePrintViewModel mVm;

  /**
   * Holds the object whose methods the layout's listeners call; it stays null until setClick runs.
   */
  @Bindable
  protected ImagePrintActivity.ClickProxy mClick;

  /**
   * The subclass must pass the views in exactly this order. Many parameters share a type, so a
   * swap still compiles but wires the wrong view.
   */
  protected ActivityImagePrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView dtvImageEffect,
      EditorPanel editorPanel,
      ExtendScrollView esvPreview,
      AppCompatImageButton ibFirstPage,
      AppCompatImageButton ibLastPage,
      AppCompatImageButton ibNextPage,
      AppCompatImageButton ibPrevPage,
      IndicatorSeekBarFix isbThreshold,
      AppCompatImageView ivAddPic,
      ImageView ivBack,
      ImageView ivChangeLabelSize,
      ImageView ivScrollToEnd,
      AppCompatImageView ivSetting,
      KButtonGroup kbArrangeBy,
      KButtonGroup kbgImageMode,
      LongClickImageView lbDecPrintCopies,
      LongClickImageView lbIncPrintCopies,
      LinearLayout linearLayout18,
      LinearLayout linearLayout19,
      LinearLayout linearLayout20,
      RelativeLayout llChangePage,
      FrameLayout pagerWrap,
      ImageView printIvPrinterElectricity,
      ImageView printIvPrinterNameNext,
      LinearLayout printLlPage,
      LinearLayout printLlPrinterName,
      TextView printTvPrinterName,
      RelativeLayout relativeLayout3,
      RelativeLayout rlNoImage,
      TextView tvAdd,
      TextView tvDefinitionValue,
      TextView tvDelete,
      TextView tvEdit,
      ImageView tvHelp,
      TextView tvLabelSize,
      TextView tvPageNum,
      Button tvPrint,
      TextView tvPrintCopies,
      TextView tvShowAll,
      TextView tvTitle) {
    // _localFieldCount sizes the base class's table of observed fields, with one entry for each
    // LiveData or observable the layout's expressions watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.dtvImageEffect = dtvImageEffect;
    this.editorPanel = editorPanel;
    this.esvPreview = esvPreview;
    this.ibFirstPage = ibFirstPage;
    this.ibLastPage = ibLastPage;
    this.ibNextPage = ibNextPage;
    this.ibPrevPage = ibPrevPage;
    this.isbThreshold = isbThreshold;
    this.ivAddPic = ivAddPic;
    this.ivBack = ivBack;
    this.ivChangeLabelSize = ivChangeLabelSize;
    this.ivScrollToEnd = ivScrollToEnd;
    this.ivSetting = ivSetting;
    this.kbArrangeBy = kbArrangeBy;
    this.kbgImageMode = kbgImageMode;
    this.lbDecPrintCopies = lbDecPrintCopies;
    this.lbIncPrintCopies = lbIncPrintCopies;
    this.linearLayout18 = linearLayout18;
    this.linearLayout19 = linearLayout19;
    this.linearLayout20 = linearLayout20;
    this.llChangePage = llChangePage;
    this.pagerWrap = pagerWrap;
    this.printIvPrinterElectricity = printIvPrinterElectricity;
    this.printIvPrinterNameNext = printIvPrinterNameNext;
    this.printLlPage = printLlPage;
    this.printLlPrinterName = printLlPrinterName;
    this.printTvPrinterName = printTvPrinterName;
    this.relativeLayout3 = relativeLayout3;
    this.rlNoImage = rlNoImage;
    this.tvAdd = tvAdd;
    this.tvDefinitionValue = tvDefinitionValue;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvHelp = tvHelp;
    this.tvLabelSize = tvLabelSize;
    this.tvPageNum = tvPageNum;
    this.tvPrint = tvPrint;
    this.tvPrintCopies = tvPrintCopies;
    this.tvShowAll = tvShowAll;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the generated subclass can also mark its dirty bit and request a rebind, as setVm
   * in ActivityPrintSettingBindingImpl does.
   */
  public abstract void setVm(@Nullable ImagePrintViewModel vm);

  @Nullable
  public ImagePrintViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ImagePrintActivity.ClickProxy click);

  @Nullable
  public ImagePrintActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityImagePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is handed through to the new binding as the DataBindingComponent its adapters use.
    return ViewDataBinding.<ActivityImagePrintBinding>inflateInternal(inflater, R.layout.activity_image_print, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must attach it, and its XML layout attributes
    // are not resolved until then.
    return ViewDataBinding.<ActivityImagePrintBinding>inflateInternal(inflater, R.layout.activity_image_print, null, false, component);
  }

  public static ActivityImagePrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_image_print, because the cast relies on the
    // binding made for that layout id.
    return (ActivityImagePrintBinding)bind(component, view, R.layout.activity_image_print);
  }
}
