/*
 * Binds the database search-and-print screen's RecyclerView to a view model's list LiveData and to
 * an adapter. The header bar, search box, scan icon, state view, refresh layout and container are
 * plain views found by id. Setting either variable sets its dirty bit and schedules a rebind.
 * executeBindings swaps the adapter when it changed, and re-reads and submits the list when the
 * view model or list changed. The list LiveData is observed in local slot 0, so its updates mark
 * the list bit and start the same pass.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TemplateActivityDatabaseSearchPrintBindingImpl extends TemplateActivityDatabaseSearchPrintBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views with ids but no expressions take array slots 2 to 7; slot 0 is the root and
        // slot 1 the list, found by their binding tags.
        sViewsWithIds.put(hprt.com.evteren.R.id.KHeaderBar, 2);
        sViewsWithIds.put(hprt.com.evteren.R.id.linearLayout, 3);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_search_print_et_search, 4);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_iv_scan, 5);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_msv_state, 6);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_rl_fresh, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TemplateActivityDatabaseSearchPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the array size needed for slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TemplateActivityDatabaseSearchPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, not slot order, so the search box from
        // slot 4 comes last; the 1 is the single observed LiveData slot.
        super(bindingComponent, root, 1
            , (com.allavio.base.ui.widget.KHeaderBar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.kennyc.view.MultiStateView) bindings[6]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.allavio.base.ui.widget.ClearEditText) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.templateRvDataList.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field value with only the invalidate-all bit; every tested mask
        // includes it, so the first pass binds both adapter and list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Known ids cast their value to the setter's type; any other id is refused with false.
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
        // Only the dirty bit is guarded by the lock; the rebind pass reads the field later.
        this.mVm = Vm;
        synchronized(this) {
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
                // Slot 0 holds vm.list; the unchecked cast relies on executeBindings registering
                // only that LiveData there.
                return onChangeVmList((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.provider.data.database.TemplateData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmList(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.provider.data.database.TemplateData>> VmList, int fieldId) {
        // Any other fieldId returns false and schedules nothing.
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
        // Snapshot and reset happen together, so changes arriving mid-pass wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.allavio.provider.data.database.TemplateData> vmList = null;
        com.allavio.template.ui.viewmodel.DatabasePrintViewModel vm = mVm;
        com.allavio.template.ui.adapter.TemplateDatabaseDataAdapter adapter = mAdapter;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.provider.data.database.TemplateData>> vmListLiveData = null;

        // Mask 0xb covers the list, vm and invalidate-all bits; the inner test repeats it, so both
        // levels pass or fail together.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.list
                        vmListLiveData = vm.getList();
                    }
                    // Observation follows whichever LiveData the current vm returns; with a null
                    // vm slot 0 is given null and vmList stays null.
                    updateLiveDataRegistration(0, vmListLiveData);


                    if (vmListLiveData != null) {
                        // read vm.list.getValue()
                        vmList = vmListLiveData.getValue();
                    }
            }
        }
        // Example: after setAdapter only 0x4 is set, so 0x4 & 0xc swaps the adapter, while 0x4 &
        // 0xb is zero and the list is not resubmitted.
        if ((dirtyFlags & 0xcL) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.templateRvDataList, adapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Submits whatever the LiveData holds, null included, each time vm or the list
            // changes.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.templateRvDataList, vmList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.list
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): invalidate all
      flag mapping end*/
}
