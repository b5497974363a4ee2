/*
 * Keeps two views of the print-history fragment in step with App.INSTANCE. rlLogin is handed a
 * flag that is true while the user LiveData holds no value, and templateTvPrintHistoryNum gets a
 * start drawable chosen from the isCN LiveData. Observed changes arrive in onFieldChange, which
 * sets one bit of mDirtyFlags per source and asks for a rebind. executeBindings then copies and
 * clears those bits and recomputes only the parts they cover. Bit 0x1 stands for the user entity,
 * 0x2 for isCN, and 0x4 for the full refresh that invalidateAll sets.
 */
package hprt.com.evteren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.R;

public class TemplateFragmentHistoryBindingImpl extends TemplateFragmentHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0, 1 and 2 are
        // absent here because the root, templateTvPrintHistoryNum and rlLogin are found through
        // the binding tags placed on them, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.template_iv_top_show_type, 4);
        sViewsWithIds.put(R.id.template_search_name_or_size, 5);
        sViewsWithIds.put(R.id.template_tv_top_right_search, 6);
        sViewsWithIds.put(R.id.llPrintHistoryTotal, 7);
        sViewsWithIds.put(R.id.ivPrintHistoryHelp, 8);
        sViewsWithIds.put(R.id.templateTvPrintHistoryTotal, 9);
        sViewsWithIds.put(R.id.sbChangeShowHistory, 10);
        sViewsWithIds.put(R.id.statusLayout, 11);
        sViewsWithIds.put(R.id.page, 12);
        sViewsWithIds.put(R.id.templateRvHistory, 13);
        sViewsWithIds.put(R.id.ll_manager, 14);
        sViewsWithIds.put(R.id.llSelectAll, 15);
        sViewsWithIds.put(R.id.tvSelectAll, 16);
        sViewsWithIds.put(R.id.tvSelectAllText, 17);
        sViewsWithIds.put(R.id.tvSelectCount, 18);
        sViewsWithIds.put(R.id.tvDelete, 19);
        sViewsWithIds.put(R.id.llOpenHistory, 20);
        sViewsWithIds.put(R.id.ivEmpty, 21);
        sViewsWithIds.put(R.id.tvHistoryRecordTip, 22);
        sViewsWithIds.put(R.id.tvOpenHistory, 23);
        sViewsWithIds.put(R.id.ivLogin, 24);
        sViewsWithIds.put(R.id.tvLogin, 25);
        sViewsWithIds.put(R.id.tvLoginTip, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TemplateFragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one past the highest slot, 26, so every view, whether found by id or by tag, gets
        // a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private TemplateFragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, matching local field ids 0 and 1, which
        // executeBindings registers for the user and isCN LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (com.drake.brv.PageRefreshLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (com.evbelor.lib.mvvm.widget.StatusLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.allavio.base.ui.widget.ClearEditText) bindings[5]
            , (com.evbelor.lib.mvvm.widget.DrawableTextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // The root and the two bound views carry binding tags; those tags are cleared once the
        // views are in hand so they don't remain on the views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlLogin.setTag(null);
        this.templateTvPrintHistoryNum.setTag(null);
        // Stores this binding on the root so that a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings computes both bound views before
        // anything has changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet that bit falls inside both masks used in executeBindings
                // (0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4), so both the user part and the isCN part
                // run. The field's all-ones starting value is replaced here when the constructor
                // calls this method.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the user entity and
        // 1 for isCN. Any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAppINSTANCEUserEntity((com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.provider.data.bean.UserInfo>) object, fieldId);
            case 1 :
                return onChangeAppINSTANCEIsCN((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppINSTANCEUserEntity(com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.provider.data.bean.UserInfo> AppINSTANCEUserEntity, int fieldId) {
        // For a LiveData source the framework reports fieldId 0, so this sets the user bit;
        // returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppINSTANCEIsCN(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AppINSTANCEIsCN, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting only 0x2 makes the next executeBindings redo just the drawable,
                    // since 0x2 & 0x5 is zero and rlLogin is left alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the same lock that onFieldChange uses means a
            // change arriving while the views are being updated sets a fresh bit and gets its own
            // rebind, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kunminx.architecture.ui.callback.UnPeekLiveData<com.allavio.provider.data.bean.UserInfo> appINSTANCEUserEntity = null;
        com.allavio.provider.common.App appINSTANCE = null;
        boolean appINSTANCEUserEntityInnerUserEntityBooleanNull4 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> appINSTANCEIsCN = null;
        boolean appINSTANCEIsCNGetValue = false;
        boolean appINSTANCEUserEntityInnerUserEntityBooleanNull = false;
        java.lang.Boolean appINSTANCEIsCNGetValueJavaLangObjectNull = null;
        com.allavio.provider.data.bean.UserInfo appINSTANCEUserEntityGetValue = null;
        android.graphics.drawable.Drawable appINSTANCEIsCNRlLoginContextDrawableAppCompatResourcesGetDrawableAppCompatResourcesGetDrawableTemplateTvPrintHistoryNumContextRBaseIconVipRlLoginContextDrawableAppCompatResourcesGetDrawableTemplateTvPrintHistoryNumContextRBaseCloseWhite = null;

        // 0x7 covers all three source bits; when none is set, nothing is read from App.INSTANCE
        // and no view is touched.
        if ((dirtyFlags & 0x7L) != 0) {
            appINSTANCE = com.allavio.provider.common.App.INSTANCE;



            if ((dirtyFlags & 0x5L) != 0) {

                    // read com.allavio.provider.common.App.INSTANCE.getUserEntity()
                    appINSTANCEUserEntity = appINSTANCE.getUserEntity();
                    // Registration is repeated on every pass so that slot 0 keeps observing
                    // whichever LiveData getUserEntity currently returns.
                    updateLiveDataRegistration(0, appINSTANCEUserEntity);
                    // If getUserEntity returns null, the value stays null, so the null check below
                    // gives true, just as it does for a LiveData with no value.
                    if (appINSTANCEUserEntity != null) {
                        // read com.allavio.provider.common.App.INSTANCE.getUserEntity().getValue()
                        appINSTANCEUserEntityGetValue = appINSTANCEUserEntity.getValue();
                    }


                    // read (com.allavio.provider.common.App.INSTANCE.getUserEntity().getValue()) == (null)
                    appINSTANCEUserEntityInnerUserEntityBooleanNull = (appINSTANCEUserEntityGetValue) == (null);
                    // read (com.allavio.provider.common.App.INSTANCE.getUserEntity().getValue()) == (null) ? true : false
                    appINSTANCEUserEntityInnerUserEntityBooleanNull4 = appINSTANCEUserEntityInnerUserEntityBooleanNull ? true : false;
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    // read com.allavio.provider.common.App.INSTANCE.isCN()
                    appINSTANCEIsCN = appINSTANCE.isCN();
                    updateLiveDataRegistration(1, appINSTANCEIsCN);
                    if (appINSTANCEIsCN != null) {
                        // read com.allavio.provider.common.App.INSTANCE.isCN().getValue()
                        appINSTANCEIsCNGetValueJavaLangObjectNull = appINSTANCEIsCN.getValue();
                    }
                    // safeUnbox turns a null Boolean into false. For example, a null value gives
                    // false and then base_close_white, while Boolean.TRUE gives base_icon_vip.
                    appINSTANCEIsCNGetValue = androidx.databinding.ViewDataBinding.safeUnbox(appINSTANCEIsCNGetValueJavaLangObjectNull);
                if((dirtyFlags & 0x6L) != 0) {
                    if(appINSTANCEIsCNGetValue) {
                            // 0x10 and 0x8 record in the local copy which side of the isCN test
                            // was taken; they are never written back to mDirtyFlags.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(appINSTANCEIsCNGetValue) {
                        // The drawable is loaded with templateTvPrintHistoryNum's own context, so
                        // it resolves against that view's theme.
                        appINSTANCEIsCNRlLoginContextDrawableAppCompatResourcesGetDrawableAppCompatResourcesGetDrawableTemplateTvPrintHistoryNumContextRBaseIconVipRlLoginContextDrawableAppCompatResourcesGetDrawableTemplateTvPrintHistoryNumContextRBaseCloseWhite = androidx.appcompat.content.res.AppCompatResources.getDrawable(templateTvPrintHistoryNum.getContext(), R.drawable.base_icon_vip);
                    }
                    else {
                        appINSTANCEIsCNRlLoginContextDrawableAppCompatResourcesGetDrawableAppCompatResourcesGetDrawableTemplateTvPrintHistoryNumContextRBaseIconVipRlLoginContextDrawableAppCompatResourcesGetDrawableTemplateTvPrintHistoryNumContextRBaseCloseWhite = androidx.appcompat.content.res.AppCompatResources.getDrawable(templateTvPrintHistoryNum.getContext(), R.drawable.base_close_white);
                    }
                }
            }
        }
        // Only the changed sources reach the views: 0x1 alone updates rlLogin, 0x2 alone updates
        // the drawable, and 0x4 updates both.
        if ((dirtyFlags & 0x5L) != 0) {

            // The flag passed is true while the user LiveData holds no UserInfo and false once one
            // is present.
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.rlLogin, appINSTANCEUserEntityInnerUserEntityBooleanNull4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.templateTvPrintHistoryNum, appINSTANCEIsCNRlLoginContextDrawableAppCompatResourcesGetDrawableAppCompatResourcesGetDrawableTemplateTvPrintHistoryNumContextRBaseIconVipRlLoginContextDrawableAppCompatResourcesGetDrawableTemplateTvPrintHistoryNumContextRBaseCloseWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
