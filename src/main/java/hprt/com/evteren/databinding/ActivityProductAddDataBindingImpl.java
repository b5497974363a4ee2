/*
 * Binds the product-add screen's layout to a view model, a RecyclerView adapter and a click proxy,
 * using a bitmask of changed inputs so that each rebind touches only the views affected. The
 * setters and the list observer OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of the mask and clears it, reads vm.getList(), re-registers that LiveData
 * on slot 0, and pushes its value, the adapter and the debounced click listeners to the views.
 * Clicks come back through _internalCallbackOnClick by source id, which calls add or addNext on
 * whatever click proxy is set at tap time.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityProductAddDataBindingImpl extends ActivityProductAddDataBinding implements hprt.com.evteren.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the header bar and the linear layout into slots 4 and 5 of the bindings array by
        // ID, so that mapBindings fills them even though they carry no binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hprt.com.evteren.R.id.KHeaderBar, 4);
        sViewsWithIds.put(hprt.com.evteren.R.id.linearLayout3, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallbackSave;
    private final android.view.View.OnClickListener mCallbackSaveAndNext;

    public ActivityProductAddDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 6-slot array: slots 0 to 3 hold the root and
        // the views that have bindings, and slots 4 and 5 hold the ID-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityProductAddDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots; only slot 0 (vm.list) is used, in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 1
            , (com.allavio.base.ui.widget.KHeaderBar) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productTvSave.setTag(null);
        this.productTvSaveAndNext.setTag(null);
        this.templateRvDataList.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackSave = new hprt.com.evteren.generated.callback.OnClickListener(this, 1);
        mCallbackSaveAndNext = new hprt.com.evteren.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not ORed. 0x10 lies inside each mask tested in
                // executeBindings (0x13, 0x10 and 0x14), so the next pass runs every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setVm((evteren.mine.ui.product.add.ProductDataViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((evteren.mine.ui.product.add.ProductDataAdapter) variable);
        }
        else if (2 == variableId) {
            setClick((evteren.mine.ui.product.add.ProductAddActivity.ClickProxy) variable);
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
            // Bit 0x2 is part of mask 0x13, so a new vm re-reads its list and moves the observer
            // to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable evteren.mine.ui.product.add.ProductDataAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x14, so a new adapter re-runs setAdapter alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable evteren.mine.ui.product.add.ProductAddActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is in no mask tested by executeBindings, so a new proxy changes no view; the
            // listeners read mClick when a tap arrives.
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
        // Only a whole-value change (BR._all) marks the list dirty; returning true makes the base
        // class schedule a rebind.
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
            // Reading and zeroing the mask under the same lock means bits set during this pass
            // stay for the next one and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        evteren.mine.ui.product.add.ProductDataViewModel vm = mVm;
        evteren.mine.ui.product.add.ProductDataAdapter adapter = mAdapter;
        java.util.List<evteren.mine.data.bean.ProductChangeItem> vmListGetValue = null;
        evteren.mine.ui.product.add.ProductAddActivity.ClickProxy click = mClick;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<evteren.mine.data.bean.ProductChangeItem>> vmList = null;

        // Runs on a list change (0x1), a vm change (0x2) or a full rebind (0x10). With a null vm,
        // vmList stays null, registering null drops the old observer, and null is submitted as the
        // list.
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
        // 0x10 is set only by invalidateAll, so the debounced listeners are attached on a full
        // rebind and not on ordinary updates.
        if ((dirtyFlags & 0x10L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.productTvSave, mCallbackSave);
            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.productTvSaveAndNext, mCallbackSaveAndNext);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // This block runs before the submitList block, so when both bits are set the new
            // adapter is installed first.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.templateRvDataList, adapter);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.templateRvDataList, (java.util.List<evteren.mine.data.bean.ProductChangeItem>) vmListGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.mine.ui.product.add.ProductAddActivity.ClickProxy click = mClick;


                // mClick is copied to a local once, so a setClick between the check and the call
                // cannot swap it; a null proxy makes the tap a no-op.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.add();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.mine.ui.product.add.ProductAddActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.addNext();
                }
                break;
            }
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
