/*
 * Shows a Hash as two text views, its name followed by a colon and its value, inside a
 * LinearLayout. setM only stores the object, marks bit 0x1 and requests a rebind. Nothing is
 * registered for observation, so changes inside a Hash are not seen. The texts refresh only when
 * setM or invalidateAll is called.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allavio.print.data.bean.Hash;

public class ItemScanCodeContentBindingImpl extends ItemScanCodeContentBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  /**
   * Null because all three bound views are found by tag, in slots 0 to 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  /**
   * Every bit is set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemScanCodeContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemScanCodeContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots: the Hash is never registered, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    if (9 == variableId) {
      setM((Hash) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setM(@Nullable Hash M) {
    this.mM = M;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing the bits in one locked step keeps any change made during binding
        // for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // variable values
    final Hash m = mM;
    String mHashValue = null;
    String mHashName = null;

    if ((dirtyFlags & 0x3L) != 0) {





        // With no Hash, both values stay null, so the value view gets null text.
        if (m != null) {
            // read m.hashValue
            mHashValue = m.getHashValue();
            // read m.hashName
            mHashName = m.getHashName();
        }
        // read (m.hashName) + (":")
        mHashName = (mHashName) + (":");
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The name is joined with ":" by string concatenation, so the name "size" shows "size:"
        // and a null name shows "null:".
        TextViewBindingAdapter.setText(this.mboundView1, mHashName);
        TextViewBindingAdapter.setText(this.mboundView2, mHashValue);
    }
  }

}
