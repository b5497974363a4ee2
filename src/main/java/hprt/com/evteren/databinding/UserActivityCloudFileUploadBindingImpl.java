/*
 * Connects the cloud file upload screen's views to a FileUploadViewModel and a list adapter
 * through Android data binding. The constructor maps the inflated view tree into a five-slot
 * array, hands the views to the base class and schedules a first bind. setVm and setAdapter store
 * their value, set a dirty bit and request a rebind. executeBindings later clears the bits and
 * attaches the adapter to the list. Bit 0x1 marks the view model, 0x2 the adapter and 0x4 a full
 * invalidation.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class UserActivityCloudFileUploadBindingImpl extends UserActivityCloudFileUploadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each ID fixes the slot its view takes in the bindings array. Slot 0 is the root, which
        // mapBindings fills without an ID, so the array size passed below is 5.
        sViewsWithIds.put(R.id.tbTitle, 1);
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.user_activity_cloud_file_upload_rv, 3);
        sViewsWithIds.put(R.id.base_layout_empty, 4);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings already reports true before the
     * constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public UserActivityCloudFileUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserActivityCloudFileUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (ConstraintLayout) bindings[4]
            );
        // Clears the root's layout tag so it is not read as a binding expression; setRootTag then
        // records this binding on the root for later bind lookups.
        this.userActivityCloudFileUpload.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 or 0x2 bits with the full-rebind bit;
                // executeBindings never tests single bits, so nothing is lost.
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
        // An unmatched ID returns false, which tells the caller the variable does not belong to
        // this layout.
        if (BR.vm == variableId) {
            setVm((evteren.mine.ui.cloud.local.FileUploadViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.allavio.base.ui.adapter.ExcelAndroidRAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable evteren.mine.ui.cloud.local.FileUploadViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setAdapter(@Nullable com.allavio.base.ui.adapter.ExcelAndroidRAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the views are updated, so a setter that runs during the
            // update sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // The identity check stops a rebind with the same adapter from installing a new
        // LinearLayoutManager each time. A null mAdapter leaves whatever adapter the list already
        // has.
        if (mAdapter != null && userActivityCloudFileUploadRv.getAdapter() != mAdapter) {
            userActivityCloudFileUploadRv.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getRoot().getContext()));
            userActivityCloudFileUploadRv.setAdapter(mAdapter);
        }
    }
}
