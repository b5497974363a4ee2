/*
 * Binds an ExcelPrintData, m, into one row of a range-selection list. The row's count text goes
 * into etNum and its select flag goes to tvCheck through isSelected. The other views, from llCheck
 * to rvItem, are only located and handed to the superclass. Setting m or invalidating raises a
 * dirty bit. executeBindings then takes the bits under the lock, reads select and printCountStr
 * once, and updates both views in a single guarded block.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.lib.mvvm.binding.BindingViewKt;
import com.allavio.base.data.bean.ExcelPrintData;
import com.allavio.base.ui.widget.LongClickImageView;
import com.allavio.print.ui.activity.printselect.CustomHorizontalScrollView;

import hprt.com.evteren.R;

public class PrintRangeSelectItemBindingImpl extends PrintRangeSelectItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These six views have ids but no expressions and take slots 3 to 8. With the root at 0,
        // the bindings array needs the 9 slots passed to mapBindings.
        sViewsWithIds.put(R.id.llCheck, 3);
        sViewsWithIds.put(R.id.tvIdx, 4);
        sViewsWithIds.put(R.id.liSub, 5);
        sViewsWithIds.put(R.id.liAdd, 6);
        sViewsWithIds.put(R.id.horScrollview, 7);
        sViewsWithIds.put(R.id.rvItem, 8);
    }

    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    public PrintRangeSelectItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PrintRangeSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is tvCheck and slot 2 is etNum, the only views whose tags are cleared besides the
        // root. The rest are only passed to the superclass.
        super(bindingComponent, root, 0, (EditText) bindings[2], (CustomHorizontalScrollView) bindings[7], (LongClickImageView) bindings[6], (LongClickImageView) bindings[5], (LinearLayout) bindings[3], (RecyclerView) bindings[8], (TextView) bindings[1], (TextView) bindings[4]);
        this.etNum.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 9 selects m; any other id is rejected with false.
        if (9 == variableId) {
            setM((ExcelPrintData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(ExcelPrintData M) {
        this.mM = M;
        synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExcelPrintData m = mM;
        String printCountStr = null;
        boolean select = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null m leaves printCountStr null and select false, so etNum gets null text and
                // tvCheck is passed false.
                if (m != null) {
                    // read m.select
                    select = m.getSelect();
                    // read m.printCountStr
                    printCountStr = m.getPrintCountStr();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The binding runs one way only. This class registers no text watcher on etNum, so
            // typing into it does not change printCountStr on m.
            TextViewBindingAdapter.setText(this.etNum, printCountStr);
            BindingViewKt.isSelected(this.tvCheck, select);
        }
    }
}
