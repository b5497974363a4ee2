/*
 * Holds typed references to nine views of the edit_activity_excel_android_r layout and two
 * bindable values, a vm and a click value of type ExcelAndroidRActivity.ClickProxy. It provides
 * static factories that inflate that layout or bind to an existing view. View lookup and instance
 * creation go through ViewDataBinding's inflateInternal and bind. setVm and setClick are abstract,
 * so how a value reaches the views is left to a subclass, and the getters return only the last
 * stored value.
 */
package hprt.com.evteren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.allavio.edit.ui.activity.edit.ExcelAndroidRActivity;
import com.allavio.edit.ui.viewmodel.ExcelViewModel;
import com.kennyc.view.MultiStateView;

import hprt.com.evteren.R;

public abstract class EditActivityExcelAndroidRBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView editIvBack;

  @NonNull
  public final MultiStateView editMsvState;

  @NonNull
  public final BGARefreshLayout editRlExcelFresh;

  @NonNull
  public final RecyclerView editRvExcel;

  /**
   * A Guideline only positions other views in its ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvLogin;

  /**
   * Null until setVm stores a value.
   */
  @Bindable
  protected ExcelViewModel mVm;

  /**
   * Null until setClick stores a value; getClick returns it unchanged.
   */
  @Bindable
  protected ExcelAndroidRActivity.ClickProxy mClick;

  /**
   * Stores the nine views in parameter order; _localFieldCount goes straight to ViewDataBinding.
   */
  protected EditActivityExcelAndroidRBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout6,
      ImageView editIvBack,
      MultiStateView editMsvState,
      BGARefreshLayout editRlExcelFresh,
      RecyclerView editRvExcel,
      Guideline guideline2,
      RelativeLayout rlLogin,
      TextView textView,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout6 = constraintLayout6;
    this.editIvBack = editIvBack;
    this.editMsvState = editMsvState;
    this.editRlExcelFresh = editRlExcelFresh;
    this.editRvExcel = editRvExcel;
    this.guideline2 = guideline2;
    this.rlLogin = rlLogin;
    this.textView = textView;
    this.tvLogin = tvLogin;
  }

  /**
   * Abstract, so storing the value in mVm and any view update depend on the implementation.
   */
  public abstract void setVm(@Nullable ExcelViewModel vm);

  @Nullable
  public ExcelViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ExcelAndroidRActivity.ClickProxy click);

  @Nullable
  public ExcelAndroidRActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static EditActivityExcelAndroidRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditActivityExcelAndroidRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditActivityExcelAndroidRBinding>inflateInternal(inflater, R.layout.edit_activity_excel_android_r, root, attachToRoot, component);
  }

  @NonNull
  public static EditActivityExcelAndroidRBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditActivityExcelAndroidRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any container.
    return ViewDataBinding.<EditActivityExcelAndroidRBinding>inflateInternal(inflater, R.layout.edit_activity_excel_android_r, null, false, component);
  }

  public static EditActivityExcelAndroidRBinding bind(@NonNull View view) {
    // Returns a binding for a view already inflated from this layout, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditActivityExcelAndroidRBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id edit_activity_excel_android_r is what allows the result to be cast to this
    // type.
    return (EditActivityExcelAndroidRBinding)bind(component, view, R.layout.edit_activity_excel_android_r);
  }
}
