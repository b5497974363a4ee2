/*
 * Carries the result view model's state into the voice result views and connects seven click
 * actions, including starting voice input. A variable setter, a full invalidation or a change in
 * one of three observed LiveData values marks mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears the marks, sets the tip text and the tip row's visibility, and selects one
 * insert choice from the insert type. Listeners are set only when a handler exists and either it
 * changed or a full rebind is pending.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * The recognition result screen: the quota tip, the result drawn as the chosen kind of element, and the buttons of the click handler.
 */
public class EditActivityVoiceOcrResultBindingImpl extends EditActivityVoiceOcrResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot in the array mapBindings fills. The root takes slot 0 and the ids
     * take 1 to 11, hence 12 entries; the voice button sits at 9, before cancel and save.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_ocr_top_tip, 1);
        sViewsWithIds.put(R.id.tv_ocr_top_tip, 2);
        sViewsWithIds.put(R.id.iv_ocr_top_tip_close, 3);
        sViewsWithIds.put(R.id.editor_panel, 4);
        sViewsWithIds.put(R.id.show_image, 5);
        sViewsWithIds.put(R.id.tv_ocr_insert_text, 6);
        sViewsWithIds.put(R.id.tv_ocr_insert_barcode, 7);
        sViewsWithIds.put(R.id.tv_ocr_insert_qr_code, 8);
        sViewsWithIds.put(R.id.tv_voice_start, 9);
        sViewsWithIds.put(R.id.tv_ocr_cancel, 10);
        sViewsWithIds.put(R.id.tv_ocr_save, 11);
    }

    /**
     * 0x1 means the handler changed, 0x2 the view model changed and 0x4 a full rebind. The initial
     * -1 sets every bit, so bindings count as pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public EditActivityVoiceOcrResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EditActivityVoiceOcrResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 3
            , (com.lee.editorpanel.EditorPanel) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // After the root's layout tag is cleared, the root is tagged with this binding so
        // DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Schedules the first pass so the views match the current state before any variable
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x4 only, which still satisfies the 0x5 listener test in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the initial -1 included, means work is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this binding does not know. A known id with a value of the wrong
        // type throws ClassCastException at the cast.
        if (hprt.com.evteren.BR.click == variableId) {
            setClick((com.allavio.edit.ui.activity.ocr.VoiceOcrActivity.VoiceOcrResultClick) variable);
        }
        else if (hprt.com.evteren.BR.vm == variableId) {
            setVm((com.allavio.edit.ui.activity.ocr.TakePictureOcrResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.allavio.edit.ui.activity.ocr.VoiceOcrActivity.VoiceOcrResultClick click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told of the change first; the views update only in the scheduled
        // executeBindings.
        notifyPropertyChanged(hprt.com.evteren.BR.click);
        super.requestRebind();
    }

    public void setVm(@Nullable com.allavio.edit.ui.activity.ocr.TakePictureOcrResultViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(hprt.com.evteren.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of an observed LiveData rebinds everything.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // True asks the base class to schedule a rebind, whichever of the three slots changed.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made during this pass
            // leaves new bits and brings another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavio.edit.ui.activity.ocr.VoiceOcrActivity.VoiceOcrResultClick click = mClick;
        com.allavio.edit.ui.activity.ocr.TakePictureOcrResultViewModel vm = mVm;
        // A missing view model yields three nulls, and registering null below releases any earlier
        // observer.
        androidx.lifecycle.MutableLiveData<java.lang.String> tip = vm != null ? vm.getTopTipContent() : null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> hideTip = vm != null ? vm.getHideTip() : null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> insertType = vm != null ? vm.getInsertType() : null;
        // Repeating the registration each pass follows a swapped view model, since a slot given a
        // different LiveData drops the old observer. Updates arrive only while the binding has a
        // lifecycle owner.
        updateLiveDataRegistration(0, tip);
        updateLiveDataRegistration(1, hideTip);
        updateLiveDataRegistration(2, insertType);
        this.tvOcrTopTip.setText(tip != null ? tip.getValue() : null);
        // A null Boolean unboxes to false, so without a hideTip value the row shows whenever there
        // is text.
        boolean hidden = hideTip != null && androidx.databinding.ViewDataBinding.safeUnbox(hideTip.getValue());
        // Example: a non-null tip with hideTip false shows the row. hideTip true, a missing tip
        // LiveData or a null tip value hide it with GONE.
        this.llOcrTopTip.setVisibility(hidden || tip == null || tip.getValue() == null ? android.view.View.GONE : android.view.View.VISIBLE);
        // A null LiveData or a null value gives 0 and selects the text choice. Any value outside 0
        // to 2 leaves all three unselected.
        int type = insertType != null ? androidx.databinding.ViewDataBinding.safeUnbox(insertType.getValue()) : 0;
        this.tvOcrInsertText.setSelected(type == 0);
        this.tvOcrInsertBarcode.setSelected(type == 1);
        this.tvOcrInsertQrCode.setSelected(type == 2);
        // Mask 0x5 passes on a handler change or a full rebind, not on a view model change alone.
        // If the handler is null, listeners set earlier remain.
        if ((dirtyFlags & 0x5L) != 0 && click != null) {
            this.ivOcrTopTipClose.setOnClickListener(v -> click.hideTip());
            this.tvOcrInsertText.setOnClickListener(v -> click.changeText());
            this.tvOcrInsertBarcode.setOnClickListener(v -> click.changeBarCode());
            this.tvOcrInsertQrCode.setOnClickListener(v -> click.changeQrCode());
            this.tvOcrCancel.setOnClickListener(v -> click.cancel());
            this.tvOcrSave.setOnClickListener(v -> click.save());
            // The only action this screen adds over the photo result screen.
            this.tvVoiceStart.setOnClickListener(v -> click.startVoice());
        }
    }
}
