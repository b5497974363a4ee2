/*
 * Connects the PDF history screen's layout to a data-binding object. The public constructor has
 * mapBindings walk the inflated root and fill a 15-slot array: slot 0 holds the root
 * ConstraintLayout and slots 1 to 14 hold the views listed in sViewsWithIds. The private
 * constructor then passes those views to the superclass. The layout has no binding variables or
 * observed fields, so the only state is mDirtyFlags: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

//@formatter:off
@SuppressWarnings("unchecked")
public class TemplateActivityPdfHistoryBindingImpl extends TemplateActivityPdfHistoryBinding  {

    /**
     * Null because no included layouts need their own binding here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.tvPdfPrintHelp
        // goes to slot 4, which the constructor passes as the last view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.template_pdf_history_back, 2);
        sViewsWithIds.put(R.id.template_mi_pdf_history, 3);
        sViewsWithIds.put(R.id.tvPdfPrintHelp, 4);
        sViewsWithIds.put(R.id.template_pdf_history_refresh, 5);
        sViewsWithIds.put(R.id.statusLayout, 6);
        sViewsWithIds.put(R.id.templateRvPdfHistory, 7);
        sViewsWithIds.put(R.id.linearLayout6, 8);
        sViewsWithIds.put(R.id.template_ll_pdf_import_from, 9);
        sViewsWithIds.put(R.id.llImportFromLocal, 10);
        sViewsWithIds.put(R.id.template_ll_pdf_import_from_wechat, 11);
        sViewsWithIds.put(R.id.template_ll_pdf_import_from_qq, 12);
        sViewsWithIds.put(R.id.template_ll_pdf_import_from_tip, 13);
        sViewsWithIds.put(R.id.template_tv_open_qq_or_wechat_tip, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TemplateActivityPdfHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is the largest slot, 14, plus one, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TemplateActivityPdfHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; the views follow the superclass's parameter
        // order, not slot order, so each cast must match the view type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.evbelor.lib.mvvm.widget.StatusLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view so it can
        // be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty and schedules a rebind, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this object's lock, so this write and the
        // clear in executeBindings cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so any id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks the binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so running bindings only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
