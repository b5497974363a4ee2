/*
 * Fills ItemBaseTextBinding from an inflated settings row and draws a SettingData into it. setM
 * records a new model under bit 0x1, and invalidateAll requests a full redraw under bit 0x2.
 * executeBindings snapshots and clears the bits under the lock. If either bit was set and a model
 * exists, it writes the title and the left and right texts, then shows or hides three texts and
 * two icons from the model's flags. Hidden views use GONE, so they also give up their space in the
 * row.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class ItemBaseTextBindingImpl extends ItemBaseTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; the seven ids take slots 1 to 7.
    sViewsWithIds.put(R.id.item, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvLeft1, 3);
    sViewsWithIds.put(R.id.tvRight1, 4);
    sViewsWithIds.put(R.id.ivElectricity, 5);
    sViewsWithIds.put(R.id.tvRight2, 6);
    sViewsWithIds.put(R.id.ivArrow, 7);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ItemBaseTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 is the array size: the root plus the seven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemBaseTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the base constructor's order, so for example ivArrow comes from slot 7 and
    // tvTitle from slot 2.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once captured, and setRootTag then records this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The bit sits outside the model's 0x1, so a full invalidation is still seen even if no
      // model was ever set.
      mDirtyFlags = 0x2L;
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
    if (BR.m == variableId) {
      setM((com.allavio.print.data.bean.SettingData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable com.allavio.print.data.bean.SettingData M) {
    this.mM = M;
    synchronized (this) {
      // OR keeps a pending 0x2: the constructor leaves 0x2, and a setM before the first pass makes
      // 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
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
      // Copying and clearing under the lock means a setM that races with the pass raises a fresh
      // bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.allavio.print.data.bean.SettingData m = mM;
    // 0x3 covers both the model bit and the full-invalidation bit, so either one triggers the
    // redraw.
    if ((dirtyFlags & 0x3L) != 0) {
      // With no model, texts and visibilities stay as they were.
      if (m != null) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, m.getTitle());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeft1, m.getLeft1Text());
        // Each show flag picks VISIBLE or GONE; for example a false getShowLeft1Text hides tvLeft1
        // and closes its gap.
        this.tvLeft1.setVisibility(m.getShowLeft1Text() ? android.view.View.VISIBLE : android.view.View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight1, m.getRight1Text());
        this.tvRight1.setVisibility(m.getShowRight1Text() ? android.view.View.VISIBLE : android.view.View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight2, m.getRight2Text());
        this.tvRight2.setVisibility(m.getShowRight2Text() ? android.view.View.VISIBLE : android.view.View.GONE);
        this.ivElectricity.setVisibility(m.getShowRightImage1() ? android.view.View.VISIBLE : android.view.View.GONE);
        this.ivArrow.setVisibility(m.getShowRightArrow() ? android.view.View.VISIBLE : android.view.View.GONE);
      }
    }
  }
}
