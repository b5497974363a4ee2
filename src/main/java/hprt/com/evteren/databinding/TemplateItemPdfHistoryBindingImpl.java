/*
 * Shows a PDFHistory's name in a list row. Construction maps four views, keeps the root
 * separately, links the binding to it and queues a first pass. setM stores any Object, sets bit
 * 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock and, for a
 * bit within 0x3, writes the name, or null when no model is set.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class TemplateItemPdfHistoryBindingImpl extends TemplateItemPdfHistoryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; item, at slot 1, is a separate LinearLayout inside it.
    sViewsWithIds.put(R.id.item, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.ivMore, 3);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public TemplateItemPdfHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TemplateItemPdfHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // The root gets its own field because the base class's item is a different view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id but BR.m returns false and leaves the model as it was.
    if (BR.m == variableId) {
      setM((java.lang.Object) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable java.lang.Object M) {
    this.mM = M;
    synchronized (this) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A non-null m must be a PDFHistory, or the cast below throws ClassCastException.
    java.lang.Object m = mM;
    java.lang.String mName = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // read m.name
      if (m != null) mName = ((com.allavio.provider.data.database.PDFHistory) m).name;
      // Runs even when m is null, so clearing the model empties the name text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mName);
    }
  }
}
