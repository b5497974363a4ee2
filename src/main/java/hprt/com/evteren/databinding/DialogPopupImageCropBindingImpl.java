/*
 * Concrete binding for dialog_popup_image_crop that locates the layout's views once and passes
 * them to the base class. The layout has no variables or expressions, so setVariable,
 * onFieldChange and executeBindings apply nothing. The single dirty bit only records that a rebind
 * was requested. The constructor finishes with invalidateAll, whose rebind runs executeBindings
 * and clears that bit.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class DialogPopupImageCropBindingImpl extends DialogPopupImageCropBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Id-to-slot table for mapBindings. The ids take slots 1 to 18, and the root takes slot 0
   * without an entry.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerBar, 1);
    sViewsWithIds.put(R.id.linearLayout11, 2);
    sViewsWithIds.put(R.id.switchButton, 3);
    sViewsWithIds.put(R.id.linearLayout12, 4);
    sViewsWithIds.put(R.id.ucrop, 5);
    sViewsWithIds.put(R.id.editorPanel, 6);
    sViewsWithIds.put(R.id.ivRotate, 7);
    sViewsWithIds.put(R.id.ivReset, 8);
    sViewsWithIds.put(R.id.ivHorizontalMirror, 9);
    sViewsWithIds.put(R.id.ivVerticalMirror, 10);
    sViewsWithIds.put(R.id.linearLayout13, 11);
    sViewsWithIds.put(R.id.ivLineSub, 12);
    sViewsWithIds.put(R.id.tvLineCount, 13);
    sViewsWithIds.put(R.id.ivLineAdd, 14);
    sViewsWithIds.put(R.id.ivColumnSub, 15);
    sViewsWithIds.put(R.id.tvColumn, 16);
    sViewsWithIds.put(R.id.ivColumnAdd, 17);
    sViewsWithIds.put(R.id.btnComplete, 18);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogPopupImageCropBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 19 slots: the root at 0 and eighteen id-mapped views at 1 to 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private DialogPopupImageCropBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to its parameter's type; for example, slot 18 becomes btnComplete and slot
    // 5 becomes ucrop. If a view in the layout does not match its cast, construction fails here
    // with a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[18]
        , (com.lee.editorpanel.EditorPanel) bindings[6]
        , (com.allavio.base.ui.widget.KHeaderBar) bindings[1]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[17]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[15]
        , (android.widget.ImageView) bindings[9]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[14]
        , (com.allavio.base.ui.widget.LongClickImageView) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[11]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (com.allavio.print.ui.widget.CropImageView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root view's tag is cleared before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment is enough, since 0x1 is the only bit in use.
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
    // Returns true for any id, although nothing is stored.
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
      // Clearing the flag is all a pass does, so hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
