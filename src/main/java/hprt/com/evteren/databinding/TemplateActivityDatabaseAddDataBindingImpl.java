/*
 * Binds an add-data screen: the view model's list LiveData feeds a RecyclerView through an
 * adapter, and a click on the add view calls the click proxy's add(). Setters mark bits 0x2 (view
 * model), 0x4 (adapter) and 0x8 (click), a list change marks 0x1, and invalidateAll marks 0x10.
 * executeBindings copies and clears these bits under the lock, then re-reads the list, sets the
 * adapter, submits the list or attaches the listener as the bits require.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;
import hprt.com.evteren.generated.callback.OnClickListener;

public class TemplateActivityDatabaseAddDataBindingImpl extends TemplateActivityDatabaseAddDataBinding implements hprt.com.evteren.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the header bar is found by id, in slot 3. Slots 1 and 2 hold the list and add
        // views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.KHeaderBar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback79;

    public TemplateActivityDatabaseAddDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TemplateActivityDatabaseAddDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData slot, local field id 0, holds vm.list.
        super(bindingComponent, root, 1
            , (com.allavio.base.ui.widget.KHeaderBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.templateRvDataList.setTag(null);
        this.tvAdd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested in executeBindings (0x13, 0x14, 0x10), so it forces
                // a full pass.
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
        // Accepts ids 19, 1 and 2; any other id returns false.
        if (19 == variableId) {
            setVm((com.allavio.template.ui.viewmodel.DatabaseChangeDataViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.allavio.template.ui.adapter.TemplateChangeDataAdapter) variable);
        }
        else if (2 == variableId) {
            setClick((com.allavio.template.ui.activity.DatabaseAddDataActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.allavio.template.ui.viewmodel.DatabaseChangeDataViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is part of mask 0x13, so a new view model re-reads its list and moves the
            // observer.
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
    public void setClick(@Nullable com.allavio.template.ui.activity.DatabaseAddDataActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings includes 0x8; add() reads mClick when the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmList((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.template.data.bean.TemplateChangeItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmList(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.template.data.bean.TemplateChangeItem>> VmList, int fieldId) {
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
        java.util.List<com.allavio.template.data.bean.TemplateChangeItem> vmListGetValue = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.template.data.bean.TemplateChangeItem>> vmList = null;
        com.allavio.template.ui.viewmodel.DatabaseChangeDataViewModel vm = mVm;
        com.allavio.template.ui.adapter.TemplateChangeDataAdapter adapter = mAdapter;
        com.allavio.template.ui.activity.DatabaseAddDataActivity.ClickProxy click = mClick;

        // 0x13 is list (0x1), view model (0x2) and full invalidation (0x10).
        if ((dirtyFlags & 0x13L) != 0) {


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
        // 0x14 is adapter (0x4) plus full invalidation; it runs before submitList in the same
        // pass.
        if ((dirtyFlags & 0x14L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.templateRvDataList, adapter);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.templateRvDataList, vmListGetValue);
        }
        // The add listener is attached only on full invalidation, at the first pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvAdd.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.allavio.template.ui.activity.DatabaseAddDataActivity.ClickProxy click = mClick;



        // Every click ends here whatever its sourceId; with no click proxy set it does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.add();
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
