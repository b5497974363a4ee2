/*
 * Keeps the views of the user mine screen in step with a MineViewModel and with device and printer
 * state read from App.INSTANCE. Each observed LiveData is registered under a local field id from 0
 * to 5, and a change to it sets one bit in mDirtyFlags. setVm sets 0x40 and invalidateAll sets
 * 0x80, and each of these requests a rebind. executeBindings takes and clears the flags,
 * recomputes only the values whose inputs are dirty, adds derived bits for the branches it chose,
 * and then pushes the results to views through BindingViewKt adapters. The flags are the only
 * mutable state shared between threads, and they are read and written under the instance lock.
 */
package hprt.com.evteren.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evbelor.lib.mvvm.binding.BindingViewKt;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.allavio.base.common.DeviceInfo;
import com.allavio.base.utils.DrawablesBindingAdapter;
import com.allavio.print.data.bean.PrinterStatus;
import com.allavio.provider.common.App;
import com.allavio.provider.data.bean.UserInfo;

import evteren.ui.fragment.MineViewModel;

import hprt.com.evteren.R;

public class UserMineFragmentBindingImpl extends UserMineFragmentBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to fixed slots 14 to 36 of the bindings
     * array. The bound views in slots 0 to 13 are located through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view6, 14);
        sViewsWithIds.put(R.id.ivAvatar, 15);
        sViewsWithIds.put(R.id.llVipTitle, 16);
        sViewsWithIds.put(R.id.tvVipTitle, 17);
        sViewsWithIds.put(R.id.ivVipTip, 18);
        sViewsWithIds.put(R.id.tvVipTip, 19);
        sViewsWithIds.put(R.id.tvVipOpe, 20);
        sViewsWithIds.put(R.id.areaBanner, 21);
        sViewsWithIds.put(R.id.banner, 22);
        sViewsWithIds.put(R.id.rv_app_list, 23);
        sViewsWithIds.put(R.id.linearLayout32, 24);
        sViewsWithIds.put(R.id.llConnectPrinter, 25);
        sViewsWithIds.put(R.id.tvCommodityDatabase, 26);
        sViewsWithIds.put(R.id.tvProductInfo, 27);
        sViewsWithIds.put(R.id.tvProductTemplate, 28);
        sViewsWithIds.put(R.id.tvOpeDeveloper, 29);
        sViewsWithIds.put(R.id.tvOpeGuide, 30);
        sViewsWithIds.put(R.id.tvOpeCommonGuide, 31);
        sViewsWithIds.put(R.id.llShare, 32);
        sViewsWithIds.put(R.id.llOpeFeedback, 33);
        sViewsWithIds.put(R.id.llOpeAutoRepair, 34);
        sViewsWithIds.put(R.id.llOpeAboutUs, 35);
        sViewsWithIds.put(R.id.tvOpeSettings, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;

    public UserMineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the size of the bindings array, which covers slots 0 to 36 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private UserMineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching ids 0 to 5 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[21]
            , (com.youth.banner.Banner) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[14]
            );
        // Views found through binding tags have their tags cleared once they are mapped.
        this.evterenIvPrinterElectricity.setTag(null);
        this.llMineLogin.setTag(null);
        this.llUpgradeVip.setTag(null);
        // Bound views that have expressions but no public field in the base class are kept in
        // these mboundView fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.sbProgress.setTag(null);
        this.tvCloudSpaceDivide.setTag(null);
        this.tvCloudSpaceExp.setTag(null);
        this.tvCloudSpaceTitle.setTag(null);
        this.tvCloudSpaceTotal.setTag(null);
        this.tvCloudSpaceUsed.setTag(null);
        this.tvName.setTag(null);
        this.tvOpeCloudData.setTag(null);
        setRootTag(root);
        // Sets 0x80 so that the first pass computes and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x80 is part of every block mask in
                // executeBindings and so forces a full recompute anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a derived one left behind, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id for vm; setVm notifies the same id.
        if (19 == variableId) {
            setVm((evteren.ui.fragment.MineViewModel) variable);
        }
        else {
            // Unknown ids are left unset and reported back as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable evteren.ui.fragment.MineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 appears in every mask that reads vm (0xc2, 0xcc, 0xc8, 0xc4, 0xd0), so a new
            // view model refreshes all of its outputs.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        // Only schedules a pass; the views change once executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 device info sets 0x1, 1
        // isCN sets 0x2, 2 user sets 0x4, 3 isCN sets 0x8, 4 vipStatus sets 0x10 and 5
        // printerStatus sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeAppINSTANCEDeviceInfo((com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.base.common.DeviceInfo>) object, fieldId);
            case 1 :
                return onChangeVmCN((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmUser((com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.provider.data.bean.UserInfo>) object, fieldId);
            case 3 :
                return onChangeVmIsCN((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmVipStatus((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeAppINSTANCEPrinterStatus((com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.print.data.bean.PrinterStatus>) object, fieldId);
        }
        // A field id with no registration is reported as unchanged, and no rebind follows.
        return false;
    }
    private boolean onChangeAppINSTANCEDeviceInfo(com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.base.common.DeviceInfo> AppINSTANCEDeviceInfo, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id returns false without touching the
        // flags.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * isCN() is read and registered twice, under ids 1 and 3. Each registration feeds its own bit
     * and its own group of views, so this one drives mboundView10 and the tvName drawable.
     */
    private boolean onChangeVmCN(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCN, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 drives the login and cloud-space visibility block, mask 0xc4.
     */
    private boolean onChangeVmUser(com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.provider.data.bean.UserInfo> VmUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives llUpgradeVip, the tvOpeCloudData margin and, together with the user,
     * tvCloudSpaceExp.
     */
    private boolean onChangeVmIsCN(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsCN, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmVipStatus(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmVipStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAppINSTANCEPrinterStatus(com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.print.data.bean.PrinterStatus> AppINSTANCEPrinterStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MineViewModel vm = mVm;
        // App.INSTANCE.deviceInfo
        UnPeekLiveData<DeviceInfo> appINSTANCEDeviceInfo1 = null;
        // App.INSTANCE.deviceInfo.value
        DeviceInfo appINSTANCEDeviceInfo = null;
        // App.INSTANCE.deviceInfo.value != null
        boolean appINSTANCEDeviceInfoValueJavaLangObjectNull1 = false;
        // App.INSTANCE.deviceInfo.value == null
        boolean appINSTANCEDeviceInfoValueJavaLangObjectNull = false;
        // App.INSTANCE.deviceInfo.value.battery
        int appINSTANCEDeviceInfoValueBattery = 0;
        // App.INSTANCE.deviceInfo.value.battery != -1
        boolean appINSTANCEDeviceInfoValueBatteryJavaLangObjectNull = false;
        // Stays false unless device info is present and its battery is not -1.
        boolean electricityVisible = false;
        java.lang.String appINSTANCEDeviceInfoEffectNameVmUserJavaLangStringTvNameAndroidStringProviderUnConnected = null;
        // vm.isCN()
        MutableLiveData<Boolean> vmIsCN = null;
        boolean vmIsCNGetValue = false;
        Drawable vmIsCNValueJavaLangBooleanTvNameAndroidDrawableUserVipFlagSelectorTvNameAndroidDrawableBaseShapeTransparent = null;
        // vm.user()
        UnPeekLiveData<UserInfo> vmUser = null;
        // vm.user().value
        UserInfo vmUserValue = null;
        // vm.user().value.userId
        java.lang.String vmUserValueUserId = null;
        // vm.isCN()
        MutableLiveData<Boolean> vmIsCN1 = null;
        boolean vmIsCNGetValue1 = false;
        // vm.user().value.userId == null
        boolean vmBooleanVmUserUserIdJavaLangObjectNull = false;
        // vm.user().value.userId != null
        boolean vmUserUserIdJavaLangObjectNull = false;
        // vm.user().value.userId != null & vm.isCN().value
        boolean vmBooleanVmUserUserIdJavaLangObjectNullVmIsCNValueJavaLangBoolean = false;
        float tvOpeCloudDataAndroidDimenNormal16dpTvOpeCloudDataAndroidDimenNormal0dp = 0;
        // vm.vipStatus()
        UnPeekLiveData<Boolean> vmVipStatus = null;
        boolean vmVipStatusValueJavaLangBoolean = false;
        // App.INSTANCE.printerStatus
        UnPeekLiveData<PrinterStatus> appINSTANCEPrinterStatus = null;
        // App.INSTANCE.printerStatus.value
        PrinterStatus appINSTANCEPrinterStatusValue = null;
        // App.INSTANCE.printerStatus.value.isLowBattery
        boolean appINSTANCEPrinterStatusValueIsLowBattery = false;

        // 0x81 means device info changed or a full refresh is under way.
        if ((dirtyFlags & 0x81L) != 0) {

                // read App.INSTANCE.deviceInfo
                appINSTANCEDeviceInfo1 = App.INSTANCE.getDeviceInfo();
            // Registers the current LiveData again on each pass, so later value changes keep
            // setting 0x1.
            updateLiveDataRegistration(0, appINSTANCEDeviceInfo1);

            if (appINSTANCEDeviceInfo1 != null) {
                // read App.INSTANCE.deviceInfo.value
                appINSTANCEDeviceInfo = appINSTANCEDeviceInfo1.getValue();
            }

                // read App.INSTANCE.deviceInfo.value != null
                appINSTANCEDeviceInfoValueJavaLangObjectNull1 = (appINSTANCEDeviceInfo) != (null);
                // read App.INSTANCE.deviceInfo.value == null
                appINSTANCEDeviceInfoValueJavaLangObjectNull = (appINSTANCEDeviceInfo) == (null);
            // Derived bit 0x8000 marks device info as present and 0x4000 marks it absent; only
            // 0x8000 is tested later, to gate the battery check.
            if((dirtyFlags & 0x81L) != 0) {
                if(appINSTANCEDeviceInfoValueJavaLangObjectNull1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Derived bit 0x800 marks device info absent and 0x400 marks it present; 0x400 gates
            // reading effectName.
            if((dirtyFlags & 0x81L) != 0) {
                if(appINSTANCEDeviceInfoValueJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // With no device info the battery stays 0, which is what imgLevel receives.
            if (appINSTANCEDeviceInfo != null) {
                // read App.INSTANCE.deviceInfo.value.battery
                appINSTANCEDeviceInfoValueBattery = appINSTANCEDeviceInfo.battery;
            }
        }
        // Union of every vm-dependent mask (0xc2, 0xcc, 0xd0), so the three inner blocks are
        // skipped when none of their inputs changed.
        if ((dirtyFlags & 0xdeL) != 0) {

            // 0xc2 means vm, the id 1 isCN registration or a full refresh.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (vm != null) {
                    // read vm.isCN()
                    vmIsCN = vm.isCN();
                }
                // A null vm leaves vmIsCN null, and the registration under id 1 is updated with
                // null.
                updateLiveDataRegistration(1, vmIsCN);

                    // read vm.isCN().getValue()
                    vmIsCNGetValue = ViewDataBinding.safeUnbox(vmIsCN != null ? vmIsCN.getValue() : null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(vmIsCNGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vmIsCN.value ? R.drawable.user_vip_flag_selector : R.drawable.base_shape_transparent
                    vmIsCNValueJavaLangBooleanTvNameAndroidDrawableUserVipFlagSelectorTvNameAndroidDrawableBaseShapeTransparent = ((vmIsCNGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvName.getContext(), R.drawable.user_vip_flag_selector)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvName.getContext(), R.drawable.base_shape_transparent)));
            }
            // 0xcc groups the user and the second isCN registration, because tvCloudSpaceExp needs
            // both of them.
            if ((dirtyFlags & 0xccL) != 0) {

                if (vm != null) {
                    // read vm.user()
                    vmUser = vm.getUser();
                    // read vm.isCN()
                    vmIsCN1 = vm.isCN();
                }
                // The user goes under id 2 and isCN under id 3, matching bits 0x4 and 0x8.
                updateLiveDataRegistration(2, vmUser);
                updateLiveDataRegistration(3, vmIsCN1);

                if (vmUser != null) {
                    // read vm.user().value
                    vmUserValue = vmUser.getValue();
                }
                // A missing user or missing value leaves userId null, which counts as logged out.
                if (vmUserValue != null) {
                    // read vm.user().value.userId
                    vmUserValueUserId = vmUserValue.getUserId();
                }

                    // read vm.isCN().getValue()
                    vmIsCNGetValue1 = ViewDataBinding.safeUnbox(vmIsCN1 != null ? vmIsCN1.getValue() : null);
                // Bits 0x2000 and 0x1000 record the second isCN value as true or false.
                if ((dirtyFlags & 0xc8L) != 0) {
                    if(vmIsCNGetValue1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // Only true when the user inputs are dirty and userId is null; it is applied
                    // solely in the 0xc4 block.
                    vmBooleanVmUserUserIdJavaLangObjectNull = (dirtyFlags & 0xc4L) != 0 && vmUserValueUserId == null;
                    // read vm.user().value.userId != null
                    vmUserUserIdJavaLangObjectNull = (vmUserValueUserId) != (null);
                    // read vm.user().value.userId != null & vmIsCN.value
                    vmBooleanVmUserUserIdJavaLangObjectNullVmIsCNValueJavaLangBoolean = ((vmUserUserIdJavaLangObjectNull) & (vmIsCNGetValue1));
                // With isCN true the margin is the pixel size of normal_16dp, otherwise that of
                // normal_0dp.
                if ((dirtyFlags & 0xc8L) != 0) {
                    // read vm.isCN().getValue() ? @dimen/normal_16dp : @dimen/normal_0dp
                    tvOpeCloudDataAndroidDimenNormal16dpTvOpeCloudDataAndroidDimenNormal0dp = tvOpeCloudData.getResources().getDimension((vmIsCNGetValue1) ? (R.dimen.normal_16dp) : (R.dimen.normal_0dp));
                }
            }
            // 0xd0 means vipStatus, vm or a full refresh.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (vm != null) {
                    // read vm.vipStatus()
                    vmVipStatus = vm.getVipStatus();
                }
                // A null vm or a null value gives false, which leaves tvName unselected.
                updateLiveDataRegistration(4, vmVipStatus);

                    // read vm.vipStatus().value
                    vmVipStatusValueJavaLangBoolean = ViewDataBinding.safeUnbox(vmVipStatus != null ? vmVipStatus.getValue() : null);
            }
        }
        // 0xa0 means the printer status changed or a full refresh is under way.
        if ((dirtyFlags & 0xa0L) != 0) {


                // read App.INSTANCE.printerStatus
                appINSTANCEPrinterStatus = App.INSTANCE.getPrinterStatus();
            // Printer status is registered under id 5, matching bit 0x20.
            updateLiveDataRegistration(5, appINSTANCEPrinterStatus);

            if (appINSTANCEPrinterStatus != null) {
                // read App.INSTANCE.printerStatus.value
                appINSTANCEPrinterStatusValue = appINSTANCEPrinterStatus.getValue();
            }
            // Without a printer status the low-battery flag stays false and the red tint is not
            // applied.
            if (appINSTANCEPrinterStatusValue != null) {
                // read App.INSTANCE.printerStatus.value.isLowBattery
                appINSTANCEPrinterStatusValueIsLowBattery = appINSTANCEPrinterStatusValue.isLowBattery();
            }
        }
        // Reads effectName only when 0x400 marked device info as present, so a null value is never
        // dereferenced.
        if ((dirtyFlags & 0x400L) != 0 && appINSTANCEDeviceInfo != null) {

                // read App.INSTANCE.deviceInfo.value.effectName
                appINSTANCEDeviceInfoEffectNameVmUserJavaLangStringTvNameAndroidStringProviderUnConnected = appINSTANCEDeviceInfo.getEffectName();
        }
        // Only when device info exists. For example, battery -1 gives false, which hides the
        // battery icon, while battery 40 gives true.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read App.INSTANCE.deviceInfo.value.battery != -1
                appINSTANCEDeviceInfoValueBatteryJavaLangObjectNull = (appINSTANCEDeviceInfoValueBattery) != (-1);
        }
        // Combines the device branches: the text falls back to provider_un_connected when there is
        // no device, and visibility needs both a device and a known battery.
        if ((dirtyFlags & 0x81L) != 0) {

            if (appINSTANCEDeviceInfoValueJavaLangObjectNull) {
                // read @string/provider_un_connected
                appINSTANCEDeviceInfoEffectNameVmUserJavaLangStringTvNameAndroidStringProviderUnConnected = mboundView11.getResources().getString(R.string.provider_un_connected);
            }

                // read App.INSTANCE.deviceInfo.value != null ? App.INSTANCE.deviceInfo.value.battery != -1 : false
                electricityVisible = ((appINSTANCEDeviceInfoValueJavaLangObjectNull1) ? (appINSTANCEDeviceInfoValueBatteryJavaLangObjectNull) : (false));
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // With no device info the level passed is 0, and the icon is hidden by the next line.
            BindingViewKt.imgLevel(this.evterenIvPrinterElectricity, appINSTANCEDeviceInfoValueBattery);
            BindingViewKt.visible(this.evterenIvPrinterElectricity, electricityVisible);
            // mboundView11 is selected only while device info is present.
            BindingViewKt.isSelected(this.mboundView11, appINSTANCEDeviceInfoValueJavaLangObjectNull1);
            // Shows effectName when a device is known, otherwise the provider_un_connected string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, appINSTANCEDeviceInfoEffectNameVmUserJavaLangStringTvNameAndroidStringProviderUnConnected);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Kept separate from the device block because the tint follows printer status, which
            // has its own registration.
            BindingViewKt.backgroundTintRed(this.evterenIvPrinterElectricity, appINSTANCEPrinterStatusValueIsLowBattery);
        }
        // Logged in and logged out views swap on whether userId is null.
        if ((dirtyFlags & 0xc4L) != 0) {

            // The login entry shows only when userId is null, and the cloud-space and name views
            // below only when it is set.
            BindingViewKt.visible(this.llMineLogin, vmBooleanVmUserUserIdJavaLangObjectNull);
            BindingViewKt.visible(this.sbProgress, vmUserUserIdJavaLangObjectNull);
            BindingViewKt.visible(this.tvCloudSpaceDivide, vmUserUserIdJavaLangObjectNull);
            BindingViewKt.visible(this.tvCloudSpaceTitle, vmUserUserIdJavaLangObjectNull);
            BindingViewKt.visible(this.tvCloudSpaceTotal, vmUserUserIdJavaLangObjectNull);
            BindingViewKt.visible(this.tvCloudSpaceUsed, vmUserUserIdJavaLangObjectNull);
            BindingViewKt.visible(this.tvName, vmUserUserIdJavaLangObjectNull);
        }
        // Both outputs follow the second isCN registration, mask 0xc8.
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingViewKt.visible(this.llUpgradeVip, vmIsCNGetValue1);
            // Applies the dimension computed above, 16dp or 0dp in pixels.
            BindingViewKt.marginTop(this.tvOpeCloudData, tvOpeCloudDataAndroidDimenNormal16dpTvOpeCloudDataAndroidDimenNormal0dp);
        }
        // Both outputs follow the first isCN registration, mask 0xc2.
        if ((dirtyFlags & 0xc2L) != 0) {

            // mboundView10 shows only when isCN is true.
            BindingViewKt.visible(this.mboundView10, vmIsCNGetValue);
            // The drawable chosen from isCN goes in as the third of the four drawable arguments,
            // with the other three null.
            BindingViewKt.drawable(this.tvName, null, null, vmIsCNValueJavaLangBooleanTvNameAndroidDrawableUserVipFlagSelectorTvNameAndroidDrawableBaseShapeTransparent, null);
        }
        // Needs both bits, because visibility is userId != null AND isCN; either one being false
        // hides the view.
        if ((dirtyFlags & 0xccL) != 0) {

            BindingViewKt.visible(this.tvCloudSpaceExp, vmBooleanVmUserUserIdJavaLangObjectNullVmIsCNValueJavaLangBoolean);
        }
        // Only a full refresh reaches here, because the background depends on constants alone and
        // never on an observed value.
        if ((dirtyFlags & 0x80L) != 0) {

            DrawablesBindingAdapter.setViewBackground(this.tvCloudSpaceExp, 0, -12615435, 0, 0.0F, 0.0F, 0.0F, 20.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null,
                    null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null,
                    0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null,
                    null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null,
                    0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
        }
        // The selected state of tvName follows VIP status and is false when the value is null.
        if ((dirtyFlags & 0xd0L) != 0) {

            BindingViewKt.isSelected(this.tvName, vmVipStatusValueJavaLangBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
