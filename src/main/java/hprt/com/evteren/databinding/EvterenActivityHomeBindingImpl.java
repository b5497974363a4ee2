/*
 * Binds the home layout to a HomeViewModel without writing any expression to a view. A static
 * table gives six view ids their slots in the bindings array, and the constructor casts those
 * slots into the base class fields. Dirty flags only mark that a rebind is pending, and
 * executeBindings clears them.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lee.editorpanel.EditorPanel;
import com.allavio.base.ui.widget.BottomNavigationBar;

import evteren.ui.fragment.HomeViewModel;

import hprt.com.evteren.R;

public class EvterenActivityHomeBindingImpl extends EvterenActivityHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to a slot index; slot 0 is not listed here and is filled from the layout's
    // tagged root, which makes the 7 slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editorPanel, 1);
    sViewsWithIds.put(R.id.evteren_vp_operation, 2);
    sViewsWithIds.put(R.id.addGuide, 3);
    sViewsWithIds.put(R.id.evteren_bnb_bottom_bar, 4);
    sViewsWithIds.put(R.id.iv_add_center, 5);
    sViewsWithIds.put(R.id.addGuide2, 6);
  }

  public EvterenActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private EvterenActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 passed to super means no observable fields are tracked, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (View) bindings[6]
        , (EditorPanel) bindings[1]
        , (BottomNavigationBar) bindings[4]
        , (ViewPager2) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[5]
        );
    this.homeView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x2L and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Flags are read and written under the instance lock, so hasPendingBindings and
    // executeBindings see a consistent value.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 19 is accepted, and it goes to setVm. Any other id returns false so the
    // caller knows this layout has no such variable. A value of the wrong type throws
    // ClassCastException.
    if (19 == variableId) {
      setVm((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable HomeViewModel Vm) {
    // Only stores the model; no dirty bit is set and no rebind is requested.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Zeroing the flags is the whole binding step, since no view reads the model here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
