/*
 * Binds the scan-code result layout to a view model and a click handler with a dirty-bit scheme.
 * The setters and the observed template LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the bits, reads the view model's name and template data,
 * and pushes text, image and click listeners into views picked by masks over those bits. Three
 * OnClickListener callbacks built in the constructor call back into _internalCallbackOnClick with
 * a source id, which reads mClick only when a click happens. The constructor ends with
 * invalidateAll so the first pass binds every view.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class ScanCodeActivityResultBindingImpl extends ScanCodeActivityResultBinding implements hprt.com.evteren.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no expression are only looked up by id and placed at slots 8 to 13;
        // slots 0 to 7 hold the views the constructor treats as expression targets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_k_header_bar, 8);
        sViewsWithIds.put(R.id.editor_panel, 9);
        sViewsWithIds.put(R.id.linearLayout2, 10);
        sViewsWithIds.put(R.id.iv_show_all, 11);
        sViewsWithIds.put(R.id.rvScanCodeContent, 12);
        sViewsWithIds.put(R.id.linearLayout3, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    public ScanCodeActivityResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 14 gives one slot for each index 0 to 13 read in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ScanCodeActivityResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the template LiveData that executeBindings registers
        // as local field 0; textView3 comes from slot 4 and textView4 from slot 3.
        super(bindingComponent, root, 1
            , (com.allavio.base.ui.widget.KHeaderBar) bindings[8]
            , (com.lee.editorpanel.EditorPanel) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.productTvToEditView.setTag(null);
        this.productTvToPrintList.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new hprt.com.evteren.generated.callback.OnClickListener(this, 2);
        mCallback82 = new hprt.com.evteren.generated.callback.OnClickListener(this, 3);
        mCallback80 = new hprt.com.evteren.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist, because the first pass attaches them; it also replaces
        // the all-ones initial flag value with 0x8 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is contained in each of the masks 0xb, 0xa and 0x8, so this single bit
                // makes every block of executeBindings run.
                mDirtyFlags = 0x8L;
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
        if (19 == variableId) {
            setVm((evteren.ui.activity.scan.result.ScanCodeResultViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((evteren.ui.activity.scan.result.ScanCodeResultActivity.ScanCodePrintClick) variable);
        }
        else {
            variableSet = false;
        }
            // Any other id returns false, telling the caller this binding has no such variable.
            return variableSet;
    }

    @Override
    public void setVm(@Nullable evteren.ui.activity.scan.result.ScanCodeResultViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 lies in masks 0xb and 0xa, so a new view model re-reads both the template
            // data and the name but does not reattach click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable evteren.ui.activity.scan.result.ScanCodeResultActivity.ScanCodePrintClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No block of executeBindings tests 0x4; a new handler needs no view update because
            // the callbacks fetch mClick at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the template LiveData, is registered, so every other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTemplate((com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.base.data.bean.TemplateVariable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTemplate(com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.base.data.bean.TemplateVariable> VmTemplate, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true asks the base class for a rebind, while
        // false leaves the change ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock the setters use means a bit set while this pass runs
        // stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        evteren.ui.activity.scan.result.ScanCodeResultViewModel Vm = mVm;
        evteren.ui.activity.scan.result.ScanCodeResultActivity.ScanCodePrintClick Click = mClick;
        java.lang.String nameVm = null;
        java.lang.String templateSize = null;
        java.lang.String imageUrl = null;
        java.lang.String templateName = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.base.data.bean.TemplateVariable> VmTemplate = null;
        com.allavio.base.data.bean.TemplateVariable dataVmTemplate = null;

        // Example: a template LiveData change sets 0x1; 0x1 & 0xb is nonzero, so the template
        // fields are re-read here, while 0x1 & 0xa is zero, so the name block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (Vm != null) {
                    // read Vm.template
                    VmTemplate = Vm.getTemplate();
                }
                // Runs on every pass through this block, including with null, so the observed
                // LiveData follows whichever view model is current.
                updateLiveDataRegistration(0, VmTemplate);


                if (VmTemplate != null) {
                    // read Vm.template.data
                    dataVmTemplate = VmTemplate.getValue();
                }


                // With a null view model, LiveData or value, templateSize, imageUrl and
                // templateName stay null and are still handed to the views below.
                if (dataVmTemplate != null) {
                    // read Vm.template.data.templateSize
                    templateSize = dataVmTemplate.getTemplateSize();
                    // read Vm.template.data.imageUrl
                    imageUrl = dataVmTemplate.getImageUrl();
                    // read Vm.template.data.templateName
                    templateName = dataVmTemplate.getTemplateName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (Vm != null) {
                    // read Vm.name
                    nameVm = Vm.getName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The name is passed to the aColon adapter together with a null second argument.
            com.evbelor.lib.mvvm.binding.BindingTextViewKt.aColon(this.mboundView1, null, nameVm);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on the full 0x8 pass, because the three callback objects
            // are created once and never replaced.
            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.mboundView5, mCallback80);
            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.productTvToEditView, mCallback81);
            com.evbelor.lib.mvvm.binding.BindingViewKt.onClickWithDebouncing(this.productTvToPrintList, mCallback82);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            evteren.mine.ui.product.ProductInfoViewExtKt.loadImage(this.mboundView2, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, templateSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, templateName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        evteren.ui.activity.scan.result.ScanCodeResultActivity.ScanCodePrintClick click = null;



        // A null click handler makes every click a no-op, and a source id outside 1 to 3 matches
        // no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.changeTemplate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // The edit-view text passes 1 and the print-list text (case 3) passes 2 to the
                    // same print method.
                    click.print(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.print(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.template
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
