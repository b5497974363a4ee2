/*
 * Binds a fast-print screen's views to a FastPrintViewModel and a FastPrintActivity.FastPrintClick
 * handler. The constructors pull the views out of the inflated layout, build thirteen click
 * callbacks and mark everything dirty. After that, setVm, setClick and the onChange handlers OR
 * bits into mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits under
 * the lock, re-reads only the observed values whose bits are set, registers observers on them, and
 * writes visibility, text, selection, drawables, enabled state and alpha. Clicks come back through
 * _internalCallbackOnClick, which looks up the current click handler at click time and skips the
 * call while it is null.
 */
package hprt.com.evteren.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.evbelor.lib.mvvm.binding.BindingViewKt;
import com.evbelor.lib.mvvm.databind.BooleanObservableField;
import com.evbelor.lib.mvvm.ktx.ImageViewExtKt;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.allavio.base.utils.DrawablesBindingAdapter;
import com.allavio.print.ui.ext.TextViewExtKt;
import com.allavio.provider.common.App;
import com.allavio.provider.data.bean.TemplateNet;

import evteren.ui.activity.FastPrintActivity;
import evteren.ui.ext.ViewExtKt;
import evteren.ui.viewmodel.FastPrintViewModel;

import hprt.com.evteren.R;

import java.util.List;

/**
 * Holds the views that have no field in the parent binding, the click callbacks and the dirty-bit
 * state. It is the listener for its own click wrappers, so every click lands in
 * _internalCallbackOnClick with the wrapper's source id.
 */
public class EvterenActivityFastPrintBindingImpl extends EvterenActivityFastPrintBinding implements hprt.com.evteren.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here and collects only the
     * tagged views and the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to the fixed slots 21 to 33 of the bindings array. Slots 0 to 20 hold the
        // views the layout binds expressions to; the private constructor reads those by index and
        // clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout3, 21);
        sViewsWithIds.put(R.id.centerTitle, 22);
        sViewsWithIds.put(R.id.tvFastPrintHelp, 23);
        sViewsWithIds.put(R.id.linearLayout, 24);
        sViewsWithIds.put(R.id.etTemplateSearch, 25);
        sViewsWithIds.put(R.id.editorPanelContainer, 26);
        sViewsWithIds.put(R.id.statusLayout, 27);
        sViewsWithIds.put(R.id.rvFastPrintList, 28);
        sViewsWithIds.put(R.id.textView11, 29);
        sViewsWithIds.put(R.id.tvVipTip, 30);
        sViewsWithIds.put(R.id.ivClose, 31);
        sViewsWithIds.put(R.id.appCompatImageView4, 32);
        sViewsWithIds.put(R.id.textView15, 33);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These views are bound by expressions but not exposed by the parent binding. Each is assigned
     * once in the private constructor from its fixed bindings slot, e.g. ivSelectList from slot
     * 10.
     */
    private final android.widget.ImageView ivSelectList;
    private final android.widget.LinearLayout llBatchPrint;
    private final android.widget.TextView tvDefaultType;
    private final android.widget.LinearLayout llTemplateList;
    private final androidx.appcompat.widget.AppCompatImageView ivPrintSetting;
    private final com.evbelor.lib.mvvm.widget.DrawableTextView tvPrintMode;
    private final android.widget.LinearLayout llSelectAllContainer;
    private final android.widget.TextView tvSelectItems;

    // OnClickListener Callbacks
    private final android.view.View.OnClickListener callbackDefaultPrintType;
    /**
     * There is one wrapper per clickable view, built once in the constructor and attached only on
     * full rebinds. Because the handler is looked up on each click, replacing the click variable
     * never requires rebuilding them.
     */
    private final android.view.View.OnClickListener callbackRandomPrintType;
    private final android.view.View.OnClickListener callbackPrintMode;
    private final android.view.View.OnClickListener callbackSelectList;
    private final android.view.View.OnClickListener callbackPrintSettingTip;
    private final android.view.View.OnClickListener callbackPrintSetting;
    private final android.view.View.OnClickListener callbackBack;
    private final android.view.View.OnClickListener callbackConnectPrinter;
    private final android.view.View.OnClickListener callbackShowType;
    private final android.view.View.OnClickListener callbackSelectListItems;
    private final android.view.View.OnClickListener callbackSelectAll;
    private final android.view.View.OnClickListener callbackAddTemplate;
    private final android.view.View.OnClickListener callbackPrint;

    /**
     * Entry point for inflation: mapBindings walks root and fills a 34-slot array, slots 0 to 33,
     * which the private constructor unpacks by fixed index.
     */
    public EvterenActivityFastPrintBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 12 as the count of observed fields, matching local field ids 0 to 11 in
     * onFieldChange. The cast list hands the parent its views in the parent's own field order, so
     * these slot numbers must stay in step with sViewsWithIds and the layout's tags.
     */
    private EvterenActivityFastPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[26]
            , (com.allavio.base.ui.widget.ClearEditText) bindings[25]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[17]
            , (com.evbelor.lib.mvvm.widget.StatusLayout) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Tags are cleared once each view has been captured; the view references are already held
        // in fields from here on.
        this.addTemplate.setTag(null);
        this.appCompatButton.setTag(null);
        this.constraintLayout.setTag(null);
        this.llCheckSizeTip.setTag(null);
        // Slot 0 is the layout root. It is untagged like the others, and setRootTag below then
        // links the root back to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivSelectList = (android.widget.ImageView) bindings[10];
        this.ivSelectList.setTag(null);
        this.llBatchPrint = (android.widget.LinearLayout) bindings[11];
        this.llBatchPrint.setTag(null);
        this.tvDefaultType = (android.widget.TextView) bindings[13];
        this.tvDefaultType.setTag(null);
        this.llTemplateList = (android.widget.LinearLayout) bindings[16];
        this.llTemplateList.setTag(null);
        this.ivPrintSetting = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivPrintSetting.setTag(null);
        this.tvPrintMode = (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[4];
        this.tvPrintMode.setTag(null);
        this.llSelectAllContainer = (android.widget.LinearLayout) bindings[8];
        this.llSelectAllContainer.setTag(null);
        this.tvSelectItems = (android.widget.TextView) bindings[9];
        this.tvSelectItems.setTag(null);
        this.printTvPrintType.setTag(null);
        this.selectAll.setTag(null);
        this.templateIvBack.setTag(null);
        this.templateIvTopShowType.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.topDivider.setTag(null);
        this.view2.setTag(null);
        setRootTag(root);
        // listeners
        callbackDefaultPrintType = new hprt.com.evteren.generated.callback.OnClickListener(this, 9);
        // The source ids run from 1 to 13 with no gaps, and each must match a case in
        // _internalCallbackOnClick; for example, id 12 belongs to callbackPrint and reaches
        // clickPrint. The ids do not follow field order, so match them by number, not by position.
        callbackRandomPrintType = new hprt.com.evteren.generated.callback.OnClickListener(this, 10);
        callbackPrintMode = new hprt.com.evteren.generated.callback.OnClickListener(this, 4);
        callbackSelectList = new hprt.com.evteren.generated.callback.OnClickListener(this, 7);
        callbackPrintSettingTip = new hprt.com.evteren.generated.callback.OnClickListener(this, 8);
        callbackPrintSetting = new hprt.com.evteren.generated.callback.OnClickListener(this, 2);
        callbackBack = new hprt.com.evteren.generated.callback.OnClickListener(this, 1);
        callbackConnectPrinter = new hprt.com.evteren.generated.callback.OnClickListener(this, 5);
        callbackShowType = new hprt.com.evteren.generated.callback.OnClickListener(this, 3);
        callbackSelectListItems = new hprt.com.evteren.generated.callback.OnClickListener(this, 6);
        callbackSelectAll = new hprt.com.evteren.generated.callback.OnClickListener(this, 11);
        callbackAddTemplate = new hprt.com.evteren.generated.callback.OnClickListener(this, 13);
        callbackPrint = new hprt.com.evteren.generated.callback.OnClickListener(this, 12);

        // Makes the first executeBindings pass run with the full-rebind bit set, which wires the
        // listeners and backgrounds and writes every value-driven view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits rather than ORing them, and overwrites the all-ones starting value of
        // mDirtyFlags. Only 0x4000 remains, but the mask of every view-writing block in
        // executeBindings includes 0x4000, so this one bit still refreshes all views.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations made before the next pass collapse into one.
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set, including 0x2000 from setClick, even though a
     * pass with only that bit writes no view. executeBindings clears the bits, so this turns false
     * after a pass until the next change.
     */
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 19 and 2 are the variable ids for vm and click, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false, so the caller can tell that this
        // layout does not use that variable.
        if (19 == variableId) {
            setVm((FastPrintViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((FastPrintActivity.FastPrintClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(FastPrintViewModel Vm) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // view model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x1000 is part of every vm-derived mask, e.g. 0x5002 for the list. Swapping the view
            // model therefore re-reads every observed vm value and re-registers each slot against
            // the new instance's fields.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClick(FastPrintActivity.FastPrintClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2000 appears in no update mask. The listeners read mClick only when a click
            // happens, so a new handler takes effect without touching any view.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in slot localFieldId reports a change. The returned
     * boolean decides whether a rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Each slot owns the dirty bit 1 shifted left by the slot number, so slot
        // 9 (vm.batchPrint) sets 0x200. Any slot outside 0 to 11 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCN((com.evbelor.lib.mvvm.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeVmList((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.provider.data.bean.TemplateNet>>) object, fieldId);
            case 2 :
                return onChangeVmShowAnimFromBottom((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmPrintType((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmConnect((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmSelectAll((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmDeviceName((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmSelectItems((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAppINSTANCEIsCN((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmBatchPrint((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmHideAnimFromBottom((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmCanPrint((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit and returns true, which requests a rebind; any other fieldId
     * returns false and leaves the views as they are. Every onChange handler below follows the
     * same rule.
     */
    private boolean onChangeVmCN(com.evbelor.lib.mvvm.databind.BooleanObservableField VmCN, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<com.allavio.provider.data.bean.TemplateNet>> VmList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowAnimFromBottom(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmShowAnimFromBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPrintType(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Integer> VmPrintType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConnect(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmConnect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectAll(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmSelectAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceName(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectItems(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> VmSelectItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 watches App.INSTANCE.isCN, not the view model. Its bit 0x100 is therefore left out of
     * 0x5eff and drives only the notice-icon block under 0x4100.
     */
    private boolean onChangeAppINSTANCEIsCN(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AppINSTANCEIsCN, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds the batch-print block and also, through mask 0x5201, the VIP icon on
     * tvPrintMode, because that icon depends on vm.CN and batchPrint together.
     */
    private boolean onChangeVmBatchPrint(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmBatchPrint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHideAnimFromBottom(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmHideAnimFromBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanPrint(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmCanPrint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: read and derive values for each dirty bit, resolve the combined CN
     * and batch-print icon, then write to the views. The read stage must run first because the
     * write blocks use the locals it fills. A local that no read block filled keeps its default,
     * such as false or null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the field in one locked step. A change that arrives while
        // the views are being written then sets a fresh bit for the next pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is copied to a local so the whole pass works on one view model even if setVm runs in
        // the meantime.
        FastPrintViewModel vm = mVm;
        FastPrintActivity.FastPrintClick click = mClick;
        UnPeekLiveData<Boolean> vmBatchPrint = null;
        Boolean vmBatchPrintGetValue = null;
        boolean vmCNGetValue = false;
        boolean vmCanPrintGetValue2 = false;
        boolean vmPrintTypeJavaLangIntegerUnboxVmPrintTypeGetValue2 = false;
        boolean vmHideAnimFromBottomGetValue = false;
        boolean notVmBatchPrintGetValueUnboxed = false;
        boolean vmListGetValueSizeEquals0 = false;
        boolean vmShowAnimFromBottomGetValue = false;
        Drawable textView13DrawableSelector = null;
        boolean vmPrintTypeJavaLangIntegerUnboxVmPrintTypeGetValue1 = false;
        boolean vmListGetValueSizeGreaterThan0 = false;
        String deviceNameGetValue = null;
        boolean connectGetValue = false;
        String tvPrintModeAndroidStringBaseSingleSheetPrintingTvPrintModeAndroidStringTemplateBatchPrint = null;
        Drawable textView13DrawableVip = null;
        float vmCanPrintGetValueNAlpha1FNAlphaPoint5F = 0.0F;
        boolean notVmBatchPrintGetValue = false;
        boolean vmSelectAllGetValue = false;
        String vmSelectItemsGetValue = null;
        boolean vmBatchPrintGetValue2 = false;

        // 0x5eff covers the full-rebind bit, the vm bit and slots 0 to 7 and 9 to 11. It leaves
        // out slot 8 (App.INSTANCE.isCN) and 0x2000 (click), so a change to either of those alone
        // skips every view-model read.
        if ((dirtyFlags & 0x5effL) != 0) {

            // Mask 0x5201 includes batchPrint's bit, so vm.CN is also read when only batchPrint
            // changed; the tvPrintMode VIP icon below needs both values.
            if ((dirtyFlags & 0x5201L) != 0) {
                    BooleanObservableField vmCN = null;
                    if (vm != null) {
                        // read vm.CN
                        vmCN = vm.isCN();
                    }
                    // Slot 0 uses updateRegistration because vm.CN is an observable field, not
                    // LiveData. A null vm leaves the field null, and safeUnbox turns the missing
                    // value into false.
                    updateRegistration(0, vmCN);

                    // read vm.CN.get()
                    vmCNGetValue = ViewDataBinding.safeUnbox(vmCN != null ? vmCN.get() : null);
                // From here on, bits ORed into the local dirtyFlags record which branch was taken.
                // Of these, only 0x1000000, set when CN is true, is read again later, where it
                // triggers the batchPrint re-read.
                if((dirtyFlags & 0x5001L) != 0) {
                    if(vmCNGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x5201L) != 0) {
                    // When CN is true, 0x1000000 notes that the CN-gated icon needs batchPrint.
                    // The block after the view-model reads then fetches batchPrint even if bit
                    // 0x200 was clean.
                    if(vmCNGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x5001L) != 0) {
                        // read vmCN.get() ? @drawable/base_icon_vip : null
                        textView13DrawableVip = vmCNGetValue ? AppCompatResources.getDrawable(textView13.getContext(), R.drawable.base_icon_vip) : null;
                    if((dirtyFlags & 0x5001L) != 0) {
                        if(!vmCNGetValue) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                        // The selector drawable does not depend on CN, but it is loaded whenever
                        // mask 0x5001 is dirty, so each CN change reloads it together with the VIP
                        // icon.
                        textView13DrawableSelector = AppCompatResources.getDrawable(textView13.getContext(), R.drawable.base_selector_rg_select);
                }
            }
            // Runs on a list change, a vm swap or a full rebind. Only the list's size is used,
            // never its items.
            if ((dirtyFlags & 0x5002L) != 0) {
                    UnPeekLiveData<List<TemplateNet>> vmList = null;
                    if (vm != null) {
                        // read vm.list
                        vmList = vm.getList();
                    }
                    updateLiveDataRegistration(1, vmList);

                    List<TemplateNet> vmListGetValue = null;
                    if (vmList != null) {
                        // read vm.list.getValue()
                        vmListGetValue = vmList.getValue();
                    }

                    // Size starts at 0, so a null vm, a null LiveData and a null list all count as
                    // empty.
                    int vmListGetValueSize = 0;
                    if (vmListGetValue != null) {
                        // read vm.list.getValue().size()
                        vmListGetValueSize = vmListGetValue.size();
                    }

                    // Both flags come from one size, so the two pairs of views always get opposite
                    // values. Example: size 3 passes true to llTemplateList and view2 and false to
                    // addTemplate and constraintLayout; size 0 reverses that.
                    vmListGetValueSizeGreaterThan0 = vmListGetValueSize > 0;
                    vmListGetValueSizeEquals0 = vmListGetValueSize == 0;
            }
            if ((dirtyFlags & 0x5004L) != 0) {
                    UnPeekLiveData<Boolean> vmShowAnimFromBottom = null;
                    if (vm != null) {
                        // read vm.showAnimFromBottom
                        vmShowAnimFromBottom = vm.getShowAnimFromBottom();
                    }
                    updateLiveDataRegistration(2, vmShowAnimFromBottom);

                    // read vm.showAnimFromBottom.getValue()
                    vmShowAnimFromBottomGetValue = ViewDataBinding.safeUnbox(vmShowAnimFromBottom != null ? vmShowAnimFromBottom.getValue() : null);
            }
            if ((dirtyFlags & 0x5008L) != 0) {
                    UnPeekLiveData<Integer> vmPrintType = null;
                    if (vm != null) {
                        // read vm.printType
                        vmPrintType = vm.getPrintType();
                    }
                    updateLiveDataRegistration(3, vmPrintType);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.printType.getValue())
                    int vmPrintTypeJavaLangIntegerUnboxVmPrintTypeGetValue = ViewDataBinding.safeUnbox(vmPrintType != null ? vmPrintType.getValue() : null);

                    // A null printType unboxes to 0, which selects tvDefaultType. Value 1 selects
                    // textView13 instead, and any other value, e.g. 2, leaves both unselected.
                    vmPrintTypeJavaLangIntegerUnboxVmPrintTypeGetValue1 = vmPrintTypeJavaLangIntegerUnboxVmPrintTypeGetValue == 1;
                    vmPrintTypeJavaLangIntegerUnboxVmPrintTypeGetValue2 = vmPrintTypeJavaLangIntegerUnboxVmPrintTypeGetValue == 0;
            }
            if ((dirtyFlags & 0x5010L) != 0) {
                    UnPeekLiveData<Boolean> vmConnect = null;
                    if (vm != null) {
                        // read vm.connect
                        vmConnect = vm.getConnect();
                    }
                    updateLiveDataRegistration(4, vmConnect);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.connect.getValue())
                    connectGetValue = ViewDataBinding.safeUnbox(vmConnect != null ? vmConnect.getValue() : null);
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                    UnPeekLiveData<Boolean> vmSelectAll = null;
                    if (vm != null) {
                        // read vm.selectAll
                        vmSelectAll = vm.getSelectAll();
                    }
                    updateLiveDataRegistration(5, vmSelectAll);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selectAll.getValue())
                    vmSelectAllGetValue = ViewDataBinding.safeUnbox(vmSelectAll != null ? vmSelectAll.getValue() : null);
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                    UnPeekLiveData<String> vmDeviceName = null;
                    if (vm != null) {
                        // read vm.deviceName
                        vmDeviceName = vm.getDeviceName();
                    }
                    updateLiveDataRegistration(6, vmDeviceName);

                    // deviceName and selectItems stay null when missing rather than being unboxed,
                    // and setText then receives that null.
                    if (vmDeviceName != null) {
                        // read vm.deviceName.getValue()
                        deviceNameGetValue = vmDeviceName.getValue();
                    }
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                    UnPeekLiveData<String> vmSelectItems = null;
                    if (vm != null) {
                        // read vm.selectItems
                        vmSelectItems = vm.getSelectItems();
                    }
                    updateLiveDataRegistration(7, vmSelectItems);

                    if (vmSelectItems != null) {
                        // read vm.selectItems.getValue()
                        vmSelectItemsGetValue = vmSelectItems.getValue();
                    }
            }
            // vmBatchPrint and its raw value live in method-level locals, not block locals,
            // because the 0x1000000 block falls back to them when vm is null.
            if ((dirtyFlags & 0x5200L) != 0) {
                    if (vm != null) {
                        // read vm.batchPrint
                        vmBatchPrint = vm.getBatchPrint();
                    }
                    updateLiveDataRegistration(9, vmBatchPrint);

                    if (vmBatchPrint != null) {
                        // read vm.batchPrint.getValue()
                        vmBatchPrintGetValue = vmBatchPrint.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.batchPrint.getValue())
                    vmBatchPrintGetValue2 = ViewDataBinding.safeUnbox(vmBatchPrintGetValue);
                // Example: batchPrint true gives tvPrintMode the base_single_sheet_printing text
                // and passes true to llSelectAllContainer and selectAll but false to llBatchPrint.
                // A null value unboxes to false and gives the template_batch_print text.
                if((dirtyFlags & 0x5200L) != 0) {
                    if(vmBatchPrintGetValue2) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.batchPrint.getValue()) ? @string/base_single_sheet_printing : @string/template_batch_print
                    tvPrintModeAndroidStringBaseSingleSheetPrintingTvPrintModeAndroidStringTemplateBatchPrint = (vmBatchPrintGetValue2) ? (tvPrintMode.getResources().getString(R.string.base_single_sheet_printing)) : (tvPrintMode.getResources().getString(R.string.template_batch_print));

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.batchPrint.getValue())
                    notVmBatchPrintGetValue = !vmBatchPrintGetValue2;
                    // A second copy of the negated flag is needed because notVmBatchPrintGetValue
                    // is later forced to false when CN is false, while llBatchPrint must follow
                    // batchPrint alone. Example: batchPrint false and CN false keep this copy
                    // true, so llBatchPrint gets true while the VIP icon stays off.
                    notVmBatchPrintGetValueUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(notVmBatchPrintGetValue));
            }
            // showAnimFromBottom and hideAnimFromBottom are separate LiveData in separate slots, 2
            // and 10, and both drive llCheckSizeTip.
            if ((dirtyFlags & 0x5400L) != 0) {
                    UnPeekLiveData<Boolean> vmHideAnimFromBottom = null;
                    if (vm != null) {
                        // read vm.hideAnimFromBottom
                        vmHideAnimFromBottom = vm.getHideAnimFromBottom();
                    }
                    updateLiveDataRegistration(10, vmHideAnimFromBottom);

                    // read vm.hideAnimFromBottom.getValue()
                    vmHideAnimFromBottomGetValue = ViewDataBinding.safeUnbox(vmHideAnimFromBottom != null ? vmHideAnimFromBottom.getValue() : null);
            }
            if ((dirtyFlags & 0x5800L) != 0) {
                    UnPeekLiveData<Boolean> vmCanPrint = null;
                    if (vm != null) {
                        // read vm.canPrint
                        vmCanPrint = vm.getCanPrint();
                    }
                    updateLiveDataRegistration(11, vmCanPrint);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canPrint.getValue())
                    vmCanPrintGetValue2 = ViewDataBinding.safeUnbox(vmCanPrint != null ? vmCanPrint.getValue() : null);
                // Example: canPrint true gives alpha 1.0 and passes true to setEnable on
                // appCompatButton. A false or null value gives alpha 0.5 and passes false.
                if((dirtyFlags & 0x5800L) != 0) {
                    if(vmCanPrintGetValue2) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canPrint.getValue()) ? 1.f : .5f
                        vmCanPrintGetValueNAlpha1FNAlphaPoint5F = vmCanPrintGetValue2 ? 1.0F : 0.5F;
            }
        }

        Drawable appINSTANCEIsCNDrawableNotice2 = null;
        // Watched apart from the view model: only the full-rebind bit and slot 8's bit 0x100 reach
        // this block, so a new vm leaves the notice icon alone.
        if ((dirtyFlags & 0x4100L) != 0) {
                // Read from the App.INSTANCE singleton on each pass and registered in slot 8, so a
                // change to it sets 0x100.
                MutableLiveData<Boolean> appINSTANCEIsCN = App.INSTANCE.isCN();
                updateLiveDataRegistration(8, appINSTANCEIsCN);

                // read AppINSTANCE.isCN.getValue()
                boolean appINSTANCEIsCNGetValue = ViewDataBinding.safeUnbox(appINSTANCEIsCN != null ? appINSTANCEIsCN.getValue() : null);
            if((dirtyFlags & 0x4100L) != 0) {
                if(appINSTANCEIsCNGetValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // True gives printTvPrintType the base_icon_notice_2 drawable at its end. False or
                // a null value gives null, which clears any earlier icon.
                appINSTANCEIsCNDrawableNotice2 = appINSTANCEIsCNGetValue ? AppCompatResources.getDrawable(printTvPrintType.getContext(), R.drawable.base_icon_notice_2) : null;
        }
        // vm.batchPrint is read again when only vm.CN changed
        if ((dirtyFlags & 0x1000000L) != 0) {
                // With a null vm, vmBatchPrint is also null here, because it is assigned only when
                // vm is non-null. The value then falls back to vmBatchPrintGetValue, which is null
                // too, and unboxes to false.
                UnPeekLiveData<Boolean> batchPrint = vm != null ? vm.getBatchPrint() : vmBatchPrint;
                // Registering slot 9 here keeps batchPrint observed when only CN triggered this
                // pass; it is the same slot the batch-print block uses.
                updateLiveDataRegistration(9, batchPrint);

                vmBatchPrintGetValue2 = ViewDataBinding.safeUnbox(batchPrint != null ? batchPrint.getValue() : vmBatchPrintGetValue);
            if((dirtyFlags & 0x5200L) != 0) {
                if(vmBatchPrintGetValue2) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // Fills the negated flag that the 0x5200 block would have set. Without it, when
                // only CN changed, the gate below would see the default false instead of the real
                // batchPrint value.
                notVmBatchPrintGetValue = !vmBatchPrintGetValue2;
        }
        Drawable tvPrintModeGetRootDrawableVip = null;
        // The mask matches the one that read CN, so vmCNGetValue is current whenever this block
        // runs.
        if ((dirtyFlags & 0x5201L) != 0) {
                // vmCN.get() && !batchPrint
                if (!vmCNGetValue) {
                    // When CN is false the 0x1000000 re-read was skipped as well, and this forces
                    // the result to false. Example: CN true with batchPrint false gives true and
                    // the VIP icon. CN true with batchPrint true, or CN false, gives false and
                    // null.
                    notVmBatchPrintGetValue = false;
                }
            if((dirtyFlags & 0x5201L) != 0) {
                if(notVmBatchPrintGetValue) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                tvPrintModeGetRootDrawableVip = notVmBatchPrintGetValue ? AppCompatResources.getDrawable(tvPrintMode.getContext(), R.drawable.base_icon_vip) : null;
        }

            // Each block below tests the same mask as the read that set its values, so a view is
            // written only when those values were computed in this pass.
            if ((dirtyFlags & 0x5002L) != 0) {
                    BindingViewKt.visible(this.addTemplate, vmListGetValueSizeEquals0);
                    BindingViewKt.visible(this.constraintLayout, vmListGetValueSizeEquals0);
                    BindingViewKt.visible(this.llTemplateList, vmListGetValueSizeGreaterThan0);
                    BindingViewKt.visible(this.view2, vmListGetValueSizeGreaterThan0);
            }
            // Runs only under the full-rebind bit, so listeners and backgrounds are set after
            // inflation and after invalidateAll, never on value changes.
            if ((dirtyFlags & 0x4000L) != 0) {
                    this.addTemplate.setOnClickListener(callbackAddTemplate);
                    // The background values are literals, not bound expressions, which is why they
                    // are applied only in this block. The adapter matches its arguments by
                    // position, so keep their order when editing.
                    DrawablesBindingAdapter.setViewBackground(this.addTemplate, 0, -12615435, 0, 0.0F, 0.0F, 0.0F, 8.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                            0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                            0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
                    this.appCompatButton.setOnClickListener(callbackPrint);
                    // Some views are wired through onClickWithDebouncing, while addTemplate,
                    // appCompatButton, tvDefaultType, templateIvBack and textView13 use plain
                    // setOnClickListener. Choose the wiring per view when adding a new clickable
                    // view.
                    BindingViewKt.onClickWithDebouncing(this.ivSelectList, callbackSelectList);
                    this.tvDefaultType.setOnClickListener(callbackDefaultPrintType);
                    BindingViewKt.onClickWithDebouncing(this.ivPrintSetting, callbackPrintSetting);
                    BindingViewKt.onClickWithDebouncing(this.tvPrintMode, callbackPrintMode);
                    BindingViewKt.onClickWithDebouncing(this.tvSelectItems, callbackSelectListItems);
                    BindingViewKt.onClickWithDebouncing(this.printTvPrintType, callbackPrintSettingTip);
                    BindingViewKt.onClickWithDebouncing(this.selectAll, callbackSelectAll);
                    this.templateIvBack.setOnClickListener(callbackBack);
                    BindingViewKt.onClickWithDebouncing(this.templateIvTopShowType, callbackShowType);
                    this.textView13.setOnClickListener(callbackRandomPrintType);
                    BindingViewKt.onClickWithDebouncing(this.textView14, callbackConnectPrinter);
                    // topDivider gets a fixed background in the same way, with its literal values
                    // passed by position.
                    DrawablesBindingAdapter.setViewBackground(this.topDivider, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 442918502, null, 6710886, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                            0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                            0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            }
            // setEnable and nAlpha both follow canPrint, so the button's look and its clickability
            // change together.
            if ((dirtyFlags & 0x5800L) != 0) {
                    TextViewExtKt.setEnable(this.appCompatButton, vmCanPrintGetValue2);
                    ImageViewExtKt.nAlpha(this.appCompatButton, vmCanPrintGetValueNAlpha1FNAlphaPoint5F);
            }
            // When both tip bits are dirty, as on a full rebind or a vm swap, the hide call runs
            // before the show call on llCheckSizeTip.
            if ((dirtyFlags & 0x5400L) != 0) {
                    ViewExtKt.hideAnimFromBottom(this.llCheckSizeTip, vmHideAnimFromBottomGetValue);
            }
            if ((dirtyFlags & 0x5004L) != 0) {
                    ViewExtKt.showAnimFromBottom(this.llCheckSizeTip, vmShowAnimFromBottomGetValue);
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                    // Uses the ungated copy from the batch-print block, not the CN-gated flag.
                    BindingViewKt.visible(this.llBatchPrint, notVmBatchPrintGetValueUnboxed);
                    TextViewBindingAdapter.setText(this.tvPrintMode, tvPrintModeAndroidStringBaseSingleSheetPrintingTvPrintModeAndroidStringTemplateBatchPrint);
                    // llSelectAllContainer and selectAll get the opposite value to llBatchPrint.
                    BindingViewKt.visible(this.llSelectAllContainer, vmBatchPrintGetValue2);
                    BindingViewKt.visible(this.selectAll, vmBatchPrintGetValue2);
            }
            if ((dirtyFlags & 0x5008L) != 0) {
                    TextViewExtKt.setSelect(this.tvDefaultType, vmPrintTypeJavaLangIntegerUnboxVmPrintTypeGetValue2);
                    TextViewExtKt.setSelect(this.textView13, vmPrintTypeJavaLangIntegerUnboxVmPrintTypeGetValue1);
            }
            // Applies the gated icon computed above; passing null clears whatever an earlier pass
            // set.
            if ((dirtyFlags & 0x5201L) != 0) {
                    BindingViewKt.drawable(this.tvPrintMode, tvPrintModeGetRootDrawableVip, null, null, null);
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                    TextViewBindingAdapter.setText(this.tvSelectItems, vmSelectItemsGetValue);
            }
            if ((dirtyFlags & 0x4100L) != 0) {
                    BindingViewKt.drawableEnd(this.printTvPrintType, appINSTANCEIsCNDrawableNotice2);
            }
            // selectAll's selected state follows vm.selectAll, separately from its visibility,
            // which follows batchPrint.
            if ((dirtyFlags & 0x5020L) != 0) {
                    TextViewExtKt.setSelect(this.selectAll, vmSelectAllGetValue);
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                    BindingViewKt.drawable(this.textView13, textView13DrawableSelector, null, textView13DrawableVip, null);
            }
            // textView14's connect state and its device-name text come from two independent bits,
            // so a name change leaves the selection alone and vice versa.
            if ((dirtyFlags & 0x5010L) != 0) {
                    TextViewExtKt.setSelectNormal(this.textView14, connectGetValue);
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                    TextViewBindingAdapter.setText(this.textView14, deviceNameGetValue);
            }
    }
    /**
     * Dispatches on the source id given to each callback wrapper in the constructor. Every case
     * works on the current mClick and does nothing while it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Each case copies mClick into a local before the null check, so a concurrent
            // setClick(null) cannot null it between the check and the call.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.ui.activity.FastPrintActivity.FastPrintClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.ui.activity.FastPrintActivity.FastPrintClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clickPrintSetting();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.ui.activity.FastPrintActivity.FastPrintClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // This is the only case that passes the clicked view on, here
                    // templateIvTopShowType.
                    click.clickShowType(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.ui.activity.FastPrintActivity.FastPrintClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clickPrintMode();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.ui.activity.FastPrintActivity.FastPrintClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clickConnectPrinter();
                }
                break;
            }
            // Ids 6 and 7 both call clickSelectList: id 6 comes from tvSelectItems and id 7 from
            // ivSelectList, so the handler receives no way to tell them apart.
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.ui.activity.FastPrintActivity.FastPrintClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clickSelectList();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.ui.activity.FastPrintActivity.FastPrintClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clickSelectList();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.ui.activity.FastPrintActivity.FastPrintClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clickPrintSettingTip();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.ui.activity.FastPrintActivity.FastPrintClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clickDefaultPrintType();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.ui.activity.FastPrintActivity.FastPrintClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clickRandomPrintType();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.ui.activity.FastPrintActivity.FastPrintClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clickSelectAll();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.ui.activity.FastPrintActivity.FastPrintClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 12 belongs to appCompatButton. Whether it can fire depends on canPrint
                    // through setEnable, not on any check here.
                    click.clickPrint();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                evteren.ui.activity.FastPrintActivity.FastPrintClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 13 belongs to addTemplate, which receives true from visible only while
                    // the list is empty.
                    click.clickAddTemplate();
                }
                break;
            }
        }
    }
    // dirty flag
    /* bits 0x1 to 0x800: observed fields in the order of onFieldChange,
       0x1000: vm, 0x2000: click, 0x4000: full rebind */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
