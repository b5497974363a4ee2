/*
 * Binds the layout's root and six views with ids to typed fields on its abstract parent. No
 * variables or observed fields are declared, so each rebind pass only clears a flag. The
 * constructor first collects the views into a seven-slot array. It then passes slots 1 to 6 to the
 * parent, cast to their widget types, tags the root and schedules a first rebind.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class ActivityConnectDeviceBindingImpl extends ActivityConnectDeviceBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
    // start at 1, and the casts in the private constructor must follow these slot numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.centerTitle, 2);
    sViewsWithIds.put(R.id.ivMore, 3);
    sViewsWithIds.put(R.id.view6, 4);
    sViewsWithIds.put(R.id.print_indicator_connection_method, 5);
    sViewsWithIds.put(R.id.print_vp_connection, 6);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityConnectDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 7 is the root plus the six ids above, and it must grow whenever an id is added to
    // the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityConnectDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout's binding tag on the root; setRootTag then stores this binding on the root
    // so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with the dirty flag set so that the first scheduled pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only dirty bit here: with no variables, a full invalidate is the only reason to
      // rebind.
      mDirtyFlags = 0x1L;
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
    // No variable is declared for this layout, so every id, including vm or click, is reported as
    // not set.
    variableSet = false;
    return variableSet;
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
      // Reading and clearing the flags under the same lock as invalidateAll keeps a concurrent
      // invalidate from being lost; with nothing bound, clearing them is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
