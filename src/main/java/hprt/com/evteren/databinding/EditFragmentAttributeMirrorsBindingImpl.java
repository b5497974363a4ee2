/*
 * Wires the mirror panel's switches and tip icons to the click proxy whenever the proxy changes or
 * the whole binding is invalidated. Each setter stores its variable, raises its own dirty bit (0x1
 * for click, 0x2 for vm), notifies property observers and schedules a rebind, and invalidateAll
 * raises 0x4. executeBindings takes a snapshot of the bits, clears them, and reinstalls all four
 * listeners only when the click bit or the invalidate-all bit is among them.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * The mirror panel: its two switches and their tips go to the click proxy.
 */
public class EditFragmentAttributeMirrorsBindingImpl extends EditFragmentAttributeMirrorsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_tv_single_mirrors, 1);
        sViewsWithIds.put(R.id.edit_iv_single_mirrors_tip, 2);
        sViewsWithIds.put(R.id.edit_sw_single_mirrors, 3);
        sViewsWithIds.put(R.id.edit_tv_twice_mirrors, 4);
        sViewsWithIds.put(R.id.edit_iv_twice_mirrors_tip, 5);
        sViewsWithIds.put(R.id.edit_sw_twice_mirrors, 6);
    }

    private long mDirtyFlags = -1L;

    public EditFragmentAttributeMirrorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 plus the six ids, 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EditFragmentAttributeMirrorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is a bit no setter uses. Because it is inside the 0x5 mask, the listeners are
            // installed even before setClick is called, and with a null proxy that install clears
            // them.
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
        // Lets generic callers reach the typed setters by BR id; a value of the wrong type fails
        // the cast with a ClassCastException.
        if (hprt.com.evteren.BR.click == variableId) {
            setClick((com.allavio.edit.ui.fragment.AttributeMirrorsFragment.MirrorsClickProxy) variable);
        }
        else if (hprt.com.evteren.BR.vm == variableId) {
            setVm((com.allavio.edit.ui.activity.edit.EditViewModel) variable);
        }
        else {
            // An unknown id returns false, so callers can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.allavio.edit.ui.fragment.AttributeMirrorsFragment.MirrorsClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(hprt.com.evteren.BR.click);
        // The rebind is deferred, so calling setClick and then setVm before it runs gives one
        // executeBindings with dirty bits 0x3.
        super.requestRebind();
    }

    public void setVm(@Nullable com.allavio.edit.ui.activity.edit.EditViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(hprt.com.evteren.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavio.edit.ui.fragment.AttributeMirrorsFragment.MirrorsClickProxy click = mClick;
        // 0x5 is click (0x1) plus invalidate-all (0x4). A lone setVm leaves 0x2, and 0x2 & 0x5 is
        // 0, so the listeners stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            // The lambdas capture the local click, not the field, so they keep calling the proxy
            // they were built with until the next qualifying bind; a null proxy removes the
            // listener.
            this.editSwSingleMirrors.setOnCheckedChangeListener(click == null ? null : (v, isChecked) -> click.onSingleMirrorsCheck(isChecked));
            this.editSwTwiceMirrors.setOnCheckedChangeListener(click == null ? null : (v, isChecked) -> click.onTwiceMirrorsCheck(isChecked));
            // The tip icons use plain click listeners and are rewired under the same condition as
            // the switches.
            this.editIvSingleMirrorsTip.setOnClickListener(click == null ? null : v -> click.showSingleMirrorsTip());
            this.editIvTwiceMirrorsTip.setOnClickListener(click == null ? null : v -> click.showTwiceMirrorsTip());
        }
    }
}
