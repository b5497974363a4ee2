/*
 * Binds one connected-device row to a LocalConnectDeviceInfo held as m. setM or invalidateAll
 * raises a dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the object lock, reads every field of m once, and pushes the results into the image, texts and
 * visibility calls. The visibility of tvStatus depends on two fields, so it uses a private bit
 * (0x8) to decide whether isConnect is read at all.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evbelor.lib.mvvm.binding.BindingViewKt;
import com.evbelor.lib.mvvm.widget.DrawableTextView;
import com.allavio.print.ui.ext.TextViewExtKt;
import com.allavio.provider.data.database.LocalConnectDeviceInfo;

import evteren.mine.ui.product.ProductInfoViewExtKt;

import hprt.com.evteren.R;

public class PrintItemConnectedDeviceBindingImpl extends PrintItemConnectedDeviceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // clImage and llMore have ids but no binding expressions, so mapBindings puts them in
        // slots 8 and 9, after the root at 0 and the bound views at 1 through 7.
        sViewsWithIds.put(R.id.clImage, 8);
        sViewsWithIds.put(R.id.llMore, 9);
    }

    /**
     * Bit 0x1 marks a new m and bit 0x2 a full invalidate. Starting at -1 sets every bit, so the
     * first pass clears the 0x3 checks.
     */
    private long mDirtyFlags = -1L;

    private final ImageView mboundView4;

    public PrintItemConnectedDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 10 is the length of the bindings array. Each index cast in the private constructor
        // must stay inside it and match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PrintItemConnectedDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[7], (LinearLayout) bindings[9], (TextView) bindings[3], (DrawableTextView) bindings[5], (TextView) bindings[2], (DrawableTextView) bindings[6]);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.appCompatImageView3.setTag(null);
        this.item.setTag(null);
        this.ivConnectState.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView27.setTag(null);
        this.tvMAC.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate bit is set. executeBindings treats it like a new m because both
            // bits fall inside the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 is the only variable this layout accepts. Any other id returns false and leaves m
        // untouched.
        if (9 == variableId) {
            setM((LocalConnectDeviceInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(LocalConnectDeviceInfo M) {
        this.mM = M;
        synchronized (this) {
            // The bit is raised under the same lock that executeBindings uses to take and clear
            // the flags. A setM that races a pass is therefore either read in that pass or left
            // for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed together, so a change made while the views update
            // schedules a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalConnectDeviceInfo m = mM;
        String deviceIcon = null;
        String effectName = null;
        String addressValue = null;
        String deviceAddress = null;
        boolean checkConnect = false;
        boolean checkStatus = false;
        int connectType = 0;
        int statusValue = 0;
        boolean connectTypeIsTwo = false;
        boolean connectTypeNotZero = false;
        boolean checkStatusNot = false;
        boolean statusValueIsZero = false;
        boolean isConnect = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null m every local keeps its default: connectType 0 hides mboundView4 and
            // textView27. statusValue 0 passes true for tvMAC's visibility with null text, and
            // checkStatus false leaves checkStatusNot true.
            if (m != null) {
                // read m.checkConnect
                checkConnect = m.getCheckConnect();
                // read m.connectType
                connectType = m.getConnectType();
                // read m.checkStatus
                checkStatus = m.getCheckStatus();
                // read m.statusValue
                statusValue = m.getStatusValue();
                // read m.effectName
                effectName = m.getEffectName();
                // read m.addressValue
                addressValue = m.getAddressValue();
                // read m.deviceAddress
                deviceAddress = m.getDeviceAddress();
                // read m.deviceIcon
                deviceIcon = m.getDeviceIcon();
            }

            // read m.connectType == 2
            connectTypeIsTwo = connectType == 2;
            // read m.connectType != 0
            connectTypeNotZero = connectType != 0;
            // read !m.checkStatus
            checkStatusNot = !checkStatus;
            // read m.statusValue == 0
            statusValueIsZero = statusValue == 0;

            // 0x8 records that checkStatus is false, which is the only case where isConnect is
            // needed.
            if ((dirtyFlags & 0x3L) != 0) {
                if (checkStatusNot) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // For example, checkStatus false with isConnect true shows tvStatus. With checkStatus
        // true, isConnect is never called and tvStatus gets false.
        if ((dirtyFlags & 0x8L) != 0 && m != null) {
            // read m.isConnect()
            isConnect = m.isConnect();
        }
        // the status is only shown while m.checkStatus is false
        if ((dirtyFlags & 0x3L) == 0 || !checkStatusNot) {
            isConnect = false;
        }

        // Every view update shares the 0x3 guard, so a pass with neither bit set changes no view.
        // For example, connectType 1 shows mboundView4 and hides textView27, while connectType 2
        // shows both and fills textView27 with deviceAddress.
        if ((dirtyFlags & 0x3L) != 0) {
            ProductInfoViewExtKt.loadImageByGlide(this.appCompatImageView3, deviceIcon, AppCompatResources.getDrawable(this.appCompatImageView3.getContext(), R.drawable.base_svg_default_printer), false, true);
            BindingViewKt.visible(this.ivConnectState, checkConnect);
            TextViewExtKt.setSelect(this.mboundView4, checkStatus);
            BindingViewKt.visible(this.mboundView4, connectTypeNotZero);
            BindingViewKt.visible(this.textView27, connectTypeIsTwo);
            TextViewBindingAdapter.setText(this.textView27, deviceAddress);
            BindingViewKt.visible(this.tvMAC, statusValueIsZero);
            TextViewBindingAdapter.setText(this.tvMAC, addressValue);
            TextViewBindingAdapter.setText(this.tvName, effectName);
            BindingViewKt.visible(this.tvStatus, isConnect);
        }
    }
}
