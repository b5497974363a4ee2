/*
 * Concrete binding for the change-bind-contact layout that keeps two edit fields in step, both
 * ways, with the model's account and code observables. Text watchers copy each edit into the
 * model. executeBindings registers the two observables and writes their values back into the
 * fields. A long of dirty bits records why a rebind is due: 0x1 for a new model, 0x2 for an
 * observable change and 0x4 for a full invalidation.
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

public class UserAccountChangeBindContactActivityBindingImpl extends UserAccountChangeBindContactActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the eight ids fill slots 1 to 8, which is why 9 is passed to
        // mapBindings. These slots must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_line, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_current_account, 3);
        sViewsWithIds.put(R.id.et_account, 4);
        sViewsWithIds.put(R.id.ll_code, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.tv_code, 7);
        sViewsWithIds.put(R.id.tv_bind, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UserAccountChangeBindContactActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserAccountChangeBindContactActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved because executeBindings registers the account observable
        // in slot 0 and the code observable in slot 1.
        super(bindingComponent, root, 2
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[5]
            , (EditText) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After each edit, the field's text is copied into the model's account observable. With no
        // model, or no observable, the edit stays only in the view.
        this.etAccount.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                if (mVm != null && mVm.getAccount() != null) mVm.getAccount().set(s.toString());
            }
        });
        this.etCode.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                if (mVm != null && mVm.getCode() != null) mVm.getCode().set(s.toString());
            }
        });
        // Schedules the first rebind, so a model set before the first frame is drawn into the
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the bits set earlier by setVm or onFieldChange are
                // replaced. Any non-zero value still counts as pending.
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
        // Only the vm variable id is accepted. Any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((evteren.mine.ui.account.bind.AccountBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable evteren.mine.ui.account.bind.AccountBindViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Whichever slot fired, the same bit is set. Returning true makes the runtime schedule
            // a rebind.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no model, nothing is registered or written, so the fields keep their current text.
        // Each pass registers the current model's observables in slots 0 and 1, so after setVm the
        // new model's fields are the ones watched.
        if (mVm != null) {
            updateRegistration(0, mVm.getAccount());
            updateRegistration(1, mVm.getCode());
            // TextViewBindingAdapter.setText skips the write when the text already matches. For
            // example, typing "ab" sets account to "ab", which fires onFieldChange and a rebind,
            // and the rebind then finds "ab" already shown, so the loop stops. A null observable
            // passes null instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, mVm.getAccount() == null ? null : mVm.getAccount().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, mVm.getCode() == null ? null : mVm.getCode().get());
        }
    }
}
