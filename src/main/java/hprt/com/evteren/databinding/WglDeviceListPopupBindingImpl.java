/*
 * Data binding for a popup with a header bar, a search field and a device list. It maps the
 * layout's view ids to slots in a bindings array, hands those views to the superclass constructor
 * and tracks one dirty bit. The layout binds no variables, so setVariable accepts no id and
 * executeBindings only clears the flag.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class WglDeviceListPopupBindingImpl extends WglDeviceListPopupBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the array that mapBindings fills; slot 0 is the root, so the
    // three named views take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.KHeaderBar6, 1);
    sViewsWithIds.put(R.id.etSearch, 2);
    sViewsWithIds.put(R.id.rvDeviceList, 3);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public WglDeviceListPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count of 4 is the root plus the three ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WglDeviceListPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable local fields; there are none, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (com.allavio.base.ui.widget.KHeaderBar) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root LinearLayout's tag is cleared once its view has been mapped into the array.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This sets the single dirty bit, so hasPendingBindings reports true until executeBindings has
    // run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The field starts at -1, every bit set; from here on only bit 0 (0x1) is ever set.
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
      // The read and the reset happen under the same lock that invalidateAll takes, so an
      // invalidation cannot fall between them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
