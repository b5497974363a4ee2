/*
 * Connects the home screen layout to its views and to three bound variables: vm, click and header.
 * The public constructor has mapBindings walk the inflated tree into a 23-slot array, placing each
 * view listed in sViewsWithIds at its number. The private constructor hands slots 1 to 21 to the
 * parent's fields and keeps slots 0 and 22 itself. Four views get click listeners that forward to
 * whatever handler mClick holds at click time. Setters and invalidateAll set bits in mDirtyFlags
 * and request a rebind, and executeBindings then clears those bits without writing any view.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.BR;
import hprt.com.evteren.R;

public class EvterenFragmentHomeNewBindingImpl extends EvterenFragmentHomeNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number here must match the cast order in the private constructor, because
        // bindings[n] is the view whose id maps to n; renumbering one side without the other casts
        // the wrong view and fails with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.evteren_ll_printer_connect_status, 1);
        sViewsWithIds.put(R.id.evteren_iv_printer_connect_status, 2);
        sViewsWithIds.put(R.id.evteren_tv_printer_state, 3);
        sViewsWithIds.put(R.id.top_divider, 4);
        sViewsWithIds.put(R.id.home_template_rl_list_refresh, 5);
        sViewsWithIds.put(R.id.home_coordinator_layout, 6);
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.home_ll_header, 8);
        sViewsWithIds.put(R.id.home_rv_items, 9);
        sViewsWithIds.put(R.id.home_banner, 10);
        sViewsWithIds.put(R.id.home_ll_consumables, 11);
        sViewsWithIds.put(R.id.home_ll_consumables_content, 12);
        sViewsWithIds.put(R.id.home_banner_consumables, 13);
        sViewsWithIds.put(R.id.home_ll_consumables_text, 14);
        sViewsWithIds.put(R.id.home_tv_consumables_name, 15);
        sViewsWithIds.put(R.id.home_tv_consumables_size, 16);
        sViewsWithIds.put(R.id.ll_home_template_guide, 17);
        sViewsWithIds.put(R.id.home_ll_title_history, 18);
        sViewsWithIds.put(R.id.home_tv_title_history, 19);
        sViewsWithIds.put(R.id.home_rv_template_history, 20);
        sViewsWithIds.put(R.id.rl_home_template_history_empty, 21);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 22 has no id entry above, so it is not one of the parent's named fields; this class
     * keeps it itself to attach the help listener.
     */
    @NonNull
    private final TextView mboundView22;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings is already true before the constructor's
     * invalidateAll. Bits 0x1, 0x2 and 0x4 mark vm, click and header, and 0x8 marks a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public EvterenFragmentHomeNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0, the id'd views at 1 to 21 and the help TextView at 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private EvterenFragmentHomeNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (SwipeRefreshLayout) bindings[5]
            , (CoordinatorLayout) bindings[6]
            , (AppBarLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[9]
            , (Banner) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (Banner) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[19]
            , (RecyclerView) bindings[20]
            , (RelativeLayout) bindings[21]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise this view.
        this.mboundView0.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        // Stores this binding on the root view, so that a later bind or getBinding on the same
        // root returns this object instead of building another.
        setRootTag(root);
        // The printer row connects, the consumables row opens its templates, the history title
        // opens my templates, help opens the tutorial: each through the click handler bound as "click".
        this.evterenLlPrinterConnectStatus.setOnClickListener(v -> { if (mClick != null) mClick.connect(); });
        this.homeLlConsumables.setOnClickListener(v -> { if (mClick != null) mClick.recommendedConsumables(); });
        this.homeLlTitleHistory.setOnClickListener(v -> { if (mClick != null) mClick.myModel(); });
        this.mboundView22.setOnClickListener(v -> { if (mClick != null) mClick.help(); });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 replaces any variable bits and stands for the whole
                // layout.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // A value of the wrong type throws ClassCastException here; null passes through the
            // cast.
            setVm((evteren.ui.fragment.HomeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((evteren.ui.fragment.HomeFragment.HomeFragmentClick) variable);
        }
        else if (BR.header == variableId) {
            setHeader((com.scwang.smartrefresh.layout.header.ClassicsHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable evteren.ui.fragment.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that vm changed, and then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClick(@Nullable evteren.ui.fragment.HomeFragment.HomeFragmentClick Click) {
        // This is the only field the four click lambdas read, so setting null silences all of them
        // together.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setHeader(@Nullable com.scwang.smartrefresh.layout.header.ClassicsHeader Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so no change ever arrives
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags: in this class no view is written from vm, click or header.
            mDirtyFlags = 0;
        }
    }
}
