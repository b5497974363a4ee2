/*
 * Installs the cloud image grid and keeps it filled. setAdapter and setVm each store the value,
 * set a dirty bit and request a rebind; executeBindings then attaches the adapter with a
 * three-column GridLayoutManager and passes the vm's list value to the adapter. The list LiveData
 * is registered as observable field 0, so a change to its value reaches onFieldChange, sets a
 * dirty bit, and a later pass copies the new list. mDirtyFlags is read and cleared while holding
 * the lock on this.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * The cloud pictures screen: the grid shows vm.list through the adapter.
 */
public class EditActivityCloudImageBindingImpl extends EditActivityCloudImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_tv_cloud_image_title, 1);
        sViewsWithIds.put(R.id.edit_msv_state, 2);
        sViewsWithIds.put(R.id.edit_rv_cloud_image, 3);
    }

    /**
     * Bits: 0x1 adapter set, 0x2 vm set, 0x4 full invalidation, 0x8 observed list changed.
     */
    private long mDirtyFlags = -1L;

    public EditActivityCloudImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three ids from sViewsWithIds at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EditActivityCloudImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable fields, matching the single slot 0 registered in
        // executeBindings; the array is indexed in sViewsWithIds order, so the title at slot 1
        // goes in as the last view argument.
        super(bindingComponent, root, 1
            , (com.kennyc.view.MultiStateView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x4, which the 0x5 mask in executeBindings treats like an adapter change,
            // so a full invalidation reinstalls the layout manager and adapter.
            mDirtyFlags = 0x4L;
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
        // Unknown ids leave state untouched and return false; a value of the wrong type throws
        // ClassCastException at the cast.
        if (hprt.com.evteren.BR.adapter == variableId) {
            setAdapter((com.allavio.edit.ui.adapter.ImageAdapter) variable);
        }
        else if (hprt.com.evteren.BR.vm == variableId) {
            setVm((com.allavio.edit.ui.viewmodel.ImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable com.allavio.edit.ui.adapter.ImageAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(hprt.com.evteren.BR.adapter);
        // The adapter is attached only in executeBindings, after the scheduled rebind runs.
        super.requestRebind();
    }

    public void setVm(@Nullable com.allavio.edit.ui.viewmodel.ImageViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(hprt.com.evteren.BR.vm);
        // Setting a vm leaves the adapter bit clear, so the next pass refreshes the list without
        // replacing the layout manager.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of an observed LiveData rebinds the list.
        synchronized(this) {
            // localFieldId is not checked; slot 0 is the only registered field, so every call
            // comes from the list LiveData.
            mDirtyFlags |= 0x8L;
        }
        // Returning true tells ViewDataBinding to schedule another rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavio.edit.ui.adapter.ImageAdapter adapter = mAdapter;
        com.allavio.edit.ui.viewmodel.ImageViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.util.List<com.allavio.edit.data.bean.CloudFileItem>> vmList = vm != null ? vm.getList() : null;
        // Registering on every pass moves observation to the current vm's LiveData; with a null
        // vm, null is passed and the old registration is dropped.
        updateLiveDataRegistration(0, vmList);
        // 0x5 is the adapter bit plus the invalidation bit: after setVm alone the flags are 0x2,
        // 0x2 & 0x5 is 0, and the RecyclerView keeps its current layout manager and adapter.
        if ((dirtyFlags & 0x5L) != 0 && adapter != null) {
            this.editRvCloudImage.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getRoot().getContext(), 3));
            this.editRvCloudImage.setAdapter(adapter);
        }
        // Runs on every pass regardless of dirty bits, and the current value is passed unchanged,
        // including null while the LiveData holds no value.
        if (adapter != null && vmList != null) {
            adapter.setList(vmList.getValue());
        }
    }
}
