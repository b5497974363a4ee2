/*
 * Binds a screen with a header bar, a RecyclerView and a modify button to a view model, an adapter
 * and a click proxy. Each setter stores its variable and sets that variable's dirty bit, and the
 * observed list LiveData sets its own bit when it changes. executeBindings then reads and clears
 * the bits under a lock and updates only the views whose inputs are marked. The list LiveData is
 * watched through local slot 0 and re-registered whenever the view model or list changes. The
 * modify button's clicks go through a numbered callback to whichever proxy is set at click time.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback listener so the single modify-button listener can report back here with
 * its source id.
 */
public class TemplateActivityDatabaseChangeDataBindingImpl extends TemplateActivityDatabaseChangeDataBinding implements hprt.com.evteren.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header bar has no binding expression and is found only by this id, landing in slot 3
        // of the bindings array.
        sViewsWithIds.put(hprt.com.evteren.R.id.KHeaderBar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    public TemplateActivityDatabaseChangeDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views into an array indexed 0 to 3: the root at 0, the two tagged views at
        // 1 and 2, and the header bar at the slot mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TemplateActivityDatabaseChangeDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData slot used by
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.allavio.base.ui.widget.KHeaderBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.templateRvDataList.setTag(null);
        this.tvModify.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new hprt.com.evteren.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial flag value with the invalidate-all bit, so the first
        // pass binds the adapter and list and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any individual bits, which is harmless because every mask
                // tested in executeBindings includes 0x10.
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
        // Unknown ids return false so the caller knows nothing was set; a value of the wrong type
        // for a known id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (19 == variableId) {
            setVm((com.allavio.template.ui.viewmodel.DatabaseChangeDataViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.allavio.template.ui.adapter.TemplateChangeDataAdapter) variable);
        }
        else if (2 == variableId) {
            setClick((com.allavio.template.ui.activity.DatabaseChangeDataActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.allavio.template.ui.viewmodel.DatabaseChangeDataViewModel Vm) {
        // Only the dirty bit is updated under the lock; the field is read later by the pass that
        // requestRebind schedules.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.allavio.template.ui.adapter.TemplateChangeDataAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.allavio.template.ui.activity.DatabaseChangeDataActivity.ClickProxy Click) {
        // No view update depends on this bit: the listener attached on the first pass reads mClick
        // on each click, so a new proxy takes effect from the next click.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the vm.list LiveData registered in executeBindings; a true result
                // makes the base class schedule a rebind.
                return onChangeVmList((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.template.data.bean.TemplateChangeItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmList(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.template.data.bean.TemplateChangeItem>> VmList, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false and causes no rebind.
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
        // Reading and zeroing under one lock means a setter running during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.allavio.template.data.bean.TemplateChangeItem> vmList = null;
        com.allavio.template.ui.viewmodel.DatabaseChangeDataViewModel vm = mVm;
        com.allavio.template.ui.adapter.TemplateChangeDataAdapter adapter = mAdapter;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.template.data.bean.TemplateChangeItem>> vmListLiveData = null;
        com.allavio.template.ui.activity.DatabaseChangeDataActivity.ClickProxy click = mClick;

        // Example: after setVm only 0x2 is set, so 0x2 & 0x13 is nonzero and the list is re-read
        // and resubmitted, while 0x2 & 0x14 is zero and the adapter is left alone.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                    if (vm != null) {
                        // read vm.list
                        vmListLiveData = vm.getList();
                    }
                    // Observation moves to whichever LiveData the current vm returns; with a null
                    // vm slot 0 is given null and vmList stays null.
                    updateLiveDataRegistration(0, vmListLiveData);


                    if (vmListLiveData != null) {
                        // read vm.list.getValue()
                        vmList = vmListLiveData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.templateRvDataList, adapter);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // vmList is null when vm, its LiveData or the LiveData's current value is null, and
            // that null is submitted as is.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.templateRvDataList, vmList);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidation, since the listener object is created once and
            // never replaced.
            this.tvModify.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.allavio.template.ui.activity.DatabaseChangeDataActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // A null proxy makes the click do nothing rather than throw.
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
        flag 4 (0x10L): invalidate all
      flag mapping end*/
}
