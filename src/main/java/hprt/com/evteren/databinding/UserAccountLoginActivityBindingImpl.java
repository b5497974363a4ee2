/*
 * Concrete binding for the login layout. It keeps three edit fields in step with the model's
 * account, password and code observables and switches between a password row and a code row.
 * Watchers push each edit into the model. executeBindings registers four observables, writes the
 * field values and sets row visibility from the code-login flag. Dirty bits mark a new model
 * (0x1), an observable change (0x2) or a full invalidation (0x4).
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

public class UserAccountLoginActivityBindingImpl extends UserAccountLoginActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and the twenty ids take slots 1 to 20, so mapBindings is asked for
        // 21. These slots must match the casts in the private constructor.
        sViewsWithIds.put(R.id.status_bar_line, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.et_account, 3);
        sViewsWithIds.put(R.id.ll_password, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.ll_code, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.tv_code, 8);
        sViewsWithIds.put(R.id.ll_login_options, 9);
        sViewsWithIds.put(R.id.tv_auto_login, 10);
        sViewsWithIds.put(R.id.tv_code_login, 11);
        sViewsWithIds.put(R.id.tv_forget, 12);
        sViewsWithIds.put(R.id.tv_login, 13);
        sViewsWithIds.put(R.id.tv_register, 14);
        sViewsWithIds.put(R.id.ll_third, 15);
        sViewsWithIds.put(R.id.iv_q_qor_google, 16);
        sViewsWithIds.put(R.id.iv_wechat_or_facebook, 17);
        sViewsWithIds.put(R.id.ll_policy, 18);
        sViewsWithIds.put(R.id.iv_policy, 19);
        sViewsWithIds.put(R.id.tv_policy, 20);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UserAccountLoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private UserAccountLoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are reserved: slot 0 holds the code-login flag, slot 1 the account,
        // slot 2 the password and slot 3 the code observable, as executeBindings registers them.
        super(bindingComponent, root, 4
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[4]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[6]
            , (EditText) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[19]
            , (TextView) bindings[20]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After each edit, the text is copied into the model's account observable. With no model,
        // or a null observable, it stays only in the view.
        this.etAccount.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                if (mVm != null && mVm.getAccount() != null) mVm.getAccount().set(s.toString());
            }
        });
        this.etPassword.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                if (mVm != null && mVm.getPassword() != null) mVm.getPassword().set(s.toString());
            }
        });
        // The code field writes through the same way, so the model keeps whichever of password or
        // code the user typed.
        this.etCode.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                if (mVm != null && mVm.getCode() != null) mVm.getCode().set(s.toString());
            }
        });
        // Schedules the first rebind, which also sets the initial row visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the bits set earlier are replaced. Any non-zero
                // value still counts as pending.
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
        // Only the vm variable id is handled. Any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((evteren.mine.ui.account.login.AccountLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable evteren.mine.ui.account.login.AccountLoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets the model bit, then notifies vm property listeners and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // A change in any of the four slots, including the code-login flag, sets this bit.
            // Returning true makes the runtime schedule a rebind, so flipping the flag re-runs the
            // visibility step.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Registering the flag in slot 0 means a change to it alone triggers a rebind. Without a
        // model nothing is registered or written, and the fields keep their text.
        if (mVm != null) {
            updateRegistration(0, mVm.getCodeLoginType());
            updateRegistration(1, mVm.getAccount());
            updateRegistration(2, mVm.getPassword());
            updateRegistration(3, mVm.getCode());
            // setText skips a write when the text already matches, so a value that just arrived
            // from a watcher ends the round trip instead of repeating it. A null observable passes
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, mVm.getAccount() == null ? null : mVm.getAccount().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, mVm.getPassword() == null ? null : mVm.getPassword().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, mVm.getCode() == null ? null : mVm.getCode().get());
        }
        // Runs even when there is no model. The flag counts only when it is Boolean.TRUE, so a
        // null model, a null observable or a null or false value all give false.
        boolean codeLogin = mVm != null && mVm.getCodeLoginType() != null && Boolean.TRUE.equals(mVm.getCodeLoginType().get());
        // The two rows are exact opposites. With the flag true, the password row is GONE and the
        // code row is VISIBLE; with the flag false or null, the password row is VISIBLE and the
        // code row is GONE.
        llPassword.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        llCode.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
    }
}
