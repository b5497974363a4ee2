/*
 * Declares the typed handle for the scan-code result layout: public view references set once by
 * the constructor, two bindable variables (a ScanCodeResultViewModel and a ScanCodePrintClick)
 * whose setters ScanCodeActivityResultBindingImpl implements, and static factories that inflate or
 * bind R.layout.scan_code_activity_result. The factories without a component argument fetch
 * DataBindingUtil's default component and delegate to the overloads that take one. Those overloads
 * hand the work to ViewDataBinding. The getters only return whatever value the setter last stored,
 * and return null before any setter call.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lee.editorpanel.EditorPanel;
import com.allavio.base.ui.widget.KHeaderBar;

import evteren.ui.activity.scan.result.ScanCodeResultActivity;
import evteren.ui.activity.scan.result.ScanCodeResultViewModel;

import hprt.com.evteren.R;

public abstract class ScanCodeActivityResultBinding extends ViewDataBinding {
  @NonNull
  public final KHeaderBar editKHeaderBar;

  @NonNull
  public final EditorPanel editorPanel;

  @NonNull
  public final ImageView ivShowAll;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView productTvToEditView;

  @NonNull
  public final TextView productTvToPrintList;

  @NonNull
  public final RecyclerView rvScanCodeContent;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Written by setVm in the implementing class and read back in its executeBindings to fill the
   * name, image and template texts.
   */
  @Bindable
  protected ScanCodeResultViewModel mVm;

  /**
   * Not read for any view update; the implementing class reads it only when a bound view is
   * clicked.
   */
  @Bindable
  protected ScanCodeResultActivity.ScanCodePrintClick mClick;

  /**
   * The localFieldCount goes straight to ViewDataBinding, and each view argument is stored in its
   * final field exactly once.
   */
  protected ScanCodeActivityResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KHeaderBar editKHeaderBar, EditorPanel editorPanel, ImageView ivShowAll,
      LinearLayout linearLayout2, LinearLayout linearLayout3, TextView productTvToEditView,
      TextView productTvToPrintList, RecyclerView rvScanCodeContent, TextView textView3,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editKHeaderBar = editKHeaderBar;
    this.editorPanel = editorPanel;
    this.ivShowAll = ivShowAll;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.productTvToEditView = productTvToEditView;
    this.productTvToPrintList = productTvToPrintList;
    this.rvScanCodeContent = rvScanCodeContent;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on a later binding pass, not inside this call.
   */
  public abstract void setVm(@Nullable ScanCodeResultViewModel vm);

  @Nullable
  public ScanCodeResultViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ScanCodeResultActivity.ScanCodePrintClick click);

  @Nullable
  public ScanCodeResultActivity.ScanCodePrintClick getClick() {
    return mClick;
  }

  @NonNull
  public static ScanCodeActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanCodeActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and the
    // caller must attach it.
    return ViewDataBinding.<ScanCodeActivityResultBinding>inflateInternal(inflater, R.layout.scan_code_activity_result, null, false, component);
  }

  @NonNull
  public static ScanCodeActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanCodeActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanCodeActivityResultBinding>inflateInternal(inflater, R.layout.scan_code_activity_result, root, attachToRoot, component);
  }

  public static ScanCodeActivityResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanCodeActivityResultBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for this layout id, which is cast to this
    // type.
    return (ScanCodeActivityResultBinding)bind(component, view, R.layout.scan_code_activity_result);
  }
}
