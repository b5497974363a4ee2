/*
 * Binds the product info screen's views to a product info view model, an adapter, a text watcher
 * and a click proxy. Each input owns one bit in mDirtyFlags. The four setters and the six LiveData
 * observers set their bit and ask for a rebind, and invalidateAll sets a bit that stands for all
 * of them. executeBindings later takes and clears the mask and re-reads only the view model values
 * whose bits are set. It then derives the button's text, colour, background and enablement from
 * the expanded state and the selection, and pushes the results to the views. Clicks on five views
 * come back through _internalCallbackOnClick, which forwards them by source id to whichever click
 * proxy is current.
 */
package hprt.com.evteren.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.evbelor.lib.mvvm.binding.AppBarLayoutExtKt;
import com.evbelor.lib.mvvm.binding.BindingViewKt;
import com.evbelor.lib.mvvm.binding.KHeaderBarExtKt;
import com.evbelor.lib.mvvm.widget.StatusLayout;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.allavio.base.data.bean.TemplateProduct;
import com.allavio.base.data.bean.TemplateVariable;
import com.allavio.base.ui.widget.ClearEditText;
import com.allavio.base.ui.widget.KHeaderBar;
import com.allavio.base.utils.DrawablesBindingAdapter;

import evteren.mine.ui.product.ProductInfoState;
import evteren.mine.ui.product.ProductInfoViewExtKt;

import hprt.com.evteren.R;
import hprt.com.evteren.generated.callback.OnClickListener;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the five listener objects built in the constructor can
 * call back into this binding, each with its own source id.
 */
public class ActivityProductInfoBindingImpl extends ActivityProductInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views with no binding expression to their slot in the bindings array
     * (16 to 21), so mapBindings can still place them for the base class. sIncludes stays null
     * because no included layouts are mapped.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 16);
        sViewsWithIds.put(R.id.collapsingToolbar, 17);
        sViewsWithIds.put(R.id.background, 18);
        sViewsWithIds.put(R.id.nestedScrollView, 19);
        sViewsWithIds.put(R.id.llProductContent, 20);
        sViewsWithIds.put(R.id.statusLayout, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The five click listeners are created once in the constructor and attached only on the
     * full-rebind pass. They hold a source id, not the click proxy, so replacing the proxy never
     * requires re-attaching them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Bits 0x1 to 0x20 mark the state, template, refresh, select, products and changeState
     * LiveData. Bits 0x40 to 0x200 mark the vm, adapter, textWatcher and click variables, and
     * 0x400 marks a full rebind. Higher bits are only ever set on the local copy inside
     * executeBindings. Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityProductInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The inflated layout holds 22 views. mapBindings fills an array of that size: indices 0
        // to 15 come from views with binding expressions and 16 to 21 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityProductInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData slots, matching the localFieldId values 0 to 5
        // handled in onFieldChange. Each cast must match the view type at its array index, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 6
            , (KHeaderBar) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.view.View) bindings[18]
            , (ClearEditText) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (StatusLayout) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags the bound views carried in the inflated layout, now that each view is
        // held in a field.
        this.KHeaderBar.setTag(null);
        this.appBarLayout.setTag(null);
        this.appCompatButton.setTag(null);
        this.clearEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        // Each listener stores one source id (1 to 5) and passes it to _internalCallbackOnClick,
        // which is how one method serves every clickable view.
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        // Called last, after every field is assigned, because it schedules the first
        // executeBindings pass, which reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask. Every block in executeBindings tests 0x400
                // directly, except the selection-colour block, which is reached through the bits
                // the state block derives.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the same lock the setters and change handlers use, so a bit set on
     * another thread is seen here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ids come from the binding's id table. An id this layout does not use returns false,
     * so the caller can tell the variable was ignored. A value of the wrong type makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setVm((evteren.mine.ui.product.ProductInfoViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((evteren.mine.ui.product.ProductInfoAdapter) variable);
        }
        else if (18 == variableId) {
            setTextWatcher((android.text.TextWatcher) variable);
        }
        else if (2 == variableId) {
            setClick((evteren.mine.ui.product.ProductInfoActivity.ProductClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new view model sets bit 0x40, which every LiveData mask in executeBindings includes. All
     * six LiveData are therefore re-read and re-registered against the new model on the next pass.
     */
    @Override
    public void setVm(@Nullable evteren.mine.ui.product.ProductInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable evteren.mine.ui.product.ProductInfoAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTextWatcher(@Nullable android.text.TextWatcher TextWatcher) {
        this.mTextWatcher = TextWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x200 gates no view update, because clicks read mClick only when they happen. A new
     * proxy therefore takes effect on the next click, even before any rebind.
     */
    @Override
    public void setClick(@Nullable evteren.mine.ui.product.ProductInfoActivity.ProductClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot passed to
     * updateLiveDataRegistration, and each case turns that slot into its LiveData's dirty bit. An
     * unknown slot returns false, meaning no rebind is needed.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((UnPeekLiveData<ProductInfoState>) object, fieldId);
            case 1 :
                return onChangeVmTemplate((UnPeekLiveData<TemplateVariable>) object, fieldId);
            case 2 :
                return onChangeVmRefresh((UnPeekLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSelect((UnPeekLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeVmProducts((UnPeekLiveData<List<TemplateProduct>>) object, fieldId);
            case 5 :
                return onChangeVmChangeState((UnPeekLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed; any other id returns false and sets nothing. The
     * five handlers below follow the same pattern, each setting its own bit from 0x2 up to 0x20.
     */
    private boolean onChangeVmState(UnPeekLiveData<ProductInfoState> VmState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTemplate(UnPeekLiveData<TemplateVariable> VmTemplate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefresh(UnPeekLiveData<Boolean> VmRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelect(UnPeekLiveData<Boolean> VmSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProducts(UnPeekLiveData<List<TemplateProduct>> VmProducts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChangeState(UnPeekLiveData<Boolean> VmChangeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on each rebind and works on a snapshot of the dirty bits. It adds derived bits to that
     * copy as it goes, so later blocks can react to values computed by earlier ones in the same
     * pass.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a change arriving mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables into locals once, so one pass works with a single consistent set
        // even if a setter runs meanwhile.
        evteren.mine.ui.product.ProductInfoViewModel vm = mVm;
        evteren.mine.ui.product.ProductInfoAdapter adapter = mAdapter;
        android.text.TextWatcher textWatcher = mTextWatcher;
        evteren.mine.ui.product.ProductInfoActivity.ProductClickProxy click = mClick;
        Drawable vmStateGetBackImage = null;
        String vmStateTitleText = null;
        String vmStateRightText = null;
        boolean vmStateExpanded = false;
        boolean vmStateNotExpanded = false;
        boolean selectAllVisible = false;
        Drawable buttonBackground = null;
        String buttonText = null;
        UnPeekLiveData<Boolean> vmSelect = null;
        Boolean vmSelectGetValue = null;
        boolean vmSelectSafeUnbox = false;
        String vmTemplateImageUrl = null;
        String vmTemplateTemplateSize = null;
        String vmTemplateTemplateName = null;
        boolean vmRefreshSafeUnbox = false;
        List<TemplateProduct> vmProductsGetValue = null;
        String vmProductsListProductsSizeString = null;
        boolean vmChangeStateSafeUnbox = false;
        int buttonTextColor = 0;
        boolean buttonEnabled = false;

        // 0x47f combines the full-rebind bit, the vm bit and all six LiveData bits, so it guards
        // the whole read phase.
        if ((dirtyFlags & 0x47fL) != 0) {

                // Also entered on a selection change (0x449 includes 0x8), because the button's
                // enablement and colour depend on both the state and the selection.
                if ((dirtyFlags & 0x449L) != 0) {
                        UnPeekLiveData<ProductInfoState> vmState = null;
                        if (vm != null) {
                                // read vm.state
                                vmState = vm.getState();
                        }
                        // Registering slot 0 with the current LiveData replaces the observer on
                        // any earlier one. When vm is null, passing null drops the observation.
                        updateLiveDataRegistration(0, vmState);

                        ProductInfoState vmStateValue = null;
                        if (vmState != null) {
                                // read vm.state.getValue()
                                vmStateValue = vmState.getValue();
                        }

                        // Header title, right text and back image update only on a state, vm or
                        // full-rebind change. A null state value leaves all three null.
                        if ((dirtyFlags & 0x441L) != 0 && vmStateValue != null) {
                            vmStateGetBackImage = vmStateValue.getBackImage();
                            vmStateTitleText = vmStateValue.getTitleText();
                            vmStateRightText = vmStateValue.getRightText();
                        }

                        if (vmStateValue != null) {
                                // read vm.state.getValue().isExpanded()
                                vmStateExpanded = vmStateValue.getExpanded();
                        }
                        // Records the expanded branch for later blocks: 0x10000 when expanded,
                        // 0x8000 when collapsed. A null state value counts as collapsed, because
                        // vmStateExpanded stays false.
                        if((dirtyFlags & 0x449L) != 0) {
                            if(vmStateExpanded) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                        if((dirtyFlags & 0x441L) != 0) {
                            if(vmStateExpanded) {
                                    dirtyFlags |= 0x140000L;
                            }
                            else {
                                    dirtyFlags |= 0xa0000L;
                            }
                        }
                        // The select-all control is visible exactly when the state is not
                        // expanded. The button's drawable and string are resolved through the
                        // button's own context and resources.
                        if ((dirtyFlags & 0x441L) != 0) {
                            // expanded shows the print button, collapsed the delete button
                            buttonBackground = AppCompatResources.getDrawable(appCompatButton.getContext(), vmStateExpanded ?
                                R.drawable.base_shape_button_blue :
                                R.drawable.base_selector_red_outside_corners_pressed);
                            selectAllVisible = !vmStateExpanded;
                            buttonText = appCompatButton.getResources().getString(vmStateExpanded ?
                                R.string.base_print :
                                R.string.base_delete_data);
                        }
                        // Sets 0x4000 when collapsed and 0x2000 when expanded. Together with
                        // 0x8000, these make the selection-colour block at the 0xc000 test run
                        // only for a collapsed state.
                        vmStateNotExpanded = !vmStateExpanded;
                        if((dirtyFlags & 0x449L) != 0) {
                            if(vmStateNotExpanded) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
            }


                if ((dirtyFlags & 0x442L) != 0) {
                        UnPeekLiveData<TemplateVariable> vmTemplate = null;
                        if (vm != null) {
                                // read vm.template
                                vmTemplate = vm.getTemplate();
                        }
                        // Slot 1. A null template value leaves size, name and image URL null, and
                        // the text and image adapters receive those nulls as they are.
                        updateLiveDataRegistration(1, vmTemplate);

                        TemplateVariable vmTemplateGetValue = null;
                        if (vmTemplate != null) {
                                // read vm.template.getValue()
                                vmTemplateGetValue = vmTemplate.getValue();
                        }


                        if (vmTemplateGetValue != null) {
                                // read vm.template.getValue().getTemplateSize()
                                vmTemplateTemplateSize = vmTemplateGetValue.getTemplateSize();
                                // read vm.template.getValue().getTemplateName()
                                vmTemplateTemplateName = vmTemplateGetValue.getTemplateName();
                                // read vm.template.getValue().getImageUrl()
                                vmTemplateImageUrl = vmTemplateGetValue.getImageUrl();
                        }
            }


                if ((dirtyFlags & 0x444L) != 0) {
                        UnPeekLiveData<Boolean> vmRefresh = null;
                        if (vm != null) {
                                // read vm.refresh
                                vmRefresh = vm.getRefresh();
                        }
                        updateLiveDataRegistration(2, vmRefresh);

                        // safeUnbox turns a null LiveData or a null value into false.
                        vmRefreshSafeUnbox = ViewDataBinding.safeUnbox(vmRefresh != null ? vmRefresh.getValue() : null);
                }
                // Runs on a select, vm or full-rebind change. Each of these bits is also in 0x449,
                // so the state block above has already run in this pass.
                if ((dirtyFlags & 0x448L) != 0) {
                        if (vm != null) {
                                // read vm.select
                                vmSelect = vm.getSelect();
                        }
                        updateLiveDataRegistration(3, vmSelect);


                        if (vmSelect != null) {
                                // read vm.select.getValue()
                                vmSelectGetValue = vmSelect.getValue();
                        }

                        vmSelectSafeUnbox = ViewDataBinding.safeUnbox(vmSelectGetValue);
                        // 0x8000 was set earlier in this same pass, only when the state is
                        // collapsed. This is why the state block must come before this one.
                        if((dirtyFlags & 0x8000L) != 0) {
                            if(vmSelectSafeUnbox) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
            }


                if ((dirtyFlags & 0x450L) != 0) {
                        UnPeekLiveData<List<TemplateProduct>> vmProducts = null;
                        if (vm != null) {
                                // read vm.products
                                vmProducts = vm.getProducts();
                        }
                        updateLiveDataRegistration(4, vmProducts);


                        // Example: a list of 3 products gives the text "3", while a null LiveData
                        // or a null value gives "0".
                        if (vmProducts != null) {
                                // read vm.products.getValue()
                                vmProductsGetValue = vmProducts.getValue();
                        }


                        // read vm.products.getValue().size()+""
                        vmProductsListProductsSizeString = "" + (vmProductsGetValue != null ? vmProductsGetValue.size() : 0);
                }
                if ((dirtyFlags & 0x460L) != 0) {
                        UnPeekLiveData<Boolean> vmChangeState = null;
                        if (vm != null) {
                                // read vm.changeState
                                vmChangeState = vm.getChangeState();
                        }
                        // Slot 5. A null changeState value unboxes to false before it reaches the
                        // app bar.
                        updateLiveDataRegistration(5, vmChangeState);

                        vmChangeStateSafeUnbox = ViewDataBinding.safeUnbox(vmChangeState != null ? vmChangeState.getValue() : null);
                }
        }
        // Entered when the state block marked the state collapsed (0x8000 or 0x4000). This
        // includes a pass where only the state changed and the select block did not run, so the
        // selection is still read for the collapsed button.
        if ((dirtyFlags & 0xc000L) != 0) {

                    if (vm != null) {
                        // read vm.select
                        vmSelect = vm.getSelect();
                    }
                    updateLiveDataRegistration(3, vmSelect);


                    if (vmSelect != null) {
                        // read vm.select.getValue()
                        vmSelectGetValue = vmSelect.getValue();
                    }
                // While collapsed, the text colour follows the selection: true gives
                // BaseColorRedBtn, while false or null gives BaseColorRedBtnAlpha.
                if ((dirtyFlags & 0x8000L) != 0) {

                        vmSelectSafeUnbox = ViewDataBinding.safeUnbox(vmSelectGetValue);
                        if((dirtyFlags & 0x8000L) != 0) {
                            if(vmSelectSafeUnbox) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                    if (vmSelectSafeUnbox) {
                            buttonTextColor = getColorFromResource(appCompatButton, R.color.BaseColorRedBtn);
                    }
                    else {
                            buttonTextColor = getColorFromResource(appCompatButton, R.color.BaseColorRedBtnAlpha);
                    }
                }
        }
        // Example: collapsed with select true gives enabled true and colour BaseColorRedBtn, and
        // collapsed with select null unboxes to false, so the button is disabled. Expanded gives
        // enabled true, with BaseColorWhite replacing the colour.
        if ((dirtyFlags & 0x449L) != 0) {
                // while collapsed the button follows the selection, expanded it is always enabled
                Boolean selectOrTrue = vmStateNotExpanded ? vmSelectGetValue : Boolean.TRUE;
                if (vmStateExpanded) {
                    buttonTextColor = getColorFromResource(appCompatButton, R.color.BaseColorWhite);
                }
                buttonEnabled = ViewDataBinding.safeUnbox(selectOrTrue);
        }
        // Applies the header, the button's look and the expanded-driven visibility together, all
        // from one read of the state value. mboundView12 and mboundView9 follow vmStateExpanded;
        // mboundView13 follows its inverse.
        if ((dirtyFlags & 0x441L) != 0) {
            KHeaderBarExtKt.changeText(this.KHeaderBar, vmStateTitleText, vmStateRightText, vmStateGetBackImage);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.appCompatButton, buttonBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatButton, buttonText);
            BindingViewKt.isVisible(this.mboundView12, vmStateExpanded);
            BindingViewKt.isVisible2(this.mboundView13, selectAllVisible);
            BindingViewKt.visible(this.mboundView9, vmStateExpanded);
        }
        // Passes the unboxed changeState flag to the app bar whenever that LiveData or the view
        // model changes.
        if ((dirtyFlags & 0x460L) != 0) {
            AppBarLayoutExtKt.changeSate(this.appBarLayout, vmChangeStateSafeUnbox);
        }
        // Runs only on a full rebind. The click listeners and the two DrawablesBindingAdapter
        // backgrounds use only constants and final fields, so they are applied once. The two
        // background calls differ only in one float argument, 20.0f for mboundView10 and 8.0f for
        // mboundView4.
        if ((dirtyFlags & 0x400L) != 0) {
            BindingViewKt.onClickWithDebouncing(this.appCompatButton, mCallback5);
            DrawablesBindingAdapter.setViewBackground(this.mboundView10, 0, 0xfff5f8fc, 0, 0.0f, 0.0f, 0.0f, 20.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null);
            BindingViewKt.onClickWithDebouncing(this.mboundView12, mCallback3);
            BindingViewKt.onClickWithDebouncing(this.mboundView13, mCallback4);
            BindingViewKt.onClickWithDebouncing(this.mboundView3, mCallback1);
            DrawablesBindingAdapter.setViewBackground(this.mboundView4, 0, 0xfff5f8fc, 0, 0.0f, 0.0f, 0.0f, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null);
            BindingViewKt.onClickWithDebouncing(this.mboundView9, mCallback2);
        }
        // Uses buttonEnabled and buttonTextColor from the two blocks above. Both are recomputed
        // whenever the state, the selection or the view model changes.
        if ((dirtyFlags & 0x449L) != 0) {
            this.appCompatButton.setEnabled(buttonEnabled);
            this.appCompatButton.setTextColor(buttonTextColor);
        }
        // Runs on a full rebind or a new text watcher, handing the watcher, possibly null, to the
        // input field's adapter.
        if ((dirtyFlags & 0x500L) != 0) {
            BindingViewKt.textWatcher(this.clearEditText, textWatcher);
        }
        // The select-all view's selected state mirrors the select LiveData. A null value unboxes
        // to false, so the view shows as unselected.
        if ((dirtyFlags & 0x448L) != 0) {
            BindingViewKt.isSelected(this.mboundView13, vmSelectSafeUnbox);
        }
        // Image, size text and name text all come from the same template read, so they never mix
        // values from two different templates.
        if ((dirtyFlags & 0x442L) != 0) {
            ProductInfoViewExtKt.loadImage(this.mboundView5, vmTemplateImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, vmTemplateTemplateSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, vmTemplateTemplateName);
        }
        // The count text and the submitted list come from the same read, so the shown count
        // matches the list given to the RecyclerView.
        if ((dirtyFlags & 0x450L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmProductsListProductsSizeString);
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.recyclerView, vmProductsGetValue);
        }
        // The adapter has its own bit, 0x80, so replacing it does not resubmit the list or re-read
        // any LiveData.
        if ((dirtyFlags & 0x480L) != 0) {
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        // Passes the unboxed refresh flag, false when it is null, to the RecyclerView adapter
        // helper on each refresh, vm or full-rebind change.
        if ((dirtyFlags & 0x444L) != 0) {
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView, vmRefreshSafeUnbox);
        }
    }
    /**
     * Called by each listener with its source id. mClick is read at click time, so a proxy set
     * after binding is used, and a null proxy makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        evteren.mine.ui.product.ProductInfoActivity.ProductClickProxy click = mClick;
        // click != null
        boolean clickNotNull = false;

        // Source ids follow the wiring in executeBindings: 5 is the main button, 4 is
        // mboundView13, 3 is mboundView12, 2 is mboundView9 and 1 is mboundView3. Cases 4 and 2
        // also pass the clicked view to the proxy.
        switch(sourceId) {
            case 5: {
                clickNotNull = (click) != (null);
                if (clickNotNull) {
                    // click.print()
                    click.print();
                }
                break;
            }
            case 4: {
                clickNotNull = (click) != (null);
                if (clickNotNull) {
                    // click.selectAll(view)
                    click.selectAll(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickNotNull = (click) != (null);
                if (clickNotNull) {
                    // click.showProducts()
                    click.showProducts();
                }
                break;
            }
            case 2: {
                clickNotNull = (click) != (null);
                if (clickNotNull) {
                    // click.addProductsData(view)
                    click.addProductsData(callbackArg_0);
                }
                break;
            }
            case 1: {
                clickNotNull = (click) != (null);
                if (clickNotNull) {
                    // click.changeProductsTemplates()
                    click.changeProductsTemplates();
                }
                break;
            }
        }
    }
}
