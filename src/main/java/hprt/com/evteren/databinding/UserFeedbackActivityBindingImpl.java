/*
 * Concrete binding for the feedback screen, which has no variables or expressions. The constructor
 * maps the view tree once into an array and hands the array cells to the parent constructor as
 * typed views. A dirty flag is kept only so that the rebind cycle runs once and then clears.
 * invalidateAll sets the flag and requests a rebind, executeBindings just resets it, and
 * hasPendingBindings reports whether it is still set.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class UserFeedbackActivityBindingImpl extends UserFeedbackActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slots 1–14 are listed here,
     * and slot 0 holds the root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbTitle, 1);
        sViewsWithIds.put(R.id.tvCenterTitle, 2);
        sViewsWithIds.put(R.id.llToolbarActions, 3);
        sViewsWithIds.put(R.id.ivHistory, 4);
        sViewsWithIds.put(R.id.ivOnlineService, 5);
        sViewsWithIds.put(R.id.user_rg_problem, 6);
        sViewsWithIds.put(R.id.user_rb_error, 7);
        sViewsWithIds.put(R.id.user_rb_advice, 8);
        sViewsWithIds.put(R.id.user_et_feedback_content, 9);
        sViewsWithIds.put(R.id.user_tv_feedback_content_count, 10);
        sViewsWithIds.put(R.id.user_et_phone, 11);
        sViewsWithIds.put(R.id.user_tv_image_count, 12);
        sViewsWithIds.put(R.id.user_rv_problem_image, 13);
        sViewsWithIds.put(R.id.user_tv_commit_feedback, 14);
    }
    private final android.widget.LinearLayout mboundView0;
    public UserFeedbackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 15 covers slots 0 to 14. sIncludes is null because the layout has no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UserFeedbackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in sViewsWithIds; for example, ivHistory comes from
        // bindings[4] because R.id.ivHistory maps to 4. The local field count of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be found from that view later.
        setRootTag(root);
        // Forces one initial executeBindings pass, even though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used. Any nonzero value means a rebind is pending.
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it as set, without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. After this, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
