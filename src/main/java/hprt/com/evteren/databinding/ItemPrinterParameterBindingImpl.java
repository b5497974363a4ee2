/*
 * Binds one settings row to a SettingData object. setM registers and stores the object, and a
 * whole-object change or a full invalidation marks it dirty. executeBindings reads twelve model
 * properties plus the nested Param to drive texts, visibility, the check state, the button group,
 * clickability and the row background. Param.editMode picks the editor: 2 enables the button
 * group, 3 linearLayout30 and 5 the switch. The seek bar follows Param.isSeekBar instead. Bits 0x1
 * (model) and 0x2 (full refresh) share one lock-protected field, and either one rewrites every
 * bound view in a single pass.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class ItemPrinterParameterBindingImpl extends ItemPrinterParameterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivLeft and the two LongClickImageView buttons are found by id into slots 11 to 13 and
        // receive no bound values. Slots 0 to 10 hold the tagged views.
        sViewsWithIds.put(R.id.ivLeft, 11);
        sViewsWithIds.put(R.id.btnIncreaseSub, 12);
        sViewsWithIds.put(R.id.btnIncreaseAdd, 13);
    }
    /**
     * Every bit is set until invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemPrinterParameterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemPrinterParameterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used only by the SettingData registration in
        // setM.
        super(bindingComponent, root, 1
            , (com.kyleduo.switchbutton.SwitchButton) bindings[8]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[13]
            , (com.allavio.base.ui.widget.LongClickImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.allavio.base.ui.widget.KButtonGroupNew) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.allavio.base.ui.widget.IndicatorSeekBarFix) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btnCheck.setTag(null);
        this.item.setTag(null);
        this.ivRight.setTag(null);
        this.kButtonGroupNew.setTag(null);
        this.linearLayout30.setTag(null);
        this.seekBar.setTag(null);
        this.tvIncreaseValue.setTag(null);
        this.tvLeft1.setTag(null);
        this.tvLeft2.setTag(null);
        this.tvRight1.setTag(null);
        this.tvRight2.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setM((com.allavio.print.data.bean.SettingData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.allavio.print.data.bean.SettingData M) {
        // Moves observation to the new object, so its change callbacks arrive at onFieldChange as
        // slot 0.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.allavio.print.data.bean.SettingData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.allavio.print.data.bean.SettingData M, int fieldId) {
        // Only field id 0 marks the model dirty; a change reported under another property id
        // returns false and leaves the row as it is.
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
        synchronized(this) {
            // The bits are read and cleared together under the lock so that a change during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavio.print.data.bean.SettingData m = mM;

        java.util.List<java.lang.String> mSelectItems = null;
        boolean mShowLeft1Text = false;
        boolean mParamIsSeekBar = false;
        boolean mShowRight2Text = false;
        java.lang.String mRight2Text = null;
        boolean mSelectPosEqualsCheckOut = false;
        int mBackground = 0;
        java.lang.String mLeft1Text = null;
        com.allavio.print.data.bean.Param mParam = null;
        int mSelectPos = 0;
        boolean mParamItemClickable = false;
        java.lang.String mParamName = null;
        boolean mShowRightArrow = false;
        java.lang.String mDefaultValue = null;
        boolean mShowRight1Text = false;
        java.lang.String mRight1Text = null;
        boolean mParamEditModeEqualsSelect = false;
        boolean mParamEditModeEqualsSeekBar = false;
        boolean mParamEditModeEqualsSwitch = false;
        int mParamEditMode = 0;

        // Runs when bit 0x1 or 0x2 is set. Every local below keeps its default of false, 0 or null
        // unless a model is present.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, mParam stays null and editMode stays 0. None of the three mode
                // comparisons is then true, so false goes to visible for btnCheck, kButtonGroupNew
                // and linearLayout30.
                if (m != null) {
                    // read m.selectItems
                    mSelectItems = m.getSelectItems();
                    // read m.showLeft1Text
                    mShowLeft1Text = m.getShowLeft1Text();
                    // read m.showRight2Text
                    mShowRight2Text = m.getShowRight2Text();
                    // read m.right2Text
                    mRight2Text = m.getRight2Text();
                    // read m.background
                    mBackground = m.getBackground();
                    // read m.left1Text
                    mLeft1Text = m.getLeft1Text();
                    // read m.param
                    mParam = m.getParam();
                    // read m.selectPos
                    mSelectPos = m.getSelectPos();
                    // read m.showRightArrow
                    mShowRightArrow = m.getShowRightArrow();
                    // read m.defaultValue
                    mDefaultValue = m.getDefaultValue();
                    // read m.showRight1Text
                    mShowRight1Text = m.getShowRight1Text();
                    // read m.right1Text
                    mRight1Text = m.getRight1Text();
                }


                // A model without a Param leaves isSeekBar and itemClickable false, the name null
                // and editMode 0. The row is then made non-clickable and tvLeft1 gets null text.
                if (mParam != null) {
                    // read m.param.isSeekBar
                    mParamIsSeekBar = mParam.isSeekBar();
                    // read m.param.itemClickable
                    mParamItemClickable = mParam.getItemClickable();
                    // read m.param.name
                    mParamName = mParam.getName();
                    // read m.param.editMode
                    mParamEditMode = mParam.getEditMode();
                }


                // read m.selectPos == 1
                mSelectPosEqualsCheckOut = (mSelectPos) == (1);


                // read m.param.editMode == 2
                mParamEditModeEqualsSelect = (mParamEditMode) == (2);


                // read m.param.editMode == 3
                mParamEditModeEqualsSeekBar = (mParamEditMode) == (3);


                // read m.param.editMode == 5
                mParamEditModeEqualsSwitch = (mParamEditMode) == (5);
        }
        // Every bound view is written on each pass, so a single changed property refreshes the
        // whole row.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.btnCheck, mParamEditModeEqualsSwitch);
            // check gets the selectPos == 1 result and the switch-mode flag. For example, editMode
            // 5 with selectPos 1 passes (true, true), while editMode 2 with selectPos 1 passes
            // (true, false).
            com.evbelor.lib.mvvm.binding.BindingViewKt.check(this.btnCheck, mSelectPosEqualsCheckOut, mParamEditModeEqualsSwitch);
            // The model's background int goes to setNewBackground on the root; with no model it is
            // 0.
            com.allavio.template.ui.activity.open.RenderBindingComponent.setNewBackground(this.item, mBackground);
            // Clickability comes from Param.itemClickable, so a row whose Param is missing is not
            // clickable.
            this.item.setClickable(mParamItemClickable);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.ivRight, mShowRightArrow);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.kButtonGroupNew, mParamEditModeEqualsSelect);
            // The button group receives the item list, the select-mode flag and selectPos. For
            // example, editMode 2 with selectPos 1 passes (items, true, 1), and the same selectPos
            // also feeds the switch check above.
            com.evbelor.lib.mvvm.binding.BindingViewKt.init(this.kButtonGroupNew, mSelectItems, mParamEditModeEqualsSelect, mSelectPos);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.linearLayout30, mParamEditModeEqualsSeekBar);
            // The seek bar's visibility uses Param.isSeekBar rather than editMode == 3, so it can
            // differ from linearLayout30's.
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.seekBar, mParamIsSeekBar);
            // tvIncreaseValue shows defaultValue exactly as the model gives it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncreaseValue, mDefaultValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeft1, mParamName);
            // Each optional text view pairs a show flag with its text, and the text is written
            // even when the flag is false.
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.tvLeft2, mShowLeft1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeft2, mLeft1Text);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.tvRight1, mShowRight1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight1, mRight1Text);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.tvRight2, mShowRight2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight2, mRight2Text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
