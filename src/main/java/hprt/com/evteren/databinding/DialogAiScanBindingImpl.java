/*
 * Ties the AI scan dialog layout to typed fields: five ids map to slots 1 to 5 and the constructor
 * passes an animation view, two images and two texts to the base class. One model variable can be
 * set through setVariable or setModel; the setter stores it, sets bit 0x1, notifies listeners and
 * asks for a rebind, while invalidateAll uses bit 0x2. executeBindings only clears the bits, so in
 * this class no view takes a value from the model.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class DialogAiScanBindingImpl extends DialogAiScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.ivScanImage, 3);
        sViewsWithIds.put(R.id.tvFirstDetail, 4);
        sViewsWithIds.put(R.id.tvScanCountTip, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bits: 0x1 means the model changed and 0x2 means a full invalidation; the -1 start is
     * replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogAiScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and the five mapped views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAiScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Slot 0 is the layout root, typed as the LinearLayout at the top of the dialog.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the model id is recognised, and an object of another type for that id fails the
        // cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((evteren.ui.dialog.VideoGuideDialog.Model) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller that the id belongs to no variable of this layout.
            return variableSet;
    }

    public void setModel(@Nullable evteren.ui.dialog.VideoGuideDialog.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps bits already pending from other changes, e.g. 0x2 from invalidateAll
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change first, then the view pass is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All pending bits drop to zero in one step, so a later setModel starts a fresh pass.
            mDirtyFlags = 0;
        }
    }
}
