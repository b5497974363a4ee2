/*
 * Wires the account logout layout to its view model in both directions. After mapping eleven
 * slots, the constructor adds text watchers that write each edit of the account and code inputs
 * into the view model's observables. executeBindings goes the other way: it registers those
 * observables and copies their values into the inputs. Three dirty bits exist: 0x1 from setVm, 0x2
 * from any observed change and 0x4 from invalidateAll. executeBindings clears all of them and
 * rewrites both inputs whatever bit was set.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class UserActivityAccountLogoutBindingImpl extends UserActivityAccountLogoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_line, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.et_account, 3);
        sViewsWithIds.put(R.id.ll_code, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_code, 6);
        sViewsWithIds.put(R.id.ll_policy, 7);
        sViewsWithIds.put(R.id.iv_select_read_logout_policy, 8);
        sViewsWithIds.put(R.id.tv_policy, 9);
        sViewsWithIds.put(R.id.tv_logout, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UserActivityAccountLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root in slot 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserActivityAccountLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: executeBindings registers the account observable in
        // slot 0 and the code observable in slot 1.
        super(bindingComponent, root, 2
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[4]
            , (EditText) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // An edit reaches the view model only when both the view model and its account observable
        // are non-null; otherwise the typed text is not stored.
        this.etAccount.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                if (mVm != null && mVm.getAccount() != null) mVm.getAccount().set(s.toString());
            }
        });
        // The code input follows the same rule: with no view model or no code observable, the text
        // stays only in the view.
        this.etCode.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                if (mVm != null && mVm.getCode() != null) mVm.getCode().set(s.toString());
            }
        });
        // Runs after the watchers are attached, so the first rebind fills inputs that already
        // report edits back.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation, a separate bit from the 0x1 and 0x2 set
                // elsewhere.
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
        // Only the vm id is accepted; any other id returns false, telling the caller this binding
        // has no such variable.
        if (BR.vm == variableId) {
            setVm((evteren.mine.ui.account.logout.AccountLogoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1, notifies listeners of the vm property, then asks for a
     * rebind; with null, the next executeBindings only clears the flags.
     */
    public void setVm(@Nullable evteren.mine.ui.account.logout.AccountLogoutViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change on either registered observable sets 0x2 and returns true, which makes the base
        // class schedule a rebind; localFieldId is not inspected.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no view model, nothing is registered and both inputs keep their current text.
        if (mVm != null) {
            // Re-points slots 0 and 1 at the current view model's observables on every pass, so
            // their later changes reach onFieldChange.
            updateRegistration(0, mVm.getAccount());
            updateRegistration(1, mVm.getCode());
            // A null observable writes null text; otherwise its current value is shown, and the
            // code input is handled the same way below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, mVm.getAccount() == null ? null : mVm.getAccount().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, mVm.getCode() == null ? null : mVm.getCode().get());
        }
    }
}
