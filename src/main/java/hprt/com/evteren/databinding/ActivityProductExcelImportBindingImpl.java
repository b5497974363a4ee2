/*
 * Binds the product Excel-import screen to its view model and click handler. The screen has a
 * video player fed by imageUrl, videoUrl and videoName, a tip text fed by tip, and five tappable
 * import sources, two of which follow App.INSTANCE.isCN(). Each LiveData is observed in its own
 * slot (0 imageUrl, 1 videoName, 2 isCN, 3 tip, 4 videoUrl), and a change sets the matching bit in
 * mDirtyFlags. executeBindings then runs only the blocks whose masks overlap the snapshot it
 * takes. Taps are routed by source id through _internalCallbackOnClick to the proxy current at tap
 * time.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityProductExcelImportBindingImpl extends ActivityProductExcelImportBinding implements hprt.com.evteren.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are reached by ID only, into slots 8 to 11; slots 0 to 7 hold the root and
        // the views that have bindings.
        sViewsWithIds.put(hprt.com.evteren.R.id.edit_k_header_bar, 8);
        sViewsWithIds.put(hprt.com.evteren.R.id.linearLayout6, 9);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_ll_pdf_import_from, 10);
        sViewsWithIds.put(hprt.com.evteren.R.id.template_ll_pdf_import_from_tip, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView tipText;
    // listeners
    private final android.view.View.OnClickListener mCallbackWechat;
    private final android.view.View.OnClickListener mCallbackLocal;
    private final android.view.View.OnClickListener mCallbackImage;
    private final android.view.View.OnClickListener mCallbackQq;
    private final android.view.View.OnClickListener mCallbackImportFile;

    public ActivityProductExcelImportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityProductExcelImportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.allavio.base.ui.widget.KHeaderBar) bindings[8]
            , (cn.jzvd.JzvdStd) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            );
        // jzVideo has already been assigned by the super call from slot 3, so its tag can be
        // cleared before rootLayout is set.
        this.jzVideo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 1, 2 and 7 are kept as private fields of this class instead of being passed to the
        // superclass.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tipText = (android.widget.TextView) bindings[7];
        this.tipText.setTag(null);
        this.templateLlExcelImportFromLocal.setTag(null);
        this.templateLlPdfImportFromQq.setTag(null);
        this.templateLlPdfImportFromWechat.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackWechat = new hprt.com.evteren.generated.callback.OnClickListener(this, 4);
        mCallbackLocal = new hprt.com.evteren.generated.callback.OnClickListener(this, 3);
        mCallbackImage = new hprt.com.evteren.generated.callback.OnClickListener(this, 1);
        mCallbackQq = new hprt.com.evteren.generated.callback.OnClickListener(this, 5);
        mCallbackImportFile = new hprt.com.evteren.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask tested in executeBindings (0xb3, 0xa8, 0x84), so
                // this forces a full rebind.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means some input has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 19 and 2 are accepted here; any other id, 1 included, returns false.
        boolean variableSet = true;
        if (19 == variableId) {
            setVm((evteren.mine.ui.product.excel.ProductExcelImportViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((evteren.mine.ui.product.excel.ProductExcelImportActivity.ProductExcelImportClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable evteren.mine.ui.product.excel.ProductExcelImportViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of masks 0xb3 and 0xa8, so a new vm re-reads all four of its
            // LiveData fields and moves each observer to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable evteren.mine.ui.product.excel.ProductExcelImportActivity.ProductExcelImportClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x40 is in no mask, so a new proxy schedules a rebind that updates nothing; taps
            // read mClick directly.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1<<n: for example, slot 3 (tip) sets 0x8 and slot 4 (videoUrl) sets
        // 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeVmImageUrl((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVideoName((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAppINSTANCEIsCN((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmTip((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmVideoUrl((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmImageUrl(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> VmImageUrl, int fieldId) {
        // Only a BR._all change counts; returning true asks the base class to rebind.
        if (fieldId == hprt.com.evteren.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVideoName(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> VmVideoName, int fieldId) {
        if (fieldId == hprt.com.evteren.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppINSTANCEIsCN(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AppINSTANCEIsCN, int fieldId) {
        if (fieldId == hprt.com.evteren.BR._all) {
            synchronized(this) {
                    // 0x4 appears only in mask 0x84, so an isCN change refreshes the QQ and WeChat
                    // rows without reloading the video or the tip.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTip(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> VmTip, int fieldId) {
        if (fieldId == hprt.com.evteren.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVideoUrl(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> VmVideoUrl, int fieldId) {
        if (fieldId == hprt.com.evteren.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so bits raised while this runs survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        evteren.mine.ui.product.excel.ProductExcelImportViewModel vm = mVm;
        java.lang.String vmImageUrlGetValue = null;
        java.lang.String vmTipGetValue = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> vmImageUrl = null;
        evteren.mine.ui.product.excel.ProductExcelImportActivity.ProductExcelImportClick click = mClick;
        java.lang.String vmVideoNameGetValue = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> vmTip = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> vmVideoUrl = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> vmVideoName = null;
        java.lang.String vmVideoUrlGetValue = null;

        // 0xb3 = imageUrl 0x1 | videoName 0x2 | videoUrl 0x10 | vm 0x20 | full 0x80. A change to
        // tip (0x8) alone skips this block, so the player is not reloaded.
        if ((dirtyFlags & 0xb3L) != 0) {



                if (vm != null) {
                    // read vm.imageUrl
                    vmImageUrl = vm.getImageUrl();
                    // read vm.videoName
                    vmVideoName = vm.getVideoName();
                    // read vm.videoUrl
                    vmVideoUrl = vm.getVideoUrl();
                }
                // These registrations hold slots 0, 1 and 4; a null vm unregisters all three, and
                // loadVideo then gets three nulls.
                updateLiveDataRegistration(0, vmImageUrl);
                updateLiveDataRegistration(1, vmVideoName);
                updateLiveDataRegistration(4, vmVideoUrl);


                if (vmImageUrl != null) {
                    // read vm.imageUrl.getValue()
                    vmImageUrlGetValue = vmImageUrl.getValue();
                }
                if (vmVideoName != null) {
                    // read vm.videoName.getValue()
                    vmVideoNameGetValue = vmVideoName.getValue();
                }
                if (vmVideoUrl != null) {
                    // read vm.videoUrl.getValue()
                    vmVideoUrlGetValue = vmVideoUrl.getValue();
                }
        }
        // 0xa8 = tip 0x8 | vm 0x20 | full 0x80. tip is read on its own so that its changes refresh
        // only the text.
        if ((dirtyFlags & 0xa8L) != 0) {



                if (vm != null) {
                    // read vm.tip
                    vmTip = vm.getTip();
                }
                updateLiveDataRegistration(3, vmTip);


                if (vmTip != null) {
                    // read vm.tip.getValue()
                    vmTipGetValue = vmTip.getValue();
                }
        }
        if ((dirtyFlags & 0xb3L) != 0) {

            // The three values are passed together, so a change to any one of them reloads the
            // player with all three.
            evteren.mine.ui.product.excel.JzvdStdExtKt.loadVideo(this.jzVideo, vmImageUrlGetValue, vmVideoUrlGetValue, vmVideoNameGetValue);
        }
        // Runs on a full invalidate or an isCN change: plain click listeners and the QQ/WeChat visibility.
        if ((dirtyFlags & 0x84L) != 0) {

            this.mboundView1.setOnClickListener(mCallbackImage);
            this.mboundView2.setOnClickListener(mCallbackImportFile);
            this.templateLlExcelImportFromLocal.setOnClickListener(mCallbackLocal);
            // app.INSTANCE.isCN() is registered on slot 2 so its changes refresh the visibility
            updateLiveDataRegistration(2, com.allavio.provider.common.App.INSTANCE.isCN());
            // isCN().getValue() is read again for each row. safeUnbox turns a null Boolean into
            // false, so both rows get false until isCN holds a value.
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.templateLlPdfImportFromQq, androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) com.allavio.provider.common.App.INSTANCE.isCN().getValue()));
            this.templateLlPdfImportFromQq.setOnClickListener(mCallbackQq);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.templateLlPdfImportFromWechat, androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) com.allavio.provider.common.App.INSTANCE.isCN().getValue()));
            this.templateLlPdfImportFromWechat.setOnClickListener(mCallbackWechat);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // A null tip, from a null vm or an unset LiveData, is passed on as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, vmTipGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 and 2 both call importFile, so the image and the file text trigger the same
        // action.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.mine.ui.product.excel.ProductExcelImportActivity.ProductExcelImportClick click = mClick;


                // Each case copies mClick to a local and skips the call when it is null, so a tap
                // before setClick does nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.wechat();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.mine.ui.product.excel.ProductExcelImportActivity.ProductExcelImportClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.local();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.mine.ui.product.excel.ProductExcelImportActivity.ProductExcelImportClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.importFile();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.mine.ui.product.excel.ProductExcelImportActivity.ProductExcelImportClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.qq();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.mine.ui.product.excel.ProductExcelImportActivity.ProductExcelImportClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.importFile();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.imageUrl
        flag 1 (0x2L): vm.videoName
        flag 2 (0x4L): app.INSTANCE.isCN()
        flag 3 (0x8L): vm.tip
        flag 4 (0x10L): vm.videoUrl
        flag 5 (0x20L): vm
        flag 6 (0x40L): click
        flag 7 (0x80L): null
    flag mapping end*/
}
