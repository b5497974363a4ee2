/*
 * Binds the print_range_select layout. A static id map lets mapBindings find each id'd view in one
 * walk of the tree, and the private constructor hands those views to PrintRangeSelectBinding by
 * array slot. A long dirty-flag field, guarded by synchronized(this), records whether a binding
 * pass is pending. invalidateAll sets it and requests a rebind, and executeBindings clears it. The
 * layout carries no variables or expressions, so setVariable accepts nothing and a pass updates no
 * view.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class PrintRangeSelectBindingImpl extends PrintRangeSelectBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
   * root, so the ids take slots 1 to 15.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvConfirm, 2);
    sViewsWithIds.put(R.id.etSearch, 3);
    sViewsWithIds.put(R.id.llSelectColumn, 4);
    sViewsWithIds.put(R.id.tvSelectColumn, 5);
    sViewsWithIds.put(R.id.llColumn, 6);
    sViewsWithIds.put(R.id.tvColumn, 7);
    sViewsWithIds.put(R.id.llCheck, 8);
    sViewsWithIds.put(R.id.tvCheck, 9);
    sViewsWithIds.put(R.id.liSub, 10);
    sViewsWithIds.put(R.id.etNum, 11);
    sViewsWithIds.put(R.id.liAdd, 12);
    sViewsWithIds.put(R.id.horScrollview, 13);
    sViewsWithIds.put(R.id.rvTopRight, 14);
    sViewsWithIds.put(R.id.rvContent, 15);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public PrintRangeSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 16 is the root slot plus the fifteen id'd views. Adding an id to the layout needs
    // both a new map entry above and a larger size here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private PrintRangeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields are registered. Each slot is cast to its view type; for example,
    // etNum gets bindings[11] because R.id.etNum was put at 11 in the static map.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[11]
        , (android.widget.EditText) bindings[3]
        , (com.allavio.print.ui.activity.printselect.CustomHorizontalScrollView) bindings[13]
        , (android.widget.ImageView) bindings[1]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[12]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // The root has no id, so it is reached only through slot 0.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the tag that marked the root in the inflated layout, now that mapBindings has read
    // it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later lookup of that view's binding returns this
    // object.
    setRootTag(root);
    // Marks a pass as pending right away, so hasPendingBindings is true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, since 0x1 is the single flag this binding has; any nonzero value
      // means a pass is due.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads under the same lock as the writers, so a pass that has just cleared the flags is
      // never reported as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ends false for every id, because the layout declares no variable this binding could store.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field was registered (the count passed was 0), so no field change can ever ask
    // for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Only resets the flags: with no expressions in the layout there is no view to update, and
      // dirtyFlags is read but not used.
      mDirtyFlags = 0;
    }
  }
}
