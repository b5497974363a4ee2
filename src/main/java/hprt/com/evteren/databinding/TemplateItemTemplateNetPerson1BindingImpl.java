/*
 * Drives the person_1 template card from a TemplateNet model. setM stores the model, registers it
 * for change notices and requests a rebind; executeBindings later copies the model's fields into
 * the views. Two dirty bits share mDirtyFlags under the instance lock: 0x1 means the model or one
 * of its fields changed, and 0x2 means everything must be redrawn. executeBindings takes and
 * clears the flags in one locked step, then writes every bound view when either bit was set. A
 * setM call made during that write sets the flag again and requests another pass.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allavio.provider.data.bean.TemplateNet;

import hprt.com.evteren.R;

public class TemplateItemTemplateNetPerson1BindingImpl extends TemplateItemTemplateNetPerson1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views with no bound expression are found by id (slots 9 and 10); slots 1 to
        // 8 are found by their binding tags, which the constructor later clears.
        sViewsWithIds.put(R.id.llTemplate, 9);
        sViewsWithIds.put(R.id.view8, 10);
    }

    private long mDirtyFlags = -1L;

    public TemplateItemTemplateNetPerson1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, tagged views at 1 to 8 and the id lookups at 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TemplateItemTemplateNetPerson1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed fields, matching the single registration slot
        // 0 that setM uses.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[8]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        this.item.setTag(null);
        this.templateHaveSelect.setTag(null);
        this.templateIvTemplateImg.setTag(null);
        this.templateTvLabelName.setTag(null);
        this.templateTvLabelSize.setTag(null);
        this.templateTvLabelUpdateTime.setTag(null);
        this.tvMore.setTag(null);
        this.tvPrint.setTag(null);
        this.tvUpdateTime.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules the first pass, so the views show the null-model state until setM
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, which does no harm because the
                // 0x3 mask in executeBindings treats both bits alike.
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
        // Id 9 is the only variable this layout accepts; any other id returns false, so the caller
        // can tell it was not set.
        if (9 == variableId) {
            setM((TemplateNet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable TemplateNet M) {
        // Moves the change listener to the new model before storing it, so notices from the old
        // model stop and those from M arrive through onFieldChange slot 0.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the new reference to observers of this binding, then requests the rebind that
        // applies it.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((TemplateNet) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(TemplateNet M, int fieldId) {
        // Only a notice with field id 0 marks the model dirty; returning false for other ids tells
        // the base class no rebind is needed.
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
            // Copying and clearing under one lock keeps any flag set after this point for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            TemplateNet m = mM;
            String updateTime = null;
            boolean select = false;
            int visible = 0;
            String imageUrl = null;
            String templateName = null;
            int dataType = 0;
            String labelSize = null;
            boolean showSelectMark = false;
            boolean showActions = false;
            android.graphics.drawable.Drawable background = null;

        // Worked example: a new binding holds 0x2, setM makes it 0x3, and 0x3 & 0x3 is nonzero, so
        // every bound view is written; with a null model every local keeps its default.
        if ((dirtyFlags & 0x3L) != 0) {
                if (m != null) {
                    updateTime = m.updateTime;
                    select = m.isSelect();
                    visible = m.getVisible();
                    imageUrl = m.imageUrl;
                    dataType = m.getDataType();
                    labelSize = m.getLabelSize();
                    templateName = m.templateName;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(select) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Computed even for a null model, where select stays false and the card gets the
                // plain rounded shape; a selected model gets the outlined shape.
                background = select ? androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(), R.drawable.base_shape_white_corners_outline) : androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(), R.drawable.base_shape_white_corners);
                // visible == 0 shows the selection mark, any other value shows the print and more actions
                showSelectMark = visible == 0;
                // With a null model visible stays 0, so the selection mark shows while print and
                // more stay hidden.
                showActions = visible != 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.item, background);
            com.allavio.print.ui.ext.TextViewExtKt.setSelect(this.templateHaveSelect, select);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.templateHaveSelect, showSelectMark);
            // The model's imageUrl goes to the project's Glide loader; the other three arguments
            // are passed as fixed values.
            evteren.mine.ui.product.ProductInfoViewExtKt.loadImageByGlide(this.templateIvTemplateImg, imageUrl, null, false, false);
            com.evbelor.lib.mvvm.binding.BindingViewKt.dataType(this.templateTvLabelName, dataType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvLabelName, templateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvLabelSize, labelSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateTvLabelUpdateTime, updateTime);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.tvMore, showActions);
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.tvPrint, showActions);
            // The same updateTime also fills templateTvLabelUpdateTime, so both views always show
            // the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateTime, updateTime);
        }
    }
}
