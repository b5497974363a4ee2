/*
 * Binds a list screen's views to three variables: a view model, a RecyclerView adapter and a click
 * proxy. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. Changes
 * to the view model's selectAll, list and haveSelect LiveData set their own bits through
 * onFieldChange. executeBindings takes and clears those bits under the lock, re-reads only what
 * they touch, and updates the views: the select-all label, the adapter and list, and the enabled
 * state of the to-print view. Clicks on three views return through _internalCallbackOnClick with
 * ids 1 to 3 and are forwarded to the click proxy when one is set.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;
import hprt.com.evteren.generated.callback.OnClickListener;

public class TemplateActivityDataListBindingImpl extends TemplateActivityDataListBinding implements hprt.com.evteren.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relativeLayout3, 5);
        sViewsWithIds.put(R.id.template_cl_to_print_list, 6);
        sViewsWithIds.put(R.id.template_tv_print_count, 7);
        sViewsWithIds.put(R.id.linearLayout5, 8);
        sViewsWithIds.put(R.id.template_search_print_et_search, 9);
        sViewsWithIds.put(R.id.template_iv_scan, 10);
        sViewsWithIds.put(R.id.template_msv_data_list, 11);
        sViewsWithIds.put(R.id.template_rl_list_refresh, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback18;

    public TemplateActivityDataListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TemplateActivityDataListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching local field ids 0, 1 and 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.kennyc.view.MultiStateView) bindings[11]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.allavio.base.ui.widget.ClearEditText) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.templateIvBack.setTag(null);
        this.templateIvPrintOrder.setTag(null);
        this.templateRvDataList.setTag(null);
        this.templateTvToPrintList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 3);
        mCallback18 = new OnClickListener(this, 1);
        // Sets bit 0x40, so the first executeBindings attaches the click listeners and evaluates
        // every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings (0x49,
                // 0x4a, 0x4c, 0x50, 0x40) contains 0x40.
                mDirtyFlags = 0x40L;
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
        // Accepts only ids 19, 1 and 2; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (19 == variableId) {
            setVm((com.allavio.template.ui.viewmodel.DatabasePrintViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.allavio.template.ui.adapter.TemplateDatabaseDataAdapter) variable);
        }
        else if (2 == variableId) {
            setClick((com.allavio.template.ui.activity.DatabaseBatchPrintActivity.ClickProxy) variable);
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
            // 0x8 is part of masks 0x49, 0x4a and 0x4c, so a new view model re-reads all three
            // LiveData and moves their observers to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.allavio.template.ui.adapter.TemplateDatabaseDataAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x10 is tested only by mask 0x50, the adapter branch.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.allavio.template.ui.activity.DatabaseBatchPrintActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings includes 0x20; the click handlers read mClick at the
            // moment of the click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is selectAll, 1 is list
        // and 2 is haveSelect. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectAll((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmList((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.provider.data.database.TemplateData>>) object, fieldId);
            case 2 :
                return onChangeVmHaveSelect((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectAll(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmSelectAll, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.provider.data.database.TemplateData>> VmList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHaveSelect(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmHaveSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSelectAllGetValueTemplateIvPrintOrderAndroidStringTemplateDatabaseSearchPrintSelectAllTemplateIvPrintOrderAndroidStringTemplateDetailDialogCancel = null;
        java.util.List<com.allavio.provider.data.database.TemplateData> vmListGetValue = null;
        com.allavio.template.ui.viewmodel.DatabasePrintViewModel vm = mVm;
        java.lang.Boolean vmSelectAllGetValue = false;
        com.allavio.template.ui.adapter.TemplateDatabaseDataAdapter adapter = mAdapter;
        com.allavio.template.ui.activity.DatabaseBatchPrintActivity.ClickProxy click = mClick;
        java.lang.Boolean vmHaveSelectGetValue = false;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> vmSelectAll = null;
        boolean vmSelectAllGetValueBoolean = false;
        boolean vmSelectAllGetValueBoolean1 = false;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.provider.data.database.TemplateData>> vmList = null;
        boolean vmHaveSelectGetValueBoolean = false;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> vmHaveSelect = null;

        // 0x4f covers the selectAll, list, haveSelect, view model and full-invalidation bits, so
        // every LiveData read below happens only under this test.
        if ((dirtyFlags & 0x4fL) != 0) {


            // 0x49 is selectAll (0x1), view model (0x8) and full invalidation (0x40).
            if ((dirtyFlags & 0x49L) != 0) {
                    if (vm != null) {
                        // read vm.selectAll
                        vmSelectAll = vm.getSelectAll();
                    }
                    // Runs even when vmSelectAll is null, so an observer on an earlier view
                    // model's LiveData is removed.
                    updateLiveDataRegistration(0, vmSelectAll);


                    if (vmSelectAll != null) {
                        // read vm.selectAll.getValue()
                        vmSelectAllGetValue = vmSelectAll.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing view model or value
                    // counts as not selected.
                    vmSelectAllGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectAllGetValue);
                // Bits 0x100 and 0x80 record the chosen branch only in the local copy of the
                // flags.
                if((dirtyFlags & 0x49L) != 0) {
                    if(vmSelectAllGetValueBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // When selectAll is true the label shows the cancel string; when it is false or
                // null it shows the select-all string.
                if(vmSelectAllGetValueBoolean) {
                        vmSelectAllGetValueTemplateIvPrintOrderAndroidStringTemplateDatabaseSearchPrintSelectAllTemplateIvPrintOrderAndroidStringTemplateDetailDialogCancel = templateIvPrintOrder.getResources().getString(R.string.template_detail_dialog_cancel);
                }
                else {
                        vmSelectAllGetValueTemplateIvPrintOrderAndroidStringTemplateDatabaseSearchPrintSelectAllTemplateIvPrintOrderAndroidStringTemplateDetailDialogCancel = templateIvPrintOrder.getResources().getString(R.string.template_database_search_print_select_all);
                }
            }
            // 0x4a is list (0x2), view model (0x8) and full invalidation (0x40).
            if ((dirtyFlags & 0x4aL) != 0) {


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
            // 0x4c is haveSelect (0x4), view model (0x8) and full invalidation (0x40).
            if ((dirtyFlags & 0x4cL) != 0) {


                    if (vm != null) {
                        // read vm.haveSelect
                        vmHaveSelect = vm.getHaveSelect();
                    }
                    updateLiveDataRegistration(2, vmHaveSelect);


                    if (vmHaveSelect != null) {
                        // read vm.haveSelect.getValue()
                        vmHaveSelectGetValue = vmHaveSelect.getValue();
                    }

                    vmHaveSelectGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmHaveSelectGetValue);
            }
        }
        // Listeners are attached only on full invalidation. The back view gets a plain listener,
        // while the other two go through onClickWithDebouncing.
        if ((dirtyFlags & 0x40L) != 0) {

            this.templateIvBack.setOnClickListener(mCallback18);
            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.templateIvPrintOrder, mCallback19);
            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.templateTvToPrintList, mCallback20);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateIvPrintOrder, vmSelectAllGetValueTemplateIvPrintOrderAndroidStringTemplateDatabaseSearchPrintSelectAllTemplateIvPrintOrderAndroidStringTemplateDetailDialogCancel);
        }
        // 0x50 is adapter (0x10) plus full invalidation. This runs before submitList, so the list
        // reaches the adapter set in the same pass.
        if ((dirtyFlags & 0x50L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.templateRvDataList, adapter);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // vmListGetValue stays null when there is no view model or no list, and it is passed
            // on as null.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.templateRvDataList, vmListGetValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // The to-print view is enabled only when haveSelect is true; a null value leaves it
            // disabled.
            this.templateTvToPrintList.setEnabled(vmHaveSelectGetValueBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.allavio.template.ui.activity.DatabaseBatchPrintActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                // With no click proxy set, the click does nothing.
                if (clickJavaLangObjectNull) {


                    click.toSelectAll();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.allavio.template.ui.activity.DatabaseBatchPrintActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.toPrint();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.allavio.template.ui.activity.DatabaseBatchPrintActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectAll
        flag 1 (0x2L): vm.list
        flag 2 (0x4L): vm.haveSelect
        flag 3 (0x8L): vm
        flag 4 (0x10L): adapter
        flag 5 (0x20L): click
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.selectAll.getValue()?.boolean?.unbox()?:false ? @string/template_detail_dialog_cancel : @string/template_database_search_print_select_all
        flag 8 (0x100L): vm.selectAll.getValue()?.boolean?.unbox()?:false ? @string/template_detail_dialog_cancel : @string/template_database_search_print_select_all
    flag mapping end*/
}
