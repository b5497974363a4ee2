/*
 * Binds the image-print screen's layout to an ImagePrintViewModel and an
 * ImagePrintActivity.ClickProxy. The constructor maps the inflated view tree into a 42-slot array,
 * passes the views to the superclass and creates four click callbacks that route back through
 * _internalCallbackOnClick by source id. Changes arrive through setVm, setClick and onFieldChange,
 * and each one sets a bit in mDirtyFlags and requests a rebind. executeBindings later snapshots
 * and clears those bits, then updates only the views whose bits are set. Three LiveData sources
 * are observed as local fields 0 to 2: the view model's connect and deviceName values and the
 * app-wide printer status.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityImagePrintBindingImpl extends ActivityImagePrintBinding implements hprt.com.evteren.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts that need a binding of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, here slots 7 to 41. Slots 0 to 6 are not
     * listed; they hold the root and the views that the bindings below actually touch.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hprt.com.evteren.R.id.relativeLayout3, 7);
        sViewsWithIds.put(hprt.com.evteren.R.id.iv_back, 8);
        sViewsWithIds.put(hprt.com.evteren.R.id.tvTitle, 9);
        sViewsWithIds.put(hprt.com.evteren.R.id.tvHelp, 10);
        sViewsWithIds.put(hprt.com.evteren.R.id.iv_setting, 11);
        sViewsWithIds.put(hprt.com.evteren.R.id.linearLayout20, 12);
        sViewsWithIds.put(hprt.com.evteren.R.id.editorPanel, 13);
        sViewsWithIds.put(hprt.com.evteren.R.id.pagerWrap, 14);
        sViewsWithIds.put(hprt.com.evteren.R.id.print_ll_page, 15);
        sViewsWithIds.put(hprt.com.evteren.R.id.ib_first_page, 16);
        sViewsWithIds.put(hprt.com.evteren.R.id.ib_last_page, 17);
        sViewsWithIds.put(hprt.com.evteren.R.id.tv_page_num, 18);
        sViewsWithIds.put(hprt.com.evteren.R.id.ib_next_page, 19);
        sViewsWithIds.put(hprt.com.evteren.R.id.ib_prev_page, 20);
        sViewsWithIds.put(hprt.com.evteren.R.id.llChangePage, 21);
        sViewsWithIds.put(hprt.com.evteren.R.id.tv_show_all, 22);
        sViewsWithIds.put(hprt.com.evteren.R.id.tv_edit, 23);
        sViewsWithIds.put(hprt.com.evteren.R.id.tv_delete, 24);
        sViewsWithIds.put(hprt.com.evteren.R.id.rl_no_image, 25);
        sViewsWithIds.put(hprt.com.evteren.R.id.ivAddPic, 26);
        sViewsWithIds.put(hprt.com.evteren.R.id.esv_preview, 27);
        sViewsWithIds.put(hprt.com.evteren.R.id.linearLayout18, 28);
        sViewsWithIds.put(hprt.com.evteren.R.id.print_ll_printer_name, 29);
        sViewsWithIds.put(hprt.com.evteren.R.id.print_iv_printer_name_next, 30);
        sViewsWithIds.put(hprt.com.evteren.R.id.lb_dec_print_copies, 31);
        sViewsWithIds.put(hprt.com.evteren.R.id.tv_print_copies, 32);
        sViewsWithIds.put(hprt.com.evteren.R.id.lb_inc_print_copies, 33);
        sViewsWithIds.put(hprt.com.evteren.R.id.kbArrangeBy, 34);
        sViewsWithIds.put(hprt.com.evteren.R.id.dtvImageEffect, 35);
        sViewsWithIds.put(hprt.com.evteren.R.id.kbgImageMode, 36);
        sViewsWithIds.put(hprt.com.evteren.R.id.tv_definition_value, 37);
        sViewsWithIds.put(hprt.com.evteren.R.id.isbThreshold, 38);
        sViewsWithIds.put(hprt.com.evteren.R.id.iv_scroll_to_end, 39);
        sViewsWithIds.put(hprt.com.evteren.R.id.linearLayout19, 40);
        sViewsWithIds.put(hprt.com.evteren.R.id.tvPrint, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This LinearLayout has no public field of its own; it is kept here only so executeBindings
     * can attach a click callback to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks root and fills an array of 42 entries (slots 0 to 41), which the private
     * constructor then unpacks by index.
     */
    public ActivityImagePrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityImagePrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields, which matches the registration ids 0, 1
        // and 2 used by executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[35]
            , (com.lee.editorpanel.EditorPanel) bindings[13]
            , (com.allavio.base.ui.widget.ExtendScrollView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.allavio.base.ui.widget.KButtonGroup) bindings[34]
            , (com.allavio.base.ui.widget.KButtonGroup) bindings[36]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[31]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[41]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags on the bound views now that mapBindings has used them to find those
        // views.
        this.ivChangeLabelSize.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.printIvPrinterElectricity.setTag(null);
        this.printTvPrinterName.setTag(null);
        this.tvAdd.setTag(null);
        this.tvLabelSize.setTag(null);
        // Associates this binding with the root view so that a later lookup from that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback23 = new hprt.com.evteren.generated.callback.OnClickListener(this, 3);
        mCallback24 = new hprt.com.evteren.generated.callback.OnClickListener(this, 4);
        mCallback21 = new hprt.com.evteren.generated.callback.OnClickListener(this, 1);
        mCallback22 = new hprt.com.evteren.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit. Every mask tested in executeBindings includes
                // it, so assigning it here, rather than OR-ing it in, still makes the next pass
                // recompute every view and attach the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 19 (routed to setVm) and 2 (routed to setClick) return false, which tells
        // the caller this layout has no such variable.
        if (19 == variableId) {
            setVm((evteren.ui.activity.imageprint.ImagePrintViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((evteren.ui.activity.imageprint.ImagePrintActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable evteren.ui.activity.imageprint.ImagePrintViewModel Vm) {
        // The field is stored before the bit is raised, so a rebind triggered by that bit reads
        // the new view model. Bit 0x8 falls under masks 0x29 and 0x2a, so connect and deviceName
        // are re-read from the new vm and their observers are re-registered.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable evteren.ui.activity.imageprint.ImagePrintActivity.ClickProxy Click) {
        // No mask in executeBindings includes 0x10, so a new click proxy updates no view. It takes
        // effect because _internalCallbackOnClick reads mClick at the moment of each click.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateLiveDataRegistration. Unknown ids return
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmConnect((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmDeviceName((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAppINSTANCEPrinterStatus((com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.print.data.bean.PrinterStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmConnect(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmConnect, int fieldId) {
        // Only field id 0, meaning a change of the whole LiveData value, sets the connect bit.
        // Returning true asks the caller to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceName(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppINSTANCEPrinterStatus(com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.print.data.bean.PrinterStatus> AppINSTANCEPrinterStatus, int fieldId) {
        // The printer status comes from App.INSTANCE rather than from vm, so its bit 0x4 drives
        // only the battery tint.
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
            // The flags are snapshotted and cleared under the lock. A change that arrives while
            // the views are being updated sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmConnectValue = false;
        evteren.ui.activity.imageprint.ImagePrintViewModel vm = mVm;
        java.lang.String vmDeviceNameValue = null;
        com.allavio.print.data.bean.PrinterStatus appINSTANCEPrinterStatusValue = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.print.data.bean.PrinterStatus> appINSTANCEPrinterStatus = null;
        evteren.ui.activity.imageprint.ImagePrintActivity.ClickProxy click = mClick;
        java.lang.Boolean appINSTANCEPrinterStatusLowBattery = false;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> vmDeviceName = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> vmConnect = null;

        // 0x2b is 0x20, 0x8, 0x2 and 0x1 combined. The outer guard skips both view model reads
        // unless a full invalidation, a vm change, a deviceName change or a connect change is
        // pending.
        if ((dirtyFlags & 0x2bL) != 0) {


            // 0x29 is full invalidation, vm or connect. When vm is null, vmConnect stays null, a
            // null registration is passed for id 0 and vmConnectValue stays false.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.connect
                        vmConnect = vm.getConnect();
                    }
                    // This must run even when vmConnect is null, so that the observer for id 0
                    // follows the current view model's LiveData instead of an old one.
                    updateLiveDataRegistration(0, vmConnect);


                    if (vmConnect != null) {
                        // read vm.connect.getValue()
                        vmConnectValue = vmConnect.getValue();
                    }
            }
            // 0x2a is full invalidation, vm or deviceName. A null vm or null LiveData leaves
            // vmDeviceNameValue null.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.deviceName
                        vmDeviceName = vm.getDeviceName();
                    }
                    updateLiveDataRegistration(1, vmDeviceName);


                    if (vmDeviceName != null) {
                        // read vm.deviceName.getValue()
                        vmDeviceNameValue = vmDeviceName.getValue();
                    }
            }
        }
        // 0x24 is full invalidation or a printer status change. The vm bit is not part of this
        // mask because the status does not come from the view model.
        if ((dirtyFlags & 0x24L) != 0) {

                // read com.allavio.provider.common.App.INSTANCE.getPrinterStatus()
                appINSTANCEPrinterStatus = com.allavio.provider.common.App.INSTANCE.getPrinterStatus();
            updateLiveDataRegistration(2, appINSTANCEPrinterStatus);


            if (appINSTANCEPrinterStatus != null) {
                // read com.allavio.provider.common.App.INSTANCE.getPrinterStatus().getValue()
                appINSTANCEPrinterStatusValue = appINSTANCEPrinterStatus.getValue();
            }


            // If either the LiveData or its value is null, appINSTANCEPrinterStatusLowBattery
            // keeps its default of false, so backgroundTintRed receives false.
            if (appINSTANCEPrinterStatusValue != null) {
                // read com.allavio.provider.common.App.INSTANCE.getPrinterStatus().getValue().isLowBattery()
                appINSTANCEPrinterStatusLowBattery = appINSTANCEPrinterStatusValue.isLowBattery();
            }
        }
        // The listeners are attached only on a full invalidation, which means the pass after the
        // constructor or after an explicit invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.ivChangeLabelSize, mCallback22);
            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.mboundView4, mCallback24);
            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.tvAdd, mCallback23);
            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.tvLabelSize, mCallback21);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.backgroundTintRed(this.printIvPrinterElectricity, appINSTANCEPrinterStatusLowBattery);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing connect value passes false
            // to setSelect.
            com.allavio.print.ui.ext.TextViewExtKt.setSelect(this.printTvPrinterName, ViewDataBinding.safeUnbox(vmConnectValue));
        }
        // The selection state and the text of printTvPrinterName sit under separate masks, so a
        // name change alone does not re-apply setSelect.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.printTvPrinterName, vmDeviceNameValue);
        }
    }
    /**
     * Source ids 3 and 4 both call addPic, and ids 1 and 2 both call changeSize. mClick is copied
     * to a local so the null check and the call see the same proxy, and with no proxy set a click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        evteren.ui.activity.imageprint.ImagePrintActivity.ClickProxy click = mClick;

        switch(sourceId) {
            case 3: {
                // when click != null
                if (click != null) {

                    click.addPic();
                }
                break;
            }
            case 4: {
                // when click != null
                if (click != null) {

                    click.addPic();
                }
                break;
            }
            case 1: {
                // when click != null
                if (click != null) {

                    click.changeSize();
                }
                break;
            }
            case 2: {
                // when click != null
                if (click != null) {

                    click.changeSize();
                }
                break;
            }
        }
    }
    /**
     * The bit layout is given in the mapping below. The field starts with every bit set, so
     * hasPendingBindings reports true until the constructor's invalidateAll narrows the value to
     * 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.connect
        flag 1 (0x2L): vm.deviceName
        flag 2 (0x4L): com.allavio.provider.common.App.INSTANCE.printerStatus
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
