/*
 * Binds a product list row to a TemplateProduct item. Only the check view depends on data, and its
 * visibility follows the item's show value. Two dirty bits drive the cycle: 0x1 is set by setItem
 * and 0x2 by invalidateAll. executeBindings takes a snapshot of the bits, clears them, and, if
 * either bit was set, applies the show value through isVisible2. setVariable routes variable id 7
 * to setItem.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class UserItemProductBindingImpl extends UserItemProductBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 2 and 3 are listed here. The constructor still reads the check view from
     * bindings[1] and the root from bindings[0].
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_product_name, 2);
        sViewsWithIds.put(R.id.item_product_code, 3);
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set, so any pass before invalidateAll would run every branch. The constructor
     * replaces this value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public UserItemProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserItemProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots in the parent's order: check view (1), code (3), name (2).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.itemProductCheck.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 7 returns false, which reports that this layout has no such variable.
        if (7 == variableId) {
            setItem((com.allavio.base.data.bean.TemplateProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.allavio.base.data.bean.TemplateProduct Item) {
        // The item is stored before the bit is set, so that the next pass reads the new item.
        // notifyPropertyChanged(7) notifies listeners on this binding, and requestRebind schedules
        // executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock means a setItem that arrives during the
        // pass sets its bit again for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemProductCheckItemShow = false;
        com.allavio.base.data.bean.TemplateProduct item = mItem;

        // The mask 0x3 matches either bit. For example, after setItem only, the flags are 0x1, and
        // 0x1 & 0x3 = 1, so the branch runs. If item is null, show stays false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.show
                    itemProductCheckItemShow = item.getShow();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same mask is tested again, and isVisible2 receives the show value read above.
            com.evbelor.lib.mvvm.binding.BindingViewKt.isVisible2(this.itemProductCheck, itemProductCheckItemShow);
        }
    }
}
