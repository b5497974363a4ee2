/*
 * Connects a cloud file screen's layout to a view model, a list adapter and a click proxy. Setters
 * and LiveData callbacks set bits in mDirtyFlags, and executeBindings later reads only the changed
 * sources and pushes their values into the views. Bits 0x1 to 0x20 stand for the six observed
 * LiveData (canRename, list, showEdit, selectAll, showSelectEdit, canDelete), 0x40 for the view
 * model, 0x80 for the adapter, 0x100 for the click proxy and 0x200 for a full invalidate. Each
 * LiveData read in executeBindings is registered under the local slot that onFieldChange switches
 * on, so a later value change sets just its own bit. Clicks on eight views reach
 * _internalCallbackOnClick, which forwards them to whatever click proxy is current.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class UserCloudActivityBindingImpl extends UserCloudActivityBinding implements hprt.com.evteren.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are located by id and stored at slots 14 to 19; slots 0 to 13 hold the views
        // the constructor reads by index, so the array size 20 given to mapBindings must cover
        // both ranges.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbTitle, 14);
        sViewsWithIds.put(R.id.tvCenterTitle, 15);
        sViewsWithIds.put(R.id.ivOpe, 16);
        sViewsWithIds.put(R.id.textView5, 17);
        sViewsWithIds.put(R.id.textView7, 18);
        sViewsWithIds.put(R.id.textView8, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final android.widget.LinearLayout llEditBar;
    @NonNull
    private final android.widget.TextView tvDelete;
    @NonNull
    private final android.widget.LinearLayout llUploadFile;
    @NonNull
    private final android.widget.LinearLayout llUploadImage;
    @NonNull
    private final android.widget.TextView tvCancelEdit;
    @NonNull
    private final android.widget.TextView tvSelectAll;
    @NonNull
    private final android.widget.TextView tvRename;
    /**
     * Each listener carries the number that picks its case in _internalCallbackOnClick. The
     * listeners are created once in the constructor and attached to views only on a full
     * invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCancelEditCallback;
    @Nullable
    private final android.view.View.OnClickListener mSelectAllCallback;
    @Nullable
    private final android.view.View.OnClickListener mRenameFolderCallback;
    @Nullable
    private final android.view.View.OnClickListener mNewBleGuideCallback;
    @Nullable
    private final android.view.View.OnClickListener mUploadImageCallback;
    @Nullable
    private final android.view.View.OnClickListener mCancelSelectEditCallback;
    @Nullable
    private final android.view.View.OnClickListener mUploadFileCallback;
    @Nullable
    private final android.view.View.OnClickListener mDeleteFolderCallback;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x200 before
     * the first pass runs.
     */
    private long mDirtyFlags = -1L;
    public UserCloudActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private UserCloudActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, one for each LiveData slot 0 to 5 handled
        // in onFieldChange. The views that follow must stay in the base class's parameter order,
        // for example slot 4 for imageView4 first and slot 6 for userTvCloudExitEdit last.
        super(bindingComponent, root, 6
                        , (android.widget.ImageView) bindings[4]
                        , (android.widget.ImageView) bindings[16]
                        , (android.widget.LinearLayout) bindings[8]
                        , (android.widget.LinearLayout) bindings[11]
                        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                        , (androidx.appcompat.widget.Toolbar) bindings[14]
                        , (android.widget.TextView) bindings[17]
                        , (android.widget.TextView) bindings[18]
                        , (android.widget.TextView) bindings[19]
                        , (android.widget.TextView) bindings[15]
                        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                        , (android.widget.TextView) bindings[6]
                );
        // Tags are cleared once mapBindings has used them to locate these views.
        this.imageView4.setTag(null);
        this.linearLayout8.setTag(null);
        this.linearLayout9.setTag(null);
        // Views that have no field in the base class are cast from the array and kept as private
        // finals here. Their slot numbers must match the layout; for example, slot 10 is the
        // delete text and slot 9 is the rename text.
        androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot = rootLayout;
        this.clRoot.setTag(null);
        android.widget.LinearLayout editBar = (android.widget.LinearLayout) bindings[1];
        this.llEditBar = editBar;
        this.llEditBar.setTag(null);
        android.widget.TextView deleteView = (android.widget.TextView) bindings[10];
        this.tvDelete = deleteView;
        this.tvDelete.setTag(null);
        android.widget.LinearLayout uploadFileView = (android.widget.LinearLayout) bindings[12];
        this.llUploadFile = uploadFileView;
        this.llUploadFile.setTag(null);
        android.widget.LinearLayout uploadImageView = (android.widget.LinearLayout) bindings[13];
        this.llUploadImage = uploadImageView;
        this.llUploadImage.setTag(null);
        android.widget.TextView cancelEditView = (android.widget.TextView) bindings[2];
        this.tvCancelEdit = cancelEditView;
        this.tvCancelEdit.setTag(null);
        android.widget.TextView selectAllView = (android.widget.TextView) bindings[3];
        this.tvSelectAll = selectAllView;
        this.tvSelectAll.setTag(null);
        android.widget.TextView renameView = (android.widget.TextView) bindings[9];
        this.tvRename = renameView;
        this.tvRename.setTag(null);
        this.recyclerView.setTag(null);
        this.userRvCloudMore.setTag(null);
        this.userTvCloudExitEdit.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on. For
        // example, id 6 reaches deleteFolder and id 8 reaches uploadImage; the ids don't follow
        // field order.
        mCancelEditCallback = new hprt.com.evteren.generated.callback.OnClickListener(this, 1);
        mSelectAllCallback = new hprt.com.evteren.generated.callback.OnClickListener(this, 2);
        mRenameFolderCallback = new hprt.com.evteren.generated.callback.OnClickListener(this, 5);
        mNewBleGuideCallback = new hprt.com.evteren.generated.callback.OnClickListener(this, 3);
        mUploadImageCallback = new hprt.com.evteren.generated.callback.OnClickListener(this, 8);
        mCancelSelectEditCallback = new hprt.com.evteren.generated.callback.OnClickListener(this, 4);
        mUploadFileCallback = new hprt.com.evteren.generated.callback.OnClickListener(this, 7);
        mDeleteFolderCallback = new hprt.com.evteren.generated.callback.OnClickListener(this, 6);
        // Requests the first binding pass with only the full-invalidate bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask tested in executeBindings. A full invalidate therefore
            // re-reads all six LiveData, reattaches the adapter and click listeners, and refreshes
            // every bound view.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the click bit 0x100, which updates no view.
        synchronized (this) {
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
                setVm((evteren.mine.ui.cloud.main.CloudViewModel) variable);
            }
            else if (1 == variableId) {
                setAdapter((evteren.mine.adapter.CloudAdapter) variable);
            }
            else if (2 == variableId) {
                setClick((evteren.mine.ui.cloud.main.CloudActivity.ClickProxy) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable evteren.mine.ui.cloud.main.CloudViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Reports the change under the same id that setVariable routes to this setter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable evteren.mine.adapter.CloudAdapter Adapter) {
        // The adapter bit 0x80 appears only in the 0x280 mask, so a new adapter is set on the
        // recycler view without any LiveData being re-read.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable evteren.mine.ui.cloud.main.CloudActivity.ClickProxy Click) {
        // 0x100 appears in no mask of executeBindings. The click callbacks read mClick at the
        // moment of a click, so a new proxy takes effect on the next click without any view
        // update.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCanRename((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmList((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<evteren.mine.data.bean.CloudDataItem>>) object, fieldId);
            case 2 :
                return onChangeVmShowEdit((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSelectAll((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmShowSelectEdit((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmCanDelete((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCanRename(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmCanRename, int fieldId) {
        // fieldId 0 means the whole value changed, and only then is bit 0x1 set; any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<evteren.mine.data.bean.CloudDataItem>> VmList, int fieldId) {
        // Sets 0x2, so the next pass runs only the 0x242 group, which re-reads vm.list and
        // resubmits it to the recycler view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowEdit(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmShowEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectAll(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmSelectAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSelectEdit(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmShowSelectEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanDelete(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmCanDelete, int fieldId) {
        // Sets 0x20, which later selects only the 0x260 block that sets the delete text's enabled
        // state and colour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass. Each local below starts as null, false or 0,
        // and the views receive these defaults when vm, a LiveData or its value is null.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanDeleteGetValue = false;
        java.util.List<evteren.mine.data.bean.CloudDataItem> vmListValue = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> vmVmCanDelete = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanRenameGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowEditGetValue = false;
        boolean notVmShowEditGetValue = false;
        java.lang.Boolean vmCanDeleteGetValue = null;
        java.lang.Boolean vmCanRenameGetValue = null;
        evteren.mine.adapter.CloudAdapter adapter = mAdapter;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> vmVmCanRename = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> vmVmSelectAll = null;
        java.lang.Boolean vmSelectAllGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmSelectAllGetValue = false;
        int tvDeleteTvDeleteColor = 0;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> vmVmShowEdit = null;
        java.lang.Boolean vmShowEditGetValue = null;
        int tvRenameTvRenameColor = 0;
        evteren.mine.ui.cloud.main.CloudViewModel vm = mVm;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> vmVmShowSelectEdit = null;
        java.lang.Boolean vmShowSelectEditGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowSelectEditGetValue = false;
        java.lang.String vmSelectAllGetValueTvSelectAllAndroidStringBaseReverseSelectTvSelectAllAndroidStringBaseSelectAll = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.util.List<evteren.mine.data.bean.CloudDataItem>> vmVmList = null;

        // 0x27f combines the six LiveData bits, the view model bit 0x40 and the invalidate bit
        // 0x200, the cases that need reads from the view model. The adapter and click bits are
        // left out.
        if ((dirtyFlags & 0x27fL) != 0) {


            // Runs for a canRename change, a new view model or a full invalidate.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (vm != null) {
                        // read vm.canRename
                        vmVmCanRename = vm.getCanRename();
                    }
                    // Registering under slot 0 replaces any earlier registration in that slot,
                    // even when the LiveData is null. A LiveData from an old view model then no
                    // longer triggers onFieldChange.
                    updateLiveDataRegistration(0, vmVmCanRename);


                    if (vmVmCanRename != null) {
                        // read vm.canRename.getValue()
                        vmCanRenameGetValue = vmVmCanRename.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canRename.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmCanRenameGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCanRenameGetValue);
                if((dirtyFlags & 0x241L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmCanRenameGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canRename.getValue()) ? @color/BaseColorBlack : @color/edit_ope_disable_text_color
                    tvRenameTvRenameColor = androidxDatabindingViewDataBindingSafeUnboxVmCanRenameGetValue ? getColorFromResource(tvRename, R.color.BaseColorBlack) : getColorFromResource(tvRename, R.color.edit_ope_disable_text_color);
            }
            if ((dirtyFlags & 0x242L) != 0) {

                    if (vm != null) {
                        // read vm.list
                        vmVmList = vm.getList();
                    }
                    // Slot 1 watches the list. When the view model or its LiveData is null,
                    // vmListValue stays null, and null is what submitList receives below.
                    updateLiveDataRegistration(1, vmVmList);


                    if (vmVmList != null) {
                        // read vm.list.getValue()
                        vmListValue = vmVmList.getValue();
                    }
            }
            if ((dirtyFlags & 0x244L) != 0) {

                    if (vm != null) {
                        // read vm.showEdit
                        vmVmShowEdit = vm.getShowEdit();
                    }
                    updateLiveDataRegistration(2, vmVmShowEdit);


                    if (vmVmShowEdit != null) {
                        // read vm.showEdit.getValue()
                        vmShowEditGetValue = vmVmShowEdit.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showEdit.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmShowEditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowEditGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.showEdit.getValue())
                    notVmShowEditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxVmShowEditGetValue);
            }
            if ((dirtyFlags & 0x248L) != 0) {

                    if (vm != null) {
                        // read vm.selectAll
                        vmVmSelectAll = vm.getSelectAll();
                    }
                    updateLiveDataRegistration(3, vmVmSelectAll);


                    if (vmVmSelectAll != null) {
                        // read vm.selectAll.getValue()
                        vmSelectAllGetValue = vmVmSelectAll.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selectAll.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmSelectAllGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectAllGetValue);
                if((dirtyFlags & 0x248L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmSelectAllGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read vm.selectAll.getValue() ? @string/base_reverse_select : @string/base_select_all
                    vmSelectAllGetValueTvSelectAllAndroidStringBaseReverseSelectTvSelectAllAndroidStringBaseSelectAll = tvSelectAll.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxVmSelectAllGetValue ? R.string.base_reverse_select : R.string.base_select_all);
            }
            if ((dirtyFlags & 0x250L) != 0) {

                    if (vm != null) {
                        // read vm.showSelectEdit
                        vmVmShowSelectEdit = vm.getShowSelectEdit();
                    }
                    updateLiveDataRegistration(4, vmVmShowSelectEdit);


                    if (vmVmShowSelectEdit != null) {
                        // read vm.showSelectEdit.getValue()
                        vmShowSelectEditGetValue = vmVmShowSelectEdit.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showSelectEdit.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmShowSelectEditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowSelectEditGetValue);
            }
            if ((dirtyFlags & 0x260L) != 0) {

                    if (vm != null) {
                        // read vm.canDelete
                        vmVmCanDelete = vm.getCanDelete();
                    }
                    updateLiveDataRegistration(5, vmVmCanDelete);


                    if (vmVmCanDelete != null) {
                        // read vm.canDelete.getValue()
                        vmCanDeleteGetValue = vmVmCanDelete.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canDelete.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmCanDeleteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCanDeleteGetValue);
                if((dirtyFlags & 0x260L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmCanDeleteGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canDelete.getValue()) ? @color/BaseColorBlack : @color/edit_ope_disable_text_color
                    tvDeleteTvDeleteColor = androidxDatabindingViewDataBindingSafeUnboxVmCanDeleteGetValue ? getColorFromResource(tvDelete, R.color.BaseColorBlack) : getColorFromResource(tvDelete, R.color.edit_ope_disable_text_color);
            }
        }
        // View writes happen outside the lock and only for groups whose bits were set; for
        // example, a canDelete change (0x20) updates only tvDelete.
        if ((dirtyFlags & 0x260L) != 0) {

            tvDelete.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmCanDeleteGetValue);
            tvDelete.setTextColor(tvDeleteTvDeleteColor);
        }
        // Listeners are attached only on a full invalidate because the listener objects never
        // change; the click proxy is looked up at click time instead.
        if ((dirtyFlags & 0x200L) != 0) {

            this.imageView4.setOnClickListener(mNewBleGuideCallback);
            this.tvDelete.setOnClickListener(mDeleteFolderCallback);
            this.llUploadFile.setOnClickListener(mUploadFileCallback);
            this.llUploadImage.setOnClickListener(mUploadImageCallback);
            this.tvCancelEdit.setOnClickListener(mCancelEditCallback);
            this.tvSelectAll.setOnClickListener(mSelectAllCallback);
            this.tvRename.setOnClickListener(mRenameFolderCallback);
            this.userTvCloudExitEdit.setOnClickListener(mCancelSelectEditCallback);
        }
        // The three views share one flag, so a showEdit change (0x4) updates all of them together.
        if ((dirtyFlags & 0x244L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.linearLayout8, androidxDatabindingViewDataBindingSafeUnboxVmShowEditGetValue);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.linearLayout9, notVmShowEditGetValue);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.llEditBar, androidxDatabindingViewDataBindingSafeUnboxVmShowEditGetValue);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectAll, vmSelectAllGetValueTvSelectAllAndroidStringBaseReverseSelectTvSelectAllAndroidStringBaseSelectAll);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.tvRename.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmCanRenameGetValue);
            this.tvRename.setTextColor(tvRenameTvRenameColor);
        }
        // Fires for a new adapter or a full invalidate. It runs before submitList below, so on a
        // full invalidate the adapter is set before the list is submitted.
        if ((dirtyFlags & 0x280L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        // Runs on a list change, a new view model or a full invalidate, each time resubmitting the
        // value read in this pass.
        if ((dirtyFlags & 0x242L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.recyclerView, vmListValue);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.userRvCloudMore, androidxDatabindingViewDataBindingSafeUnboxVmShowSelectEditGetValue);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.userTvCloudExitEdit, androidxDatabindingViewDataBindingSafeUnboxVmShowSelectEditGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                evteren.mine.ui.cloud.main.CloudActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.topCancelEdit();
                }
                break;
            }
            case 7: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                evteren.mine.ui.cloud.main.CloudActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.uploadFile();
                }
                break;
            }
            case 5: {
                evteren.mine.ui.cloud.main.CloudActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.renameFolder();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                evteren.mine.ui.cloud.main.CloudActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickNewBleGuide();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                evteren.mine.ui.cloud.main.CloudActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.topSelectAll();
                }
                break;
            }
            case 8: {
                evteren.mine.ui.cloud.main.CloudActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.uploadImage();
                }
                break;
            }
            case 6: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                evteren.mine.ui.cloud.main.CloudActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.deleteFolder();
                }
                break;
            }
            case 4: {
                evteren.mine.ui.cloud.main.CloudActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.cancelSelectEdit();
                }
                break;
            }
        }
    }
}
