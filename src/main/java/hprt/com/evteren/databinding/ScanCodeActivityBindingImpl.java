/*
 * Binding for a code-scanning screen layout that exposes eleven views and has no data variables. A
 * static id-to-slot table tells mapBindings where to put each view in a 12-slot array. The
 * constructor passes slots 1–11 to the superclass and keeps slot 0 as the root ConstraintLayout.
 * The dirty-flag methods keep the library's rebind contract, but executeBindings only clears the
 * single flag.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class ScanCodeActivityBindingImpl extends ScanCodeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ids map to slots 1–11. mapBindings places each found view at its slot, and the
        // constructor casts rely on that exact numbering.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbTitle, 1);
        sViewsWithIds.put(R.id.tvScanCodeHelp, 2);
        sViewsWithIds.put(R.id.cameraView, 3);
        sViewsWithIds.put(R.id.editorPanel, 4);
        sViewsWithIds.put(R.id.viewfinderView, 5);
        sViewsWithIds.put(R.id.guideLine, 6);
        sViewsWithIds.put(R.id.ivFlash, 7);
        sViewsWithIds.put(R.id.provide_iv_local_image, 8);
        sViewsWithIds.put(R.id.provider_ll_open_print_now, 9);
        sViewsWithIds.put(R.id.edit_sw_open_print_now, 10);
        sViewsWithIds.put(R.id.textView5, 11);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScanCodeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: index 0 for the root and 1–11 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ScanCodeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go to the superclass in the order 3, 10, 4, 6, 7, 8, 9, 1, 11, 2, 5. For
        // example, slot 2 (tvScanCodeHelp) is passed as an ImageView, and slot 11 (textView5) as a
        // TextView.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (com.lee.editorpanel.EditorPanel) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.allavio.base.ui.widget.KHeaderBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.allavio.provider.utils.ViewfinderView) bindings[5]
            );
        // Slot 0 is the root. Clearing its tag is the only tag work, since the other views are
        // found by id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag, 0x1, stands for invalidate-all; setting it makes
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing anything, since this binding has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There are no view values to compute, so each pass only zeroes the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; the local field count passed to super is 0.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
