package hprt.com.evteren.databinding;

<<<<<<< HEAD
import android.util.SparseIntArray;
import android.view.View;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class PopupChangeLabelSizeBindingImpl extends PopupChangeLabelSizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_width, 1);
        sViewsWithIds.put(R.id.et_label_width, 2);
        sViewsWithIds.put(R.id.tv_unit_width, 3);
        sViewsWithIds.put(R.id.ll_height, 4);
        sViewsWithIds.put(R.id.et_label_height, 5);
        sViewsWithIds.put(R.id.tv_unit_height, 6);
        sViewsWithIds.put(R.id.ll_buttons, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PopupChangeLabelSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopupChangeLabelSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (EditText) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
=======
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * Locates the 8 views of popup_change_label_size; it has no variables.
 */
public class PopupChangeLabelSizeBindingImpl extends PopupChangeLabelSizeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.etLabelWidth, 2);
        sViewsWithIds.put(R.id.tvUnitWidth, 3);
        sViewsWithIds.put(R.id.etLabelHeight, 4);
        sViewsWithIds.put(R.id.tvUnitHeight, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
        sViewsWithIds.put(R.id.tvConfirm, 7);
    }

    private long mDirtyFlags = -1L;

    public PopupChangeLabelSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PopupChangeLabelSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        ((android.view.View) bindings[0]).setTag(null);
>>>>>>> edit
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
<<<<<<< HEAD
                mDirtyFlags = 0x1L;
=======
            mDirtyFlags = 0x1L;
>>>>>>> edit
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
<<<<<<< HEAD
            return variableSet;
=======
        return variableSet;
>>>>>>> edit
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
<<<<<<< HEAD
        synchronized(this) {
=======
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
>>>>>>> edit
            mDirtyFlags = 0;
        }
    }
}
