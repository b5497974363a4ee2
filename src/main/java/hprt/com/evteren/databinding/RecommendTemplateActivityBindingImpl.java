/*
 * Binds the recommend-template screen layout to its views and to one variable, a
 * RecommendTemplateViewModel. mapBindings walks the tree once and places the root in slot 0 and
 * the 21 id'd views in slots 1 to 21. The private constructor casts those slots in order for
 * RecommendTemplateActivityBinding. A dirty-flag long, guarded by synchronized(this), tracks
 * pending work: setVm sets bit 0x1 and invalidateAll sets 0x2, each followed by a rebind request.
 * executeBindings clears all bits without touching any view. setVariable routes the one accepted
 * id to setVm.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class RecommendTemplateActivityBindingImpl extends RecommendTemplateActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id to its slot, with slot 0 reserved for the root; a new id needs an entry
        // here and a larger array size in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clIndicator, 1);
        sViewsWithIds.put(R.id.ivExpand, 2);
        sViewsWithIds.put(R.id.ivTopShowType, 3);
        sViewsWithIds.put(R.id.llLabelGapAndHeating, 4);
        sViewsWithIds.put(R.id.llLabelGapAndHeatingValue, 5);
        sViewsWithIds.put(R.id.llPreviewArea, 6);
        sViewsWithIds.put(R.id.miPreview, 7);
        sViewsWithIds.put(R.id.recommendConsumablesSize, 8);
        sViewsWithIds.put(R.id.rvPreview, 9);
        sViewsWithIds.put(R.id.tbTitle, 10);
        sViewsWithIds.put(R.id.tvCenterTitle, 11);
        sViewsWithIds.put(R.id.tvCreateNew, 12);
        sViewsWithIds.put(R.id.tvCurrent, 13);
        sViewsWithIds.put(R.id.tvLabelGap, 14);
        sViewsWithIds.put(R.id.tvLabelHeating, 15);
        sViewsWithIds.put(R.id.tvLabelName, 16);
        sViewsWithIds.put(R.id.tvLabelPaperType, 17);
        sViewsWithIds.put(R.id.tvLabelPrintDirection, 18);
        sViewsWithIds.put(R.id.tvLabelScanResult, 19);
        sViewsWithIds.put(R.id.tvLabelSuitableModel, 20);
        sViewsWithIds.put(R.id.tvTotal, 21);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public RecommendTemplateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 is the root slot plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RecommendTemplateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed. Each cast must match the slot in the map; for
        // example, the MagicIndicator comes from slot 7 because R.id.miPreview was put at 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later lookup of that view's binding returns
        // this object.
        setRootTag(root);
        // Sets the pending flag and asks for a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and so drops a pending 0x1 from setVm; this is harmless because
                // executeBindings clears every bit alike.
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
        // 19 is the same id that setVm passes to notifyPropertyChanged. Any other id is refused
        // with false, and nothing is stored.
        if (19 == variableId) {
            setVm((com.allavio.template.ui.recommend.template.RecommendTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.allavio.template.ui.recommend.template.RecommendTemplateViewModel Vm) {
        // Stores the model into mVm, declared in RecommendTemplateActivityBinding, and the cast in
        // setVariable fails on an object of another type.
        this.mVm = Vm;
        synchronized(this) {
            // ORs the vm bit, so a pending invalidateAll bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the variable with id 19 changed.
        notifyPropertyChanged(19);
        // Schedules a pass even though executeBindings reads neither the flags nor the model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever asks for a rebind.
        return false;
    }

    /**
     * The screen fills the views itself from its view model.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
