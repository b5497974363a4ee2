/*
 * Binds a product template screen's recycler view to an adapter and to two LiveData values of its
 * view model, a refresh flag and a list. Setters and LiveData change callbacks set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings copies and clears those bits,
 * then re-reads only the values whose bits are set. The screen has no click callbacks.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityProductTemplateBindingImpl extends ActivityProductTemplateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header bar has an id but no bound expression, so it takes fixed slot 2.
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_k_header_bar, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProductTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityProductTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the LiveData slots 0 (refresh) and 1 (list).
        super(bindingComponent, root, 2
            , (com.allavio.base.ui.widget.KHeaderBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTemplateProduct.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit, and each mask in executeBindings (0x17, 0x15,
                // 0x16, 0x18) includes it, so everything is recomputed.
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
        if (19 == variableId) {
            setVm((evteren.mine.ui.product.template.ProductTemplateViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((evteren.mine.ui.product.template.ProductTemplateAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in masks 0x15 and 0x16, so both LiveData values are re-read and re-registered,
     * while the adapter is left alone.
     */
    @Override
    public void setVm(@Nullable evteren.mine.ui.product.template.ProductTemplateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only reaches the setAdapter block (mask 0x18).
     */
    @Override
    public void setAdapter(@Nullable evteren.mine.ui.product.template.ProductTemplateAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 is refresh and 1 is list.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRefresh((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmList((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.base.data.bean.TemplateVariable>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRefresh(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmRefresh, int fieldId) {
        // Only fieldId 0 marks the value as changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.base.data.bean.TemplateVariable>> VmList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock keeps a change that arrives mid-pass for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.allavio.base.data.bean.TemplateVariable> vmListGetValue = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> vmRefresh = null;
        evteren.mine.ui.product.template.ProductTemplateViewModel vm = mVm;
        boolean vmRefreshGetValue = false;
        evteren.mine.ui.product.template.ProductTemplateAdapter adapter = mAdapter;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.base.data.bean.TemplateVariable>> vmList = null;

        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    // With a null view model, both slots are registered with null, so refresh
                    // unboxes to false and a null list is submitted.
                    if (vm != null) {
                        // read vm.refresh
                        vmRefresh = vm.getRefresh();
                    }
                    updateLiveDataRegistration(0, vmRefresh);


                    if (vmRefresh != null) {
                        // read vm.refresh.getValue()
                        vmRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefresh.getValue());
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.list
                        vmList = vm.getList();
                    }
                    updateLiveDataRegistration(1, vmList);


                    if (vmList != null) {
                        // read vm.list.getValue()
                        vmListGetValue = vmList.getValue();
                    }
            }
        }
        // The adapter is set before submitList and notifyCurrentListChanged within the same pass.
        if ((dirtyFlags & 0x18L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.rvTemplateProduct, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.rvTemplateProduct, vmListGetValue);
        }
        // For example, a refresh value of null or false passes false here, and true passes true.
        if ((dirtyFlags & 0x15L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.notifyCurrentListChanged(this.rvTemplateProduct, vmRefreshGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.refresh
        flag 1 (0x2L): vm.list
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
