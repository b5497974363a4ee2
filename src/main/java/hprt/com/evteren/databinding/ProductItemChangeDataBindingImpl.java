/*
 * Binds a ProductChangeItem, item, into an editable row: remark goes to a label through
 * appendColon and to the EditText through apd, and value goes into the EditText's text. The
 * binding is two-way. A text watcher, installed only on a full invalidate, copies each edit back
 * into item.setValue, while setItem and invalidateAll feed changes the other way through the dirty
 * flags and executeBindings.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evbelor.lib.mvvm.binding.BindingEditTextKt;
import com.evbelor.lib.mvvm.binding.BindingTextViewKt;

import evteren.mine.data.bean.ProductChangeItem;

import hprt.com.evteren.R;

public class ProductItemChangeDataBindingImpl extends ProductItemChangeDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // template_iv_must_select has an id but no expression, so it takes slot 3. The root is at
        // 0, textView at 1 and editText at 2, giving the 4 slots.
        sViewsWithIds.put(R.id.template_iv_must_select, 3);
    }
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.value
            //         is item.setValue(textString)
            String textString = TextViewBindingAdapter.getTextString(editText);
            ProductChangeItem item = mItem;

            if (item != null) {
                item.setValue(textString);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ProductItemChangeDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductItemChangeDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.editText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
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
        // Id 7 is the only variable. Other ids return false.
        if (7 == variableId) {
            setItem((ProductChangeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is raised, so swapping the item refreshes the texts but leaves the existing
     * watcher in place. The watcher reads mItem on each change, so it follows the new item without
     * being reinstalled.
     */
    @Override
    public void setItem(ProductChangeItem Item) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemValue = null;
        String itemRemark = null;
        ProductChangeItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                    // read item.remark
                    itemRemark = item.getRemark();
                }
        }
        // The text is set before the watcher is attached on the first pass, so the initial value
        // is not echoed back into item. A null item writes null remark and value.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingEditTextKt.apd(this.editText, itemRemark);
            TextViewBindingAdapter.setText(this.editText, itemValue);
            BindingTextViewKt.appendColon(this.textView, itemRemark);
        }
        // Only invalidateAll, or the initial all-bits state, sets 0x2. The watcher is therefore
        // attached once per invalidate and not on every item change.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextandroidTextAttrChanged);
        }
    }
}
