package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class ActivityPrintSettingBindingImpl extends ActivityPrintSettingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.linearLayout, 2);
    sViewsWithIds.put(R.id.linearLayout10, 3);
    sViewsWithIds.put(R.id.linearLayout15, 4);
    sViewsWithIds.put(R.id.linearLayout2, 5);
    sViewsWithIds.put(R.id.linearLayout3, 6);
    sViewsWithIds.put(R.id.linearLayout4, 7);
    sViewsWithIds.put(R.id.linearLayout5, 8);
    sViewsWithIds.put(R.id.llDensity, 9);
    sViewsWithIds.put(R.id.llDirection, 10);
    sViewsWithIds.put(R.id.llPaperPosition, 11);
    sViewsWithIds.put(R.id.llPaperType, 12);
    sViewsWithIds.put(R.id.print_bg_density, 13);
    sViewsWithIds.put(R.id.print_bg_direction, 14);
    sViewsWithIds.put(R.id.print_bg_paper_position, 15);
    sViewsWithIds.put(R.id.print_bg_paper_type, 16);
    sViewsWithIds.put(R.id.print_lb_add_horizontal_offset, 17);
    sViewsWithIds.put(R.id.print_lb_reduce_horizontal_offset, 18);
    sViewsWithIds.put(R.id.printSettingHeaderBar, 19);
    sViewsWithIds.put(R.id.textView6, 20);
    sViewsWithIds.put(R.id.tv_paper_type, 21);
    sViewsWithIds.put(R.id.tv_print_device_status, 22);
    sViewsWithIds.put(R.id.view, 23);
    sViewsWithIds.put(R.id.view2, 24);
    sViewsWithIds.put(R.id.view3, 25);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityPrintSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private ActivityPrintSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[13]
        , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[14]
        , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[15]
        , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[16]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[17]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[24]
        , (android.view.View) bindings[25]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.allavio.print.ui.vm.PrintSettingViewModel) variable);
    } else if (BR.click == variableId) {
      setClick((com.allavio.print.ui.activity.PrintSettingActivity.PrintSettingClickProxy) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.allavio.print.ui.vm.PrintSettingViewModel Vm) {
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable com.allavio.print.ui.activity.PrintSettingActivity.PrintSettingClickProxy Click) {
    this.mClick = Click;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.allavio.print.ui.vm.PrintSettingViewModel vm = mVm;
    com.allavio.print.ui.activity.PrintSettingActivity.PrintSettingClickProxy click = mClick;
    if ((dirtyFlags & 0x7L) != 0) {
      this.ivBack.setOnClickListener(click == null ? null : v -> click.onBackClick());
      this.view3.setOnClickListener(click == null ? null : v -> click.onLabelLearnClick());
      this.textView6.setOnClickListener(click == null ? null : v -> click.savePrintSetting());
    }
  }
}
