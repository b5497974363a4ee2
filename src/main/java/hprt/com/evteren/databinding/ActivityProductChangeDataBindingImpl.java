/*
 * Binds the product-change screen's layout to a ProductDataViewModel, its adapter and a click
 * proxy, tracking changed inputs in the mDirtyFlags bitmask. The setters and the list observer OR
 * bits into that mask and request a rebind. executeBindings swaps the mask to zero, installs the
 * adapter, submits the current value of vm.list and, on a full rebind, attaches a debounced
 * listener to the modify button. Taps on that button return through _internalCallbackOnClick,
 * which calls clickUpdate on the proxy held at that moment.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityProductChangeDataBindingImpl extends ActivityProductChangeDataBinding implements hprt.com.evteren.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the header bar is mapped by ID, into slot 3; slots 0 to 2 are the root, the list
        // and the modify text.
        sViewsWithIds.put(hprt.com.evteren.R.id.KHeaderBar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallbackModify;

    public ActivityProductChangeDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityProductChangeDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which vm.list uses.
        super(bindingComponent, root, 1
            , (com.allavio.base.ui.widget.KHeaderBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.templateRvDataList.setTag(null);
        this.tvModify.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackModify = new hprt.com.evteren.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside masks 0x13, 0x14 and 0x10, so each block in executeBindings
                // runs on the next pass.
                mDirtyFlags = 0x10L;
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
        // Ids 19, 1 and 2 map to vm, adapter and click. The click must be a
        // ProductChangeDataActivity.ClickProxy, so any other proxy type fails the cast.
        if (19 == variableId) {
            setVm((evteren.mine.ui.product.add.ProductDataViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((evteren.mine.ui.product.add.ProductDataAdapter) variable);
        }
        else if (2 == variableId) {
            setClick((evteren.mine.ui.product.change.ProductChangeDataActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable evteren.mine.ui.product.add.ProductDataViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable evteren.mine.ui.product.add.ProductDataAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable evteren.mine.ui.product.change.ProductChangeDataActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 feeds no mask in executeBindings; the new proxy is only picked up when a tap
            // arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmList((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<evteren.mine.data.bean.ProductChangeItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmList(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<evteren.mine.data.bean.ProductChangeItem>> VmList, int fieldId) {
        // Sets bit 0x1 only for a whole-value change; any other field id returns false and no
        // rebind is scheduled.
        if (fieldId == hprt.com.evteren.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together under the lock keeps bits raised during the
            // rebind for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        evteren.mine.ui.product.add.ProductDataViewModel vm = mVm;
        evteren.mine.ui.product.add.ProductDataAdapter adapter = mAdapter;
        java.util.List<evteren.mine.data.bean.ProductChangeItem> vmListGetValue = null;
        evteren.mine.ui.product.change.ProductChangeDataActivity.ClickProxy click = mClick;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<evteren.mine.data.bean.ProductChangeItem>> vmList = null;

        // With a null vm, vmList stays null, so the old list's observer is detached and submitList
        // then receives null.
        if ((dirtyFlags & 0x13L) != 0) {



                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                updateLiveDataRegistration(0, vmList);


                if (vmList != null) {
                    // read vm.list.getValue()
                    vmListGetValue = vmList.getValue();
                }
        }
        // When both are dirty, the adapter is set before the list is submitted, because this block
        // comes first.
        if ((dirtyFlags & 0x14L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.templateRvDataList, adapter);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.templateRvDataList, (java.util.List<evteren.mine.data.bean.ProductChangeItem>) vmListGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The modify listener is attached only when the full-rebind bit 0x10 is present.
            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.tvModify, mCallbackModify);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        evteren.mine.ui.product.change.ProductChangeDataActivity.ClickProxy click = mClick;


        // A local copy of mClick keeps the check and the call on the same object; with no proxy
        // set, the tap does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.clickUpdate();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.list
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
