/*
 * Concrete binding for dialog_filter_condition. It walks the inflated tree once, collects the
 * views by id into an array and passes them to the base class in the order its constructor
 * expects. The layout declares no variables, so setVariable, onFieldChange and executeBindings
 * have nothing to apply, and a single dirty bit only tracks whether a rebind is pending. The
 * constructor ends with invalidateAll, which sets that bit and requests a rebind; executeBindings
 * then just clears it.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class DialogFilterConditionBindingImpl extends DialogFilterConditionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
   * ConstraintLayout, which has no entry here.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.tvDateTitle, 3);
    sViewsWithIds.put(R.id.rvDate, 4);
    sViewsWithIds.put(R.id.llStartDate, 5);
    sViewsWithIds.put(R.id.tvStartDate, 6);
    sViewsWithIds.put(R.id.ivStartDate, 7);
    sViewsWithIds.put(R.id.tvDateSeparator, 8);
    sViewsWithIds.put(R.id.llEndDate, 9);
    sViewsWithIds.put(R.id.tvEndDate, 10);
    sViewsWithIds.put(R.id.ivEndDate, 11);
    sViewsWithIds.put(R.id.tvSourceTitle, 12);
    sViewsWithIds.put(R.id.rvSource, 13);
    sViewsWithIds.put(R.id.divider, 14);
    sViewsWithIds.put(R.id.linearLayout3, 15);
    sViewsWithIds.put(R.id.tv_reset, 16);
    sViewsWithIds.put(R.id.tv_Confirm, 17);
  }

  // views
  private final ConstraintLayout mboundView0;

  public DialogFilterConditionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 18 is the array size: the root in slot 0 plus the 17 id-mapped views in slots 1 to 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private DialogFilterConditionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the local field count, as no observable fields are tracked. Each argument is picked
    // by slot, for example divider from slot 14 and tvTitle from slot 1, and is cast to the type
    // the base constructor expects.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[14]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root view's tag is cleared before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the flag rather than ORing it in, since 0x1 is the only flag this binding has.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a binding pass only marks the binding clean,
      // which makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
