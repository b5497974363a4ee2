/*
 * Binds a TemplateChangeItem both ways to a row holding a TextView and an EditText. setItem stores
 * the item and sets flag 0x1, and invalidateAll sets 0x2; each call schedules executeBindings,
 * which copies the item's key and name into the views. An inverse listener, registered only on a
 * pass that carries 0x2, writes typed text back into item.name. mDirtyFlags is shared by these
 * paths and touched only under the object's lock.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.template.data.bean.TemplateChangeItem;

public class TemplateItemChangeDataBindingImpl extends TemplateItemChangeDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Runs on each edit of editText once executeBindings has registered it. With no item set, the
     * typed text is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.name
            String itemName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            TemplateChangeItem item = mItem;
            if (item != null) {
                // item.name = itemName
                item.setName(itemName);
            }
        }
    };

    public TemplateItemChangeDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout, slot 1 the
        // TextView and slot 2 the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TemplateItemChangeDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first pass.
        // That pass installs the watcher and shows the item's texts, or nulls if no item is set
        // yet.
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
        // Only variable id 7 is accepted; any other id returns false and changes nothing. A value
        // of another type fails the cast with ClassCastException.
        if (7 == variableId) {
            setItem((TemplateChangeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TemplateChangeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only 0x1 is set, so a new item refreshes the texts without registering the watcher
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change. New values reach
        // the views through setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setItem arriving during the pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemKey = null;
        java.lang.String itemName = null;
        TemplateChangeItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, key and name stay null and those nulls are passed to the
                // adapters below.
                if (item != null) {
                    // read item.key
                    itemKey = item.getKey();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingEditTextKt.apd(this.editText, itemKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, itemName);
            com.evbelor.lib.mvvm.binding.BindingTextViewKt.appendColon(this.textView, itemKey);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a 0x2 pass, meaning after construction or invalidateAll. Because the
            // three plain callbacks are null, only the inverse listener reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
