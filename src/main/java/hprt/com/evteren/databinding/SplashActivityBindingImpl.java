/*
 * Drives the splash layout's visibility from one boolean, the view model's showAdOb field. setVm
 * and changes to that observed field set dirty bits and request a rebind. executeBindings reads
 * the field, unboxes it, and gives one group of views the value and the other group its negation.
 * Only variable id 19 is accepted. invalidateAll in the constructor schedules the first full pass.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class SplashActivityBindingImpl extends SplashActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // statusDivider and splash_app_icon carry no expression, so they are found only by id at
        // slots 9 and 10, which is why mapBindings gets 11 slots.
        sViewsWithIds.put(R.id.statusDivider, 9);
        sViewsWithIds.put(R.id.splash_app_icon, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SplashActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SplashActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, showAdOb, registered as local field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.appCompatImageView5.setTag(null);
        this.flLauncher.setTag(null);
        this.ivPreview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        this.tvDetail.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the mask 0x7, so the first pass updates every view.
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
        if (19 == variableId) {
            setVm((evteren.ui.splash.main.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any id other than 19 returns false, so the caller can tell this binding ignored the
            // value.
            return variableSet;
    }

    @Override
    public void setVm(@Nullable evteren.ui.splash.main.SplashViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // All three bits fall inside the one mask 0x7, so a new view model, a field change or
            // a full invalidation each refresh all eight bound views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowAdOb((com.evbelor.lib.mvvm.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowAdOb(com.evbelor.lib.mvvm.databind.BooleanObservableField VmShowAdOb, int fieldId) {
        // Only field id 0 sets bit 0x1 and triggers a rebind; any other id is ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        evteren.ui.splash.main.SplashViewModel Vm = mVm;
        boolean vmShowAdGet = false;
        boolean vmShowAdGetUiViewsVISIBLE = false;
        com.evbelor.lib.mvvm.databind.BooleanObservableField VmShowAdOb = null;
        java.lang.Boolean dataVmShowAdOb = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Vm != null) {
                    // read Vm.showAdOb
                    VmShowAdOb = Vm.getShowAdOb();
                }
                // Observing the field as local field 0 routes its changes back through
                // onFieldChange; this also runs when the field is null.
                updateRegistration(0, VmShowAdOb);


                if (VmShowAdOb != null) {
                    // read Vm.showAdOb.data
                    dataVmShowAdOb = VmShowAdOb.get();
                }
                // read Vm.showAdOb.data.get()
                vmShowAdGet = ViewDataBinding.safeUnbox(dataVmShowAdOb);
            // read !(Vm.showAdOb.data.get())
            vmShowAdGetUiViewsVISIBLE = !vmShowAdGet;
        }
        // Example: showAdOb holding true gives flLauncher, ivPreview, tvDetail and tvSkip true and
        // gives appCompatImageView5, textView16, textView17 and textView18 false; false swaps the
        // two groups.
        if ((dirtyFlags & 0x7L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.appCompatImageView5, vmShowAdGetUiViewsVISIBLE);
            com.evbelor.lib.mvvm.binding.BindingViewKt.isVisible2(this.flLauncher, vmShowAdGet);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.ivPreview, vmShowAdGet);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.textView16, vmShowAdGetUiViewsVISIBLE);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.textView17, vmShowAdGetUiViewsVISIBLE);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.textView18, vmShowAdGetUiViewsVISIBLE);
            com.evbelor.lib.mvvm.binding.BindingViewKt.isVisible2(this.tvDetail, vmShowAdGet);
            com.evbelor.lib.mvvm.binding.BindingViewKt.isVisible2(this.tvSkip, vmShowAdGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.showAdOb
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
