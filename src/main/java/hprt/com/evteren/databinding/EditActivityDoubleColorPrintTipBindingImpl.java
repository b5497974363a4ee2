/*
 * Drives the two-colour print tip page from a vm and two adapters. The setters store a value, set
 * a dirty bit and request a rebind. executeBindings then registers three LiveData objects from the
 * vm: the banner text, the printer list and the paper list. It attaches each adapter to its
 * horizontal RecyclerView when an adapter bit or the full-invalidation bit is set, and on every
 * pass copies the banner text and any non-null list into the views. A change to any observed
 * LiveData goes through onFieldChange and causes another pass.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

/**
 * The two-colour printing page: the banner's text, and the printers (ptAdapter) and papers (ppAdapter) of the view model.
 */
public class EditActivityDoubleColorPrintTipBindingImpl extends EditActivityDoubleColorPrintTipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bn_two_color_print_banner, 1);
        sViewsWithIds.put(R.id.edit_tv_two_color_banner_content, 2);
        sViewsWithIds.put(R.id.cl_double_color_print_tip, 3);
        sViewsWithIds.put(R.id.edit_rv_two_color_printer, 4);
        sViewsWithIds.put(R.id.edit_two_color_buy_printer, 5);
        sViewsWithIds.put(R.id.edit_rv_two_color_paper, 6);
        sViewsWithIds.put(R.id.edit_two_color_buy_paper, 7);
    }

    /**
     * Bits: 0x1 ppAdapter, 0x2 ptAdapter, 0x4 vm, 0x8 full invalidation, 0x10 observed data
     * changed.
     */
    private long mDirtyFlags = -1L;

    public EditActivityDoubleColorPrintTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EditActivityDoubleColorPrintTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 banner text, 1 printers, 2 papers; arguments follow superclass
        // parameter order rather than slot order, so the paper RecyclerView at slot 6 is the third
        // view argument.
        super(bindingComponent, root, 3
            , (com.youth.banner.Banner) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of the 0xb mask, so a full invalidation reinstalls both layout managers
            // and adapters.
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
        // Dispatches among three ids; an unknown id returns false and changes nothing, and a
        // wrongly typed value throws ClassCastException at the cast.
        if (hprt.com.evteren.BR.ppAdapter == variableId) {
            setPpAdapter((com.allavio.edit.ui.adapter.TwoPrintAdapter) variable);
        }
        else if (hprt.com.evteren.BR.ptAdapter == variableId) {
            setPtAdapter((com.allavio.edit.ui.adapter.TwoPrintAdapter) variable);
        }
        else if (hprt.com.evteren.BR.vm == variableId) {
            setVm((com.allavio.edit.ui.viewmodel.DoubleColorPrintViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPpAdapter(@Nullable com.allavio.edit.ui.adapter.TwoPrintAdapter ppAdapter) {
        this.mPpAdapter = ppAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(hprt.com.evteren.BR.ppAdapter);
        // The paper RecyclerView is updated only in the next executeBindings.
        super.requestRebind();
    }

    public void setPtAdapter(@Nullable com.allavio.edit.ui.adapter.TwoPrintAdapter ptAdapter) {
        this.mPtAdapter = ptAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(hprt.com.evteren.BR.ptAdapter);
        super.requestRebind();
    }

    public void setVm(@Nullable com.allavio.edit.ui.viewmodel.DoubleColorPrintViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(hprt.com.evteren.BR.vm);
        // The vm bit (0x4) is not in the 0xb mask, so a new vm refreshes the text and lists
        // without recreating the layout managers.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of an observed LiveData rebinds the banner text and the lists.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // All three slots share this path, and returning true asks ViewDataBinding to schedule a
        // rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means bits set by a change during this pass trigger a
            // further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavio.edit.ui.adapter.TwoPrintAdapter ppAdapter = mPpAdapter;
        com.allavio.edit.ui.adapter.TwoPrintAdapter ptAdapter = mPtAdapter;
        com.allavio.edit.ui.viewmodel.DoubleColorPrintViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> content = vm != null ? vm.getBannerContent() : null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.allavio.edit.data.bean.TwoColorItem>> printers = vm != null ? vm.getPrinterList() : null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.allavio.edit.data.bean.TwoColorItem>> papers = vm != null ? vm.getPaperList() : null;
        // Each LiveData has its own slot; with a null vm all three receive null and any earlier
        // registrations are dropped.
        updateLiveDataRegistration(0, content);
        updateLiveDataRegistration(1, printers);
        updateLiveDataRegistration(2, papers);
        // 0xb is 0x1 | 0x2 | 0x8. For example, a data change together with a vm change gives 0x14,
        // and 0x14 & 0xb is 0, so both RecyclerViews keep their current layout managers.
        if ((dirtyFlags & 0xbL) != 0) {
            if (ptAdapter != null) {
                // A new horizontal, non-reversed LinearLayoutManager is created each time the
                // adapters are reinstalled.
                this.editRvTwoColorPrinter.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getRoot().getContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
                this.editRvTwoColorPrinter.setAdapter(ptAdapter);
            }
            if (ppAdapter != null) {
                this.editRvTwoColorPaper.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getRoot().getContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
                this.editRvTwoColorPaper.setAdapter(ppAdapter);
            }
        }
        // Runs on every pass; with no vm or no value it sets null, which leaves the text view
        // empty.
        this.editTvTwoColorBannerContent.setText(content != null ? content.getValue() : null);
        // A list whose value is null is skipped, so the adapter keeps its previous list, unlike
        // the banner text, which is cleared.
        if (ptAdapter != null && printers != null && printers.getValue() != null) {
            ptAdapter.setList(printers.getValue());
        }
        if (ppAdapter != null && papers != null && papers.getValue() != null) {
            ppAdapter.setList(papers.getValue());
        }
    }
}
