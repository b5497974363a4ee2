/*
 * Binds one app row: the constructor pulls the root layout, icon and name views out of the
 * inflated tree, and executeBindings writes the bound AppItem's name into the name text. The model
 * reaches this class only through setVariable under the m id. That call stores the model, raises
 * the single dirty bit and asks for a rebind, and the later pass clears the bits and does the
 * write. The icon view is captured but never written here.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class ItemAppBindingImpl extends ItemAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is the root, so the
        // icon lands in slot 1 and the name in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_icon, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from the moment the object exists;
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // the app the row shows, bound as "m"
    @Nullable
    private com.allavio.base.data.bean.AppItem mM;

    public ItemAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes that array: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the same 0x1 bit that setVariable raises, so a full invalidation and a
                // new model both lead to the same text update.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            this.mM = (com.allavio.base.data.bean.AppItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no model the pass writes nothing, so the name text keeps whatever it last showed.
        if (mM != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, mM.getAppName());
        }
    }
}
