/*
 * Connects one inflated layout to an ExcelViewModel and an ExcelAndroidRActivity.ClickProxy. The
 * setters and the LiveData change callback only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, then uses the Boolean in vm.getLocal() to
 * restyle two text views and show or hide a third. Six click listeners, each carrying a source id
 * from 1 to 6, route back into _internalCallbackOnClick, which reads the current proxy at click
 * time, so replacing the proxy needs no rebind. The lock on this guards the dirty bits that the
 * setters and the binding pass share.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * Implementing the Listener interface lets each of the six OnClickListener objects call back into
 * this instance with its own source id.
 */
public class EditActivityExcelAndroidRBindingImpl extends EditActivityExcelAndroidRBinding implements hprt.com.evteren.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry no binding expression to array slots 7 to 12; slots 0 to 6 are found
     * through tags in the layout instead, which is why those views have their tags cleared in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintLayout6, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.edit_msv_state, 9);
        sViewsWithIds.put(R.id.edit_rl_excel_fresh, 10);
        sViewsWithIds.put(R.id.edit_rv_excel, 11);
        sViewsWithIds.put(R.id.rlLogin, 12);
    }
    /**
     * Bit meanings: 0x1 means vm.local's value changed, 0x2 means vm was replaced, 0x4 means click
     * was replaced and 0x8 means a full invalidation. The value starts at -1L (all bits set) until
     * the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Each callback wraps this object with a fixed source id; in _internalCallbackOnClick that id,
     * not the field, selects which ClickProxy method runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public EditActivityExcelAndroidRBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root at slot 0, six tagged views at 1 to 6, and the six
        // id-only views at 7 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EditActivityExcelAndroidRBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable slot, local field 0, which executeBindings fills with
        // vm.local.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.kennyc.view.MultiStateView) bindings[9]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags after mapping leaves the views' tags free for other use.
        this.editIvBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.textView.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new hprt.com.evteren.generated.callback.OnClickListener(this, 5);
        mCallback52 = new hprt.com.evteren.generated.callback.OnClickListener(this, 2);
        mCallback56 = new hprt.com.evteren.generated.callback.OnClickListener(this, 6);
        mCallback54 = new hprt.com.evteren.generated.callback.OnClickListener(this, 4);
        mCallback53 = new hprt.com.evteren.generated.callback.OnClickListener(this, 3);
        mCallback51 = new hprt.com.evteren.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first binding pass attaches the listeners and applies
        // the initial styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 alone passes both the 0xb
                // and the 0x8 tests in executeBindings, so a full pass restyles the views and sets
                // every listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x4 from setClick, counts as pending even though
            // executeBindings does nothing for 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19 and 2 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (19 == variableId) {
            setVm((com.allavio.edit.ui.viewmodel.ExcelViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.allavio.edit.ui.activity.edit.ExcelAndroidRActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.allavio.edit.ui.viewmodel.ExcelViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is part of the 0xb mask, so a new vm makes the next pass read its local LiveData
            // again and re-register the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.allavio.edit.ui.activity.edit.ExcelAndroidRActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 falls in no mask that executeBindings tests, so nothing is restyled; the click
            // listeners read mClick only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the UnPeekLiveData registered in executeBindings; changes from
                // any other field id are ignored.
                return onChangeVmLocal((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLocal(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmLocal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // fieldId 0 means the whole value changed. Returning true lets the base
                        // class schedule a rebind, while any other fieldId returns false and
                        // triggers nothing.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means any change made during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavio.edit.ui.viewmodel.ExcelViewModel vm = mVm;
        java.lang.Boolean excelViewModelDataLocalView = false;
        java.lang.Boolean excelViewModelDataViewVmLocalViewValueGet = null;
        com.allavio.edit.ui.activity.edit.ExcelAndroidRActivity.ClickProxy click = mClick;
        float mboundView3AndroidDimenNormal38spMboundView3AndroidDimenNormal32sp = 0;
        boolean androidxDatabindingViewDataBindingSafeUnbox = false;
        float textViewAndroidDimenNormal32spTextViewAndroidDimenNormal34sp = 0;
        boolean vmLocalViewGet = false;
        int mboundView3ColorGray = 0;
        int textViewColorNewDefault = 0;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> viewModelLocalView = null;

        // 0xb is 0x1 | 0x2 | 0x8, so a LiveData change, a new vm or a full invalidation all
        // re-evaluate the styling.
        if ((dirtyFlags & 0xbL) != 0) {


                if (vm != null) {
                    // read vm.local
                    viewModelLocalView = vm.getLocal();
                }
            // This runs even when vm is null, passing null, which drops the observer on any
            // previous LiveData so that only the current vm's LiveData stays observed.
            updateLiveDataRegistration(0, viewModelLocalView);


                // If vm is null or the LiveData holds null, the value stays null and safeUnbox
                // turns it into false.
                if (viewModelLocalView != null) {
                    // read vm.local.value
                    excelViewModelDataViewVmLocalViewValueGet = viewModelLocalView.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.local.value)
                vmLocalViewGet = androidx.databinding.ViewDataBinding.safeUnbox(excelViewModelDataViewVmLocalViewValueGet);
            if((dirtyFlags & 0xbL) != 0) {
                if(vmLocalViewGet) {
                        dirtyFlags |= 0xaa0L;
                }
                else {
                        dirtyFlags |= 0x550L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.local.value) ? @dimen/normal_32sp : @dimen/normal_34sp
                textViewAndroidDimenNormal32spTextViewAndroidDimenNormal34sp = vmLocalViewGet ? textView.getResources().getDimension(R.dimen.normal_32sp) : textView.getResources().getDimension(R.dimen.normal_34sp);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.local.value) ? @color/BaseColorNewDefault : @color/BaseColorBlack
                textViewColorNewDefault = vmLocalViewGet ? getColorFromResource(textView, R.color.BaseColorNewDefault) : getColorFromResource(textView, R.color.BaseColorBlack);

                // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.local.value)
                excelViewModelDataLocalView = !vmLocalViewGet;
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.local.value) ? @dimen/normal_38sp : @dimen/normal_32sp
                mboundView3AndroidDimenNormal38spMboundView3AndroidDimenNormal32sp = vmLocalViewGet ? mboundView3.getResources().getDimension(R.dimen.normal_38sp) : mboundView3.getResources().getDimension(R.dimen.normal_32sp);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.local.value) ? @color/BaseColorBlack : @color/BaseColorGray
                mboundView3ColorGray = vmLocalViewGet ? getColorFromResource(mboundView3, R.color.BaseColorBlack) : getColorFromResource(mboundView3, R.color.BaseColorGray);
        }

        // The value here is always the negation computed above, so it is never null.
        if ((dirtyFlags & 0xbL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(!vm.local.value)
                androidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(excelViewModelDataLocalView);
        }
        // Example: with local true, mboundView3 is selected, black and normal_38sp, mboundView4 is
        // visible, and textView is unselected, BaseColorNewDefault and normal_32sp. With false, or
        // a null vm or value, mboundView3 is unselected, gray and normal_32sp, mboundView4 is
        // hidden, and textView is selected, black and normal_34sp.
        if ((dirtyFlags & 0xbL) != 0) {

            com.allavio.print.ui.ext.TextViewExtKt.setSelect(this.mboundView3, vmLocalViewGet);
            this.mboundView3.setTextColor(mboundView3ColorGray);
            // getDimension returns pixels, and this adapter applies the size in pixels, so the sp
            // scaling is not applied twice.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView3, mboundView3AndroidDimenNormal38spMboundView3AndroidDimenNormal32sp);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.mboundView4, vmLocalViewGet);
            com.allavio.print.ui.ext.TextViewExtKt.setSelect(this.textView, androidxDatabindingViewDataBindingSafeUnbox);
            this.textView.setTextColor(textViewColorNewDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.textView, textViewAndroidDimenNormal32spTextViewAndroidDimenNormal34sp);
        }
        // Only a full invalidation reaches this block, so listeners are attached on the first pass
        // and after invalidateAll, not on each LiveData change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.editIvBack.setOnClickListener(mCallback51);
            this.mboundView3.setOnClickListener(mCallback53);
            this.mboundView4.setOnClickListener(mCallback54);
            // Unlike the other views, this one uses a debounced click wrapper; its source id 6
            // leads to the same clickAdd as mboundView4.
            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.mboundView6, mCallback56);
            // This view is hidden on every full invalidation and does not depend on vm.
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.mboundView6, false);
            this.textView.setOnClickListener(mCallback52);
            this.tvLogin.setOnClickListener(mCallback55);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                com.allavio.edit.ui.activity.edit.ExcelAndroidRActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                // With no proxy set, the click is dropped without any action.
                if (clickJavaLangObjectNull) {


                    click.exit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.allavio.edit.ui.activity.edit.ExcelAndroidRActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.clickCloudData();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.allavio.edit.ui.activity.edit.ExcelAndroidRActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.clickLocalData();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.allavio.edit.ui.activity.edit.ExcelAndroidRActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.clickAdd();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.allavio.edit.ui.activity.edit.ExcelAndroidRActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.clickLogin();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.allavio.edit.ui.activity.edit.ExcelAndroidRActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Source 6 runs the same clickAdd as source 4, so both views trigger one
                    // action.
                    click.clickAdd();
                }
                break;
            }
        }
    }
}
