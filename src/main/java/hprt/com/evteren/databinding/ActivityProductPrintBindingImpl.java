/*
 * Keeps a product print screen in step with its view model, list adapter, search text watcher and
 * click handler, observing four LiveData values of the view model. Setters and LiveData change
 * callbacks set bits in mDirtyFlags under a lock and request a rebind. executeBindings then takes
 * and clears those bits in one locked step and pushes only the affected values into the views. The
 * constructor wires the child views and both click callbacks before invalidateAll marks everything
 * dirty, so the first pass can attach them. Taps come back through _internalCallbackOnClick, which
 * forwards them to the click handler set at that moment.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class ActivityProductPrintBindingImpl extends ActivityProductPrintBinding implements hprt.com.evteren.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 5 to 7 in the bindings
        // array, and the private constructor reads them back from those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_k_header_bar, 5);
        sViewsWithIds.put(hprt.com.evteren.R.id.linearLayout5, 6);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_iv_scan, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ActivityProductPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 8 slots (indices 0 to 7), matching
        // the indices read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProductPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four LiveData registration slots (0 to 3) used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.allavio.base.ui.widget.KHeaderBar) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.allavio.base.ui.widget.ClearEditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view while mapBindings located it.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.productSearchPrintEtSearch.setTag(null);
        this.productTvToPrintList.setTag(null);
        this.templateIvPrintOrder.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new hprt.com.evteren.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on.
        mCallback26 = new hprt.com.evteren.generated.callback.OnClickListener(this, 2);
        // Called last so that the views and callbacks read by the first executeBindings already
        // exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-invalidate bit 0x100. Every mask tested in
                // executeBindings includes it (for example 0x100 & 0x111 is nonzero), so every
                // value is recomputed. The click listeners are attached only in the 0x100 block.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left over from a change that arrived during a pass,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19, 1, 18 and 2 are the same ids each setter passes to notifyPropertyChanged. An
        // unknown id returns false so the caller can tell that this layout has no such variable.
        if (19 == variableId) {
            setVm((evteren.mine.ui.product.print.ProductPrintViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((evteren.mine.ui.product.print.ProductPrintAdapter) variable);
        }
        else if (18 == variableId) {
            setTextWatcher((android.text.TextWatcher) variable);
        }
        else if (2 == variableId) {
            setClick((evteren.mine.ui.product.print.ProductPrintActivity.ProductPrintClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new view model sets bit 0x10, which is part of the 0x111, 0x112, 0x114 and 0x118 masks.
     * All four LiveData values are re-read and re-registered against the new instance.
     */
    @Override
    public void setVm(@Nullable evteren.mine.ui.product.print.ProductPrintViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x20 only reaches the setAdapter block (mask 0x120).
     */
    @Override
    public void setAdapter(@Nullable evteren.mine.ui.product.print.ProductPrintAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x40 only reaches the textWatcher block (mask 0x140).
     */
    @Override
    public void setTextWatcher(@Nullable android.text.TextWatcher TextWatcher) {
        this.mTextWatcher = TextWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears in no mask in executeBindings, so no view changes here. The click callbacks
     * read mClick at tap time, so a new handler takes effect on the next tap.
     */
    @Override
    public void setClick(@Nullable evteren.mine.ui.product.print.ProductPrintActivity.ProductPrintClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true tells the
        // base class a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectAll((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmProducts((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.base.data.bean.TemplateProduct>>) object, fieldId);
            case 2 :
                return onChangeVmRefresh((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmHaveSelect((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectAll(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmSelectAll, int fieldId) {
        // Only fieldId 0 sets the selectAll bit. Any other fieldId is ignored and reports no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProducts(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.base.data.bean.TemplateProduct>> VmProducts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefresh(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHaveSelect(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmHaveSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock means a change that arrives mid-pass sets fresh
        // bits for the next rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        evteren.mine.ui.product.print.ProductPrintViewModel vm = mVm;
        java.util.List<com.allavio.base.data.bean.TemplateProduct> vmProductsGetValue = null;
        java.lang.String vmSelectAllGetValueTemplateIvPrintOrderAndroidStringBaseCancelVmSelectAllGetValueTemplateIvPrintOrderAndroidStringBaseSelectAll = null;
        boolean vmRefreshGetValue = false;
        evteren.mine.ui.product.print.ProductPrintAdapter adapter = mAdapter;
        android.text.TextWatcher textWatcher = mTextWatcher;
        java.lang.Boolean vmSelectAllGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmSelectAllGetValue = false;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> vmSelectAll = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.base.data.bean.TemplateProduct>> vmProducts = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> vmHaveSelect = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> vmRefresh = null;
        boolean vmHaveSelectGetValue = false;

        // 0x11f covers the four LiveData bits, the vm bit and the full-invalidate bit, the only
        // cases that need anything read from the view model.
        if ((dirtyFlags & 0x11fL) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {

                    // With a null view model, vmSelectAll stays null, slot 0 is registered with
                    // null, the value stays null, and safeUnbox gives false. The text then falls
                    // back to the select-all string.
                    if (vm != null) {
                        // read vm.selectAll
                        vmSelectAll = vm.getSelectAll();
                    }
                    // Registering in slot 0 routes later changes of this LiveData to onFieldChange
                    // case 0.
                    updateLiveDataRegistration(0, vmSelectAll);


                    if (vmSelectAll != null) {
                        // read vm.selectAll.getValue()
                        vmSelectAllGetValue = vmSelectAll.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selectAll.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmSelectAllGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectAllGetValue);
                if((dirtyFlags & 0x111L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmSelectAllGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read vm.selectAll.getValue() ? @string/base_cancel : @string/base_select_all
                    vmSelectAllGetValueTemplateIvPrintOrderAndroidStringBaseCancelVmSelectAllGetValueTemplateIvPrintOrderAndroidStringBaseSelectAll = ((androidxDatabindingViewDataBindingSafeUnboxVmSelectAllGetValue) ? (templateIvPrintOrder.getResources().getString(R.string.base_cancel)) : (templateIvPrintOrder.getResources().getString(R.string.base_select_all)));

            }
            if ((dirtyFlags & 0x112L) != 0) {

                    // A null view model or null LiveData leaves vmProductsGetValue null, and that
                    // null is what submitList receives.
                    if (vm != null) {
                        // read vm.products
                        vmProducts = vm.getProducts();
                    }
                    updateLiveDataRegistration(1, vmProducts);


                    if (vmProducts != null) {
                        // read vm.products.getValue()
                        vmProductsGetValue = vmProducts.getValue();
                    }
            }
            // Refresh is unboxed with safeUnbox, so a null value becomes false before it reaches
            // notifyCurrentListChanged.
            if ((dirtyFlags & 0x114L) != 0) {

                    if (vm != null) {
                        // read vm.refresh
                        vmRefresh = vm.getRefresh();
                    }
                    updateLiveDataRegistration(2, vmRefresh);


                    if (vmRefresh != null) {
                        // read vm.refresh.getValue()
                        vmRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefresh.getValue());
                    }
            }
            // haveSelect drives whether the to-print-list view is enabled. A null view model or
            // null value gives false, which disables it.
            if ((dirtyFlags & 0x118L) != 0) {

                    if (vm != null) {
                        // read vm.haveSelect
                        vmHaveSelect = vm.getHaveSelect();
                    }
                    updateLiveDataRegistration(3, vmHaveSelect);


                    if (vmHaveSelect != null) {
                        // read vm.haveSelect.getValue()
                        vmHaveSelectGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmHaveSelect.getValue());
                    }
            }
        }
        // This block runs before submitList and notifyCurrentListChanged within the same pass.
        if ((dirtyFlags & 0x120L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.mboundView3, adapter);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.mboundView3, vmProductsGetValue);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.notifyCurrentListChanged(this.mboundView3, vmRefreshGetValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.textWatcher(this.productSearchPrintEtSearch, textWatcher);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            // For example, after selecting the first item the view model would post true, bit 0x8
            // is set, and this line enables the view. Posting false disables it again.
            this.productTvToPrintList.setEnabled(vmHaveSelectGetValue);
        }
        // Runs only under the full-invalidate bit, because both callbacks are final objects
        // created in the constructor and never need re-attaching for other changes.
        if ((dirtyFlags & 0x100L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.productTvToPrintList, mCallback26);
            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.templateIvPrintOrder, mCallback25);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Sets either the cancel or the select-all string chosen earlier from vm.selectAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateIvPrintOrder, vmSelectAllGetValueTemplateIvPrintOrderAndroidStringBaseCancelVmSelectAllGetValueTemplateIvPrintOrderAndroidStringBaseSelectAll);
        }
    }

    // source 1: select-all button, source 2: print button
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id each callback received in the constructor. A null handler makes the
        // tap do nothing.
        switch(sourceId) {
            case 1: {
                evteren.mine.ui.product.print.ProductPrintActivity.ProductPrintClick click = mClick;
                if (click != null) {
                    click.selectAll();
                }
                break;
            }
            case 2: {
                evteren.mine.ui.product.print.ProductPrintActivity.ProductPrintClick click = mClick;
                if (click != null) {
                    click.print();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectAll
        flag 1 (0x2L): vm.products
        flag 2 (0x4L): vm.refresh
        flag 3 (0x8L): vm.haveSelect
        flag 4 (0x10L): vm
        flag 5 (0x20L): adapter
        flag 6 (0x40L): textWatcher
        flag 7 (0x80L): click
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.selectAll.getValue() is false
        flag 10 (0x400L): vm.selectAll.getValue() is true
    flag mapping end*/
}
