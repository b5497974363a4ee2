/*
 * Concrete binding for the print screen: it finds every view, then keeps the printer battery icon
 * in step with two application-wide LiveData sources. The constructor maps the view tree into a
 * 57-slot array, hands the slots to the base constructor and requests a first full bind. When
 * either LiveData changes, onFieldChange sets that source's dirty bit and the library later calls
 * executeBindings. executeBindings reads only the sources whose bits are set and pushes the
 * battery level and low-battery flag to printIvPrinterElectricity. All reads and writes of the
 * dirty flags happen inside blocks synchronized on this.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import hprt.com.evteren.R;

public class PrintActivityPrintBindingImpl extends PrintActivityPrintBinding {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 are missing because those two
     * views carry binding expressions and are found through their tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.print_view_k_header_bar, 2);
        sViewsWithIds.put(R.id.print_ll_preview, 3);
        sViewsWithIds.put(R.id.print_tv_label_name, 4);
        sViewsWithIds.put(R.id.print_ep_to_increment, 5);
        sViewsWithIds.put(R.id.print_ll_rfid_tip, 6);
        sViewsWithIds.put(R.id.tvRfidTip, 7);
        sViewsWithIds.put(R.id.ivCloseRfidTip, 8);
        sViewsWithIds.put(R.id.printLavPaperDirection, 9);
        sViewsWithIds.put(R.id.print_iv_print_preview, 10);
        sViewsWithIds.put(R.id.print_iv_print_preview_bg, 11);
        sViewsWithIds.put(R.id.print_ll_page, 12);
        sViewsWithIds.put(R.id.print_ib_first_page, 13);
        sViewsWithIds.put(R.id.print_ib_last_page, 14);
        sViewsWithIds.put(R.id.print_tv_page_num, 15);
        sViewsWithIds.put(R.id.print_ib_next_page, 16);
        sViewsWithIds.put(R.id.print_ib_prev_page, 17);
        sViewsWithIds.put(R.id.print_ns_advanced_setting, 18);
        sViewsWithIds.put(R.id.print_ll_printer_container, 19);
        sViewsWithIds.put(R.id.printLlPrinterName, 20);
        sViewsWithIds.put(R.id.print_tv_printer_name, 21);
        sViewsWithIds.put(R.id.print_iv_printer_name_next, 22);
        sViewsWithIds.put(R.id.print_ll_printer_status, 23);
        sViewsWithIds.put(R.id.print_ll_print_range, 24);
        sViewsWithIds.put(R.id.print_ll_print_range_content, 25);
        sViewsWithIds.put(R.id.print_tv_print_range, 26);
        sViewsWithIds.put(R.id.print_iv_print_range_next, 27);
        sViewsWithIds.put(R.id.print_ll_print_copies, 28);
        sViewsWithIds.put(R.id.print_iv_print_copies_tip, 29);
        sViewsWithIds.put(R.id.print_lb_dec_print_copies, 30);
        sViewsWithIds.put(R.id.print_tv_print_copies, 31);
        sViewsWithIds.put(R.id.print_lb_add_print_copies, 32);
        sViewsWithIds.put(R.id.ll_print_background, 33);
        sViewsWithIds.put(R.id.print_sw_print_bg, 34);
        sViewsWithIds.put(R.id.print_ll_advanced_setting_container, 35);
        sViewsWithIds.put(R.id.print_ll_advanced_setting, 36);
        sViewsWithIds.put(R.id.print_dtv_advanced_setting, 37);
        sViewsWithIds.put(R.id.print_iv_advanced_setting, 38);
        sViewsWithIds.put(R.id.llPaperType, 39);
        sViewsWithIds.put(R.id.printTvPaperType, 40);
        sViewsWithIds.put(R.id.print_bg_paper_type, 41);
        sViewsWithIds.put(R.id.llDensity, 42);
        sViewsWithIds.put(R.id.print_bg_density, 43);
        sViewsWithIds.put(R.id.llDirection, 44);
        sViewsWithIds.put(R.id.print_bg_direction, 45);
        sViewsWithIds.put(R.id.llPaperPosition, 46);
        sViewsWithIds.put(R.id.print_bg_paper_position, 47);
        sViewsWithIds.put(R.id.llHorizontalOffset, 48);
        sViewsWithIds.put(R.id.print_lb_reduce_horizontal_offset, 49);
        sViewsWithIds.put(R.id.print_tv_horizontal_offset, 50);
        sViewsWithIds.put(R.id.print_lb_add_horizontal_offset, 51);
        sViewsWithIds.put(R.id.llVerticalOffset, 52);
        sViewsWithIds.put(R.id.print_lb_reduce_vertical_offset, 53);
        sViewsWithIds.put(R.id.print_tv_vertical_offset, 54);
        sViewsWithIds.put(R.id.print_lb_add_vertical_offset, 55);
        sViewsWithIds.put(R.id.printTvBluetoothPrint, 56);
    }

    public PrintActivityPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root once and fills an array of 57 entries, indices 0
        // to 56. That is one more than the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private PrintActivityPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed-field count, matching LiveData ids 0 and 1 used in onFieldChange
        // and executeBindings. Each cast picks one slot in the base constructor's parameter order.
        // For example, slot 8 becomes ivCloseRfidTip, slot 1 printIvPrinterElectricity and slot 0
        // printLlRoot.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[52]
            , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[43]
            , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[45]
            , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[47]
            , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[41]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[37]
            , (com.lee.editorpanel.EditorPanel) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[29]
            , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[51]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[32]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[55]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[30]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[49]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[34]
            , (androidx.appcompat.widget.AppCompatButton) bindings[56]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[40]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[54]
            , (com.allavio.base.ui.widget.KHeaderBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // These two views were tagged so mapBindings could find them. Clearing the tags after
        // mapping frees them for other use.
        this.printIvPrinterElectricity.setTag(null);
        this.printLlRoot.setTag(null);
        // Links this binding to root so that a later lookup of the binding for that view returns
        // this instance.
        setRootTag(root);
        // Ensures the first executeBindings reads both LiveData sources, even though nothing has
        // changed yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough because executeBindings tests masks 0x9 and 0xa.
                // Both 0x8 & 0x9 and 0x8 & 0xa are nonzero, so both branches run.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial full-bind bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the generated id of the "vm" variable
        if (19 == variableId) {
            setVm((com.allavio.print.ui.vm.PrintViewModel) variable);
        }
        else {
            // Any other id is reported as not belonging to this layout, and the variable is
            // ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.allavio.print.ui.vm.PrintViewModel Vm) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, which is
        // consistent with no expression reading vm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for device info and 1 for
        // printer status. Returning true tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAppINSTANCEDeviceInfo((com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.base.common.DeviceInfo>) object, fieldId);
            case 1 :
                return onChangeAppINSTANCEPrinterStatus((com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.print.data.bean.PrinterStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppINSTANCEDeviceInfo(com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.base.common.DeviceInfo> AppINSTANCEDeviceInfo, int fieldId) {
        // Only fieldId 0, a change of the LiveData value as a whole, marks the source dirty. Any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits that are already pending. For example, 0x2 set by a printer
                    // status change becomes 0x3 and both parts are rebound.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppINSTANCEPrinterStatus(com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.print.data.bean.PrinterStatus> AppINSTANCEPrinterStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this method
        // runs then sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when a LiveData or its value is null: battery level 0 and low battery
        // false.
        int androidAppINSTANCEDeviceInfoBattery = 0;
        com.allavio.base.common.DeviceInfo appINSTANCEDeviceInfo = null;
        boolean modelAppINSTANCEPrinterStatusIsLowBattery = false;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.base.common.DeviceInfo> androidAppINSTANCEDeviceInfo = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.print.data.bean.PrinterStatus> androidAppINSTANCEPrinterStatus = null;
        com.allavio.print.data.bean.PrinterStatus appINSTANCEPrinterStatus = null;

        // Example: a device info change leaves only 0x1. Since 0x1 & 0x9 is nonzero and 0x1 & 0xa
        // is zero, only the battery level is read and applied.
        if ((dirtyFlags & 0x9L) != 0) {

                // read App.INSTANCE.deviceInfo
                androidAppINSTANCEDeviceInfo = com.allavio.provider.common.App.INSTANCE.getDeviceInfo();
            // Registers slot 0 on whatever instance App returns now. If a different instance is
            // returned later, the observation moves to it, and its changes reach onFieldChange
            // with localFieldId 0.
            updateLiveDataRegistration(0, androidAppINSTANCEDeviceInfo);

                if (androidAppINSTANCEDeviceInfo != null) {
                    // read App.INSTANCE.deviceInfo.value
                    appINSTANCEDeviceInfo = androidAppINSTANCEDeviceInfo.getValue();
                }

                if (appINSTANCEDeviceInfo != null) {
                    // read App.INSTANCE.deviceInfo.value.battery
                    androidAppINSTANCEDeviceInfoBattery = appINSTANCEDeviceInfo.battery;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read App.INSTANCE.printerStatus
                androidAppINSTANCEPrinterStatus = com.allavio.provider.common.App.INSTANCE.getPrinterStatus();
            // Registers slot 1 the same way for printer status, so its changes arrive with
            // localFieldId 1.
            updateLiveDataRegistration(1, androidAppINSTANCEPrinterStatus);

                if (androidAppINSTANCEPrinterStatus != null) {
                    // read App.INSTANCE.printerStatus.value
                    appINSTANCEPrinterStatus = androidAppINSTANCEPrinterStatus.getValue();
                }

                if (appINSTANCEPrinterStatus != null) {
                    // read App.INSTANCE.printerStatus.value.lowBattery
                    modelAppINSTANCEPrinterStatusIsLowBattery = appINSTANCEPrinterStatus.isLowBattery();
                }
        }
        // Same mask as the read above, so the flag is applied only when it has just been read. A
        // cleared or missing status applies false.
        if ((dirtyFlags & 0xaL) != 0) {
            com.evbelor.lib.mvvm.binding.BindingViewKt.backgroundTintRed(this.printIvPrinterElectricity, modelAppINSTANCEPrinterStatusIsLowBattery);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Applies the battery value as the icon's image level, or 0 when no device info is
            // available.
            com.evbelor.lib.mvvm.binding.BindingViewKt.imgLevel(this.printIvPrinterElectricity, androidAppINSTANCEDeviceInfoBattery);
        }
    }
    // dirty flags: 0x1 device info, 0x2 printer status, 0x8 initial full bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
