/*
 * Binds a database-change screen with no click handling: the view model's list LiveData feeds a
 * RecyclerView through an adapter. setVm marks 0x2, setAdapter marks 0x4, a list change marks 0x1,
 * and invalidateAll marks 0x8. executeBindings copies and clears the bits under the lock, re-reads
 * and re-observes the list when 0xb is hit, and sets the adapter when 0xc is hit, before
 * submitting the list.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class TemplateActivityDatabaseChangeBindingImpl extends TemplateActivityDatabaseChangeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 6 are found by id. Slot 1, the RecyclerView, is found by its tag, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.KHeaderBar, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.template_change_database_et_search, 4);
        sViewsWithIds.put(R.id.template_msv_state, 5);
        sViewsWithIds.put(R.id.template_rl_fresh, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TemplateActivityDatabaseChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TemplateActivityDatabaseChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData slot, local field id 0, holds vm.list.
        super(bindingComponent, root, 1
            , (com.allavio.base.ui.widget.KHeaderBar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.allavio.base.ui.widget.ClearEditText) bindings[4]
            , (com.kennyc.view.MultiStateView) bindings[5]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.templateRvDataList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks tested in executeBindings, 0xb and 0xc, so it forces a full
                // pass.
                mDirtyFlags = 0x8L;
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
        // Only ids 19 and 1 are accepted; any other id, 2 included, returns false.
        boolean variableSet = true;
        if (19 == variableId) {
            setVm((com.allavio.template.ui.viewmodel.DatabasePrintViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.allavio.template.ui.adapter.TemplateDatabaseDataAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.allavio.template.ui.viewmodel.DatabasePrintViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is part of mask 0xb, so a new view model re-reads and re-observes its list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.allavio.template.ui.adapter.TemplateDatabaseDataAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmList((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.provider.data.database.TemplateData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmList(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.provider.data.database.TemplateData>> VmList, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the list dirty.
        if (fieldId == 0) {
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
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.allavio.provider.data.database.TemplateData> vmListGetValue = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.provider.data.database.TemplateData>> vmList = null;
        com.allavio.template.ui.viewmodel.DatabasePrintViewModel vm = mVm;
        com.allavio.template.ui.adapter.TemplateDatabaseDataAdapter adapter = mAdapter;

        // 0xb is list (0x1), view model (0x2) and full invalidation (0x8).
        if ((dirtyFlags & 0xbL) != 0) {


                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                // Passing null when there is no view model removes an observer left from an
                // earlier one.
                updateLiveDataRegistration(0, vmList);


                if (vmList != null) {
                    // read vm.list.getValue()
                    vmListGetValue = vmList.getValue();
                }
        }
        // 0xc is adapter (0x4) plus full invalidation. This runs before submitList, so a new
        // adapter is in place first.
        if ((dirtyFlags & 0xcL) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.templateRvDataList, adapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // vmListGetValue is null when there is no view model or no list, and it is passed on
            // as null.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.templateRvDataList, vmListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.list
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
