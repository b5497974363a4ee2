/*
 * Drives the cloud file manager screen from a CloudManagerViewModel, a CloudFileAdapter and a
 * click proxy. The constructor maps seventeen view slots, attaches five click listeners that
 * forward to mClick and schedules a full bind. The setters mark bits 0x1, 0x2 and 0x4, and a
 * change in any observed LiveData reaches onFieldChange and marks 0x8. executeBindings then
 * re-registers the six LiveData values and recomputes every label, visibility, enabled state and
 * list from current values, whichever bit caused the rebind.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.kennyc.view.MultiStateView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class UserCloudManagerActivityBindingImpl extends UserCloudManagerActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, which is found without an ID; these sixteen IDs take
        // slots 1 to 16, giving the array size of 17 passed below.
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.tbTitle, 2);
        sViewsWithIds.put(R.id.tvCenterTitle, 3);
        sViewsWithIds.put(R.id.ivOpe, 4);
        sViewsWithIds.put(R.id.ll_more, 5);
        sViewsWithIds.put(R.id.user_rv_cloud_more, 6);
        sViewsWithIds.put(R.id.user_tv_cloud_exit_edit, 7);
        sViewsWithIds.put(R.id.ll_edit_top, 8);
        sViewsWithIds.put(R.id.tv_top_cancel, 9);
        sViewsWithIds.put(R.id.tv_top_select_all, 10);
        sViewsWithIds.put(R.id.cloud_msv_state, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.ll_edit_bottom, 13);
        sViewsWithIds.put(R.id.tv_rename, 14);
        sViewsWithIds.put(R.id.tv_move_to, 15);
        sViewsWithIds.put(R.id.tv_delete, 16);
    }

    /**
     * The root is kept here because the base class has no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starting at -1 makes hasPendingBindings report true before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public UserCloudManagerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private UserCloudManagerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots, matching registration IDs 0 to 5 in executeBindings.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[1]
            , (Toolbar) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (MultiStateView) bindings[11]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each lambda reads mClick when the click happens, so a proxy set later is used without
        // new listeners. Clicks before any setClick do nothing.
        this.tvTopCancel.setOnClickListener(v -> { if (mClick != null) mClick.topCancelEdit(); });
        this.tvTopSelectAll.setOnClickListener(v -> { if (mClick != null) mClick.topSelectAll(); });
        this.tvRename.setOnClickListener(v -> { if (mClick != null) mClick.renameFile(); });
        this.tvMoveTo.setOnClickListener(v -> { if (mClick != null) mClick.moveTo(); });
        this.tvDelete.setOnClickListener(v -> { if (mClick != null) mClick.deleteFiles(); });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with the full-rebind bit 0x10; no bits are
                // lost, because executeBindings never tests single bits.
                mDirtyFlags = 0x10L;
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
        // An unmatched ID falls through and returns false, telling the caller the variable is not
        // part of this layout.
        if (BR.vm == variableId) {
            setVm((evteren.mine.ui.cloud.manage.CloudManagerViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((evteren.mine.adapter.CloudFileAdapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((evteren.mine.ui.cloud.manage.CloudFileManagerActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable evteren.mine.ui.cloud.manage.CloudManagerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setAdapter(@Nullable evteren.mine.adapter.CloudFileAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setClick(@Nullable evteren.mine.ui.cloud.manage.CloudFileManagerActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Every registered LiveData shares bit 0x8, whatever localFieldId it has. Returning
            // true asks the base class to schedule a rebind.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change that lands during the update sets a fresh bit and causes
            // another pass.
            mDirtyFlags = 0;
        }
        // IDs 0 to 5 tie each LiveData to one registration slot, so a later change in any of them
        // calls onFieldChange.
        if (mVm != null) {
            updateLiveDataRegistration(0, mVm.getList());
            updateLiveDataRegistration(1, mVm.getShowEdit());
            updateLiveDataRegistration(2, mVm.getShowSelectEdit());
            updateLiveDataRegistration(3, mVm.getCanRename());
            updateLiveDataRegistration(4, mVm.getCanDelete());
            updateLiveDataRegistration(5, mVm.getSelectAll());
        }
        tvTopCancel.setText(R.string.base_cancel);
        tvRename.setText(R.string.base_rename);
        tvMoveTo.setText(R.string.base_move_to);
        tvDelete.setText(R.string.base_delete);
        // Boolean.TRUE.equals makes a null vm or a null value count as false. Example: selectAll
        // TRUE gives base_reverse_select; null or FALSE gives base_select_all.
        boolean selectAll = mVm != null && Boolean.TRUE.equals(mVm.getSelectAll().getValue());
        tvTopSelectAll.setText(selectAll ? R.string.base_reverse_select : R.string.base_select_all);
        boolean showEdit = mVm != null && Boolean.TRUE.equals(mVm.getShowEdit().getValue());
        // Both edit bars follow the same showEdit value, so they appear and disappear together.
        llEditTop.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        llEditBottom.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        llMore.setVisibility(mVm != null && Boolean.TRUE.equals(mVm.getShowSelectEdit().getValue()) ? View.VISIBLE : View.GONE);
        // As with the labels, a missing view model or an unset value leaves these buttons
        // disabled.
        tvRename.setEnabled(mVm != null && Boolean.TRUE.equals(mVm.getCanRename().getValue()));
        tvDelete.setEnabled(mVm != null && Boolean.TRUE.equals(mVm.getCanDelete().getValue()));
        tvMoveTo.setEnabled(mVm != null && Boolean.TRUE.equals(mVm.getCanDelete().getValue()));
        // The adapter is attached before the list is submitted, so the items go to the current
        // adapter. A null vm submits null.
        com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.recyclerView, mAdapter);
        com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.recyclerView, mVm == null ? null : mVm.getList().getValue());
    }
}
