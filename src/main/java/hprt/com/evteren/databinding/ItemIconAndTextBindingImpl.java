/*
 * Fills a row of an icon, a title and a content text from one StatusItem model. Setting the model
 * through setM or setVariable sets bit 0x1 of a dirty mask and asks for a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the object lock and,
 * when either bit was set, copies the model's icon and texts into the views. The views are found
 * once, in the constructor, by matching the inflated layout against a table of view ids.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class ItemIconAndTextBindingImpl extends ItemIconAndTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No layouts are included, so mapBindings only resolves views by id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets its own slot in the array that mapBindings fills, and slot 0 is the root, so
    // the array length below is 4.
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvContent, 3);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ItemIconAndTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemIconAndTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in the super constructor's parameter order, so slot 3 (tvContent) comes
    // before slot 2 (tvTitle).
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag after mapping; setRootTag then stores this binding on the root
    // so later lookups on that view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The mask is 0x2 after this, so the first executeBindings passes the mask test even if no
    // model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from any invalidateAll or setM until executeBindings has taken the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false and leaves the model unchanged.
    if (BR.m == variableId) {
      setM((com.allavio.print.data.bean.StatusItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable com.allavio.print.data.bean.StatusItem M) {
    this.mM = M;
    synchronized (this) {
      // The OR keeps a pending 0x2 bit: right after construction the mask is 0x2, and setM makes
      // it 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding's m property about the change; the views only change later,
    // when the requested rebind runs executeBindings.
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
      // Reading and zeroing under one lock means a setM on another thread during the view updates
      // sets a fresh bit and gets a pass of its own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.allavio.print.data.bean.StatusItem m = mM;
    // Example: a mask of 0x3 & 0x3 = 0x3 fills the views, and a mask of 0 skips them.
    if ((dirtyFlags & 0x3L) != 0) {
      if (m != null) {
        // An icon resource id of 0 clears the image rather than loading a resource.
        if (m.getIcon() != 0) { this.ivIcon.setImageResource(m.getIcon()); } else { this.ivIcon.setImageDrawable(null); }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, m.getTitle());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, m.getContent());
      }
    }
  }
}
