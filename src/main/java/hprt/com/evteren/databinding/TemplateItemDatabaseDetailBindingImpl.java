/*
 * Binds a TemplateData item to a ConstraintLayout row with eight child views. Only the root's
 * background depends on the item. The constructor maps the views into the superclass fields, then
 * invalidateAll sets flag 0x2 and schedules executeBindings. setItem sets flag 0x1 and schedules
 * another pass. Each pass reads item.select and picks one of two drawables for the root
 * background.
 */
package hprt.com.evteren.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class TemplateItemDatabaseDetailBindingImpl extends TemplateItemDatabaseDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers the eight child IDs with slots 1 to 8 of the bindings array. Slot 0 is
        // reserved for the root, which is why mapBindings is asked for nine slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.template_tv_database_item_name, 1);
        sViewsWithIds.put(R.id.template_tv_content, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.template_item_text_column1, 4);
        sViewsWithIds.put(R.id.template_item_text_column2, 5);
        sViewsWithIds.put(R.id.template_item_text_column3, 6);
        sViewsWithIds.put(R.id.template_item_text_column4, 7);
        sViewsWithIds.put(R.id.template_cb_select, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TemplateItemDatabaseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TemplateItemDatabaseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the slots registered above; for example, slot 3 is the linearLayout
        // and slot 8 the CheckBox template_cb_select.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 and schedules a first pass. The background
        // is therefore set even before any item is supplied.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; other ids return false. A value that is not TemplateData
        // fails the cast with ClassCastException.
        if (7 == variableId) {
            setItem((com.allavio.provider.data.database.TemplateData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.allavio.provider.data.database.TemplateData Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs 0x1 in, so a pending 0x2 from invalidateAll survives and both are handled in one
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change to item.select alone does not rebind.
        // It shows only after setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so updates arriving during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable itemSelectBackground = null;
        com.allavio.provider.data.database.TemplateData item = mItem;
        boolean itemSelect = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves itemSelect false, so the row gets base_shape_white_corners.
                // For example, item.select true gives base_shape_white_corners_outline.
                if (item != null) {
                    // read item.select
                    itemSelect = item.getSelect();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read item.select ? @drawable/base_shape_white_corners_outline : @drawable/base_shape_white_corners
            itemSelectBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), itemSelect ? R.drawable.base_shape_white_corners_outline : R.drawable.base_shape_white_corners);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on any pass with 0x1 or 0x2 set, so a new item or a full invalidate always
            // reapplies the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemSelectBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.select ? @drawable/base_shape_white_corners_outline : @drawable/base_shape_white_corners
        flag 3 (0x8L): item.select ? @drawable/base_shape_white_corners_outline : @drawable/base_shape_white_corners
    flag mapping end*/
}
