/*
 * Connects a language-choice screen's layout to a LanguageViewModel, so that each of eleven
 * ObservableBoolean flags on the view model shows or hides one ImageView. Changes come in two
 * ways. setVm replaces the whole view model, and onFieldChange reports a single flag that changed;
 * both only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits
 * and clears them under the same lock. It then re-reads only the affected observables, moves its
 * change listeners onto them, and passes each value to visible for the matching image view.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evteren.mine.ui.language.LanguageViewModel;

import hprt.com.evteren.R;

@SuppressWarnings("unchecked")
public class UserSwitchLanguageActivityBindingImpl extends UserSwitchLanguageActivityBinding  {

    /**
     * Passed as null to mapBindings, so no included layouts are mapped into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs that have no binding expressions to fixed slots 12 to 25 of the bindings
        // array; slots 0 to 11 hold the root and the eleven bound image views. Each slot number
        // here must agree with the cast in the private constructor, e.g. tbTitle goes to slot 12,
        // which is cast to Toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbTitle, 12);
        sViewsWithIds.put(R.id.tvCenterTitle, 13);
        sViewsWithIds.put(R.id.user_ll_language_auto, 14);
        sViewsWithIds.put(R.id.user_ll_language_chinese, 15);
        sViewsWithIds.put(R.id.user_ll_language_chinese_traditional, 16);
        sViewsWithIds.put(R.id.user_ll_language_english, 17);
        sViewsWithIds.put(R.id.user_ll_language_portuguese, 18);
        sViewsWithIds.put(R.id.user_ll_language_spanish, 19);
        sViewsWithIds.put(R.id.user_ll_language_russia, 20);
        sViewsWithIds.put(R.id.user_ll_language_vietnam, 21);
        sViewsWithIds.put(R.id.user_ll_language_german, 22);
        sViewsWithIds.put(R.id.user_ll_language_korean, 23);
        sViewsWithIds.put(R.id.user_ll_language_japan, 24);
        sViewsWithIds.put(R.id.user_ll_language_nepali, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * Bits 0 to 10 stand for the eleven observables, bit 11 for vm and bit 12 for a full refresh.
     * All access goes through synchronized(this), because listener callbacks and the rebind pass
     * can run at different times.
     */
    private long mDirtyFlags = -1L;

    public UserSwitchLanguageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array: slots 0 to 11 for bound views plus slots 12 to 25
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26,
                sIncludes, sViewsWithIds));
    }
    private UserSwitchLanguageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots (local field IDs 0 to 10) that updateRegistration
        // may use. The casts follow the superclass constructor's parameter order, not slot order,
        // so slot 22 comes before 24, and 24 before 23.
        super(bindingComponent, root, 11
                , (androidx.appcompat.widget.Toolbar) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[21]
                );
        // Each bound view is taken from its slot and its tag is set to null, which clears the
        // marker mapBindings used to find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty, so that the first executeBindings reads every observable and
        // sets every image view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4096 is 0x1000, bit 12. Every mask in executeBindings contains this bit, so this
                // one value makes all eleven read blocks and all eleven visibility updates run.
                // For example, 0x1000 & 0x1801 is not 0.
                mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is still set means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable ID for vm, the same ID later passed to notifyPropertyChanged. Any
        // other ID is rejected with false, so the caller learns that this layout has no such
        // variable.
        if (19 == variableId) {
            setVm((LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LanguageViewModel Vm) {
        // Sets bit 11 (0x800). Every per-flag mask contains 0x800, so a new view model makes
        // executeBindings re-read all eleven observables and move every listener to them, even
        // when the new vm is null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration, so
        // slot n sets bit 1 << n. For example, slot 9 (isJapanese) sets 0x200. An unknown slot
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRussia((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsSpanish((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmIsPortuguese((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmIsKorean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmIsNepali((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmIsFollowSystem((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmIsSimplifiedChinese((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmIsGerman((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmIsVietnam((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmIsJapanese((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmIsEnglish((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Handles only fieldId 0, which an ObservableBoolean uses when its whole value changes; other
     * field IDs are ignored. Returning true tells the base class to schedule a rebind. The other
     * ten handlers follow the same pattern, each with its own bit.
     */
    private boolean onChangeVmIsRussia(androidx.databinding.ObservableBoolean VmIsRussia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSpanish(androidx.databinding.ObservableBoolean VmIsSpanish, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPortuguese(androidx.databinding.ObservableBoolean VmIsPortuguese, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsKorean(androidx.databinding.ObservableBoolean VmIsKorean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNepali(androidx.databinding.ObservableBoolean VmIsNepali, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsFollowSystem(androidx.databinding.ObservableBoolean VmIsFollowSystem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSimplifiedChinese(androidx.databinding.ObservableBoolean VmIsSimplifiedChinese, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsGerman(androidx.databinding.ObservableBoolean VmIsGerman, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsVietnam(androidx.databinding.ObservableBoolean VmIsVietnam, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsJapanese(androidx.databinding.ObservableBoolean VmIsJapanese, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnglish(androidx.databinding.ObservableBoolean VmIsEnglish, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them in one locked step. A change that arrives while this
        // pass is running then sets new bits and causes another rebind, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults are null and false. When vm is null, or one of its observables is null, the
        // matching view is given false.
        androidx.databinding.ObservableBoolean vmIsRussia = null;
        boolean vmIsRussiaGet = false;
        androidx.databinding.ObservableBoolean vmIsSpanish = null;
        boolean vmIsSpanishGet = false;
        androidx.databinding.ObservableBoolean vmIsPortuguese = null;
        boolean vmIsPortugueseGet = false;
        androidx.databinding.ObservableBoolean vmIsKorean = null;
        boolean vmIsKoreanGet = false;
        androidx.databinding.ObservableBoolean vmIsNepali = null;
        boolean vmIsNepaliGet = false;
        androidx.databinding.ObservableBoolean vmIsFollowSystem = null;
        boolean vmIsFollowSystemGet = false;
        androidx.databinding.ObservableBoolean vmIsSimplifiedChinese = null;
        boolean vmIsSimplifiedChineseGet = false;
        androidx.databinding.ObservableBoolean vmIsGerman = null;
        boolean vmIsGermanGet = false;
        androidx.databinding.ObservableBoolean vmIsVietnam = null;
        boolean vmIsVietnamGet = false;
        androidx.databinding.ObservableBoolean vmIsJapanese = null;
        boolean vmIsJapaneseGet = false;
        androidx.databinding.ObservableBoolean vmIsEnglish = null;
        boolean vmIsEnglishGet = false;
        LanguageViewModel vm = mVm;

        // 0x1fff covers bits 0 to 12. When none of these bits is set, every read is skipped.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Each read mask is the flag's own bit OR'd with 0x1800 (vm plus full refresh). Here,
            // 0x1801 is isRussia's bit 0x1 with 0x1800; for isJapanese, 0x1a00 is 0x200 with
            // 0x1800.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (vm != null) {
                        // read vm.isRussia
                        vmIsRussia = vm.isRussia();
                    }
                    // Called even when the observable is null, so the listener on a previous
                    // observable is removed. Changes to the new observable then come to
                    // onFieldChange as slot 0.
                    updateRegistration(0, vmIsRussia);

                    if (vmIsRussia != null) {
                        // read vm.isRussia.get()
                        vmIsRussiaGet = vmIsRussia.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (vm != null) {
                        // read vm.isSpanish
                        vmIsSpanish = vm.isSpanish();
                    }
                    updateRegistration(1, vmIsSpanish);

                    if (vmIsSpanish != null) {
                        // read vm.isSpanish.get()
                        vmIsSpanishGet = vmIsSpanish.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (vm != null) {
                        // read vm.isPortuguese
                        vmIsPortuguese = vm.isPortuguese();
                    }
                    updateRegistration(2, vmIsPortuguese);

                    if (vmIsPortuguese != null) {
                        // read vm.isPortuguese.get()
                        vmIsPortugueseGet = vmIsPortuguese.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (vm != null) {
                        // read vm.isKorean
                        vmIsKorean = vm.isKorean();
                    }
                    updateRegistration(3, vmIsKorean);

                    if (vmIsKorean != null) {
                        // read vm.isKorean.get()
                        vmIsKoreanGet = vmIsKorean.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (vm != null) {
                        // read vm.isNepali
                        vmIsNepali = vm.isNepali();
                    }
                    updateRegistration(4, vmIsNepali);

                    if (vmIsNepali != null) {
                        // read vm.isNepali.get()
                        vmIsNepaliGet = vmIsNepali.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (vm != null) {
                        // read vm.isFollowSystem
                        vmIsFollowSystem = vm.isFollowSystem();
                    }
                    updateRegistration(5, vmIsFollowSystem);

                    if (vmIsFollowSystem != null) {
                        // read vm.isFollowSystem.get()
                        vmIsFollowSystemGet = vmIsFollowSystem.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (vm != null) {
                        // read vm.isSimplifiedChinese
                        vmIsSimplifiedChinese = vm.isSimplifiedChinese();
                    }
                    updateRegistration(6, vmIsSimplifiedChinese);

                    if (vmIsSimplifiedChinese != null) {
                        // read vm.isSimplifiedChinese.get()
                        vmIsSimplifiedChineseGet = vmIsSimplifiedChinese.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (vm != null) {
                        // read vm.isGerman
                        vmIsGerman = vm.isGerman();
                    }
                    updateRegistration(7, vmIsGerman);

                    if (vmIsGerman != null) {
                        // read vm.isGerman.get()
                        vmIsGermanGet = vmIsGerman.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (vm != null) {
                        // read vm.isVietnam
                        vmIsVietnam = vm.isVietnam();
                    }
                    updateRegistration(8, vmIsVietnam);

                    if (vmIsVietnam != null) {
                        // read vm.isVietnam.get()
                        vmIsVietnamGet = vmIsVietnam.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (vm != null) {
                        // read vm.isJapanese
                        vmIsJapanese = vm.isJapanese();
                    }
                    updateRegistration(9, vmIsJapanese);

                    if (vmIsJapanese != null) {
                        // read vm.isJapanese.get()
                        vmIsJapaneseGet = vmIsJapanese.get();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (vm != null) {
                        // read vm.isEnglish
                        vmIsEnglish = vm.isEnglish();
                    }
                    updateRegistration(10, vmIsEnglish);

                    if (vmIsEnglish != null) {
                        // read vm.isEnglish.get()
                        vmIsEnglishGet = vmIsEnglish.get();
                    }
            }
        }

        // The apply masks are the same as the read masks, so a view is only updated in a pass that
        // actually read its value. Without this check, the default false would hide views whose
        // flags did not change.
        if ((dirtyFlags & 0x1820L) != 0) {

            // The view numbers do not follow flag order: mboundView1 follows isFollowSystem,
            // mboundView10 follows isJapanese and mboundView6 follows isRussia. Check each pair
            // before moving views or flags.
            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.mboundView1, vmIsFollowSystemGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.mboundView10, vmIsJapaneseGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.mboundView11, vmIsNepaliGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.mboundView2, vmIsSimplifiedChineseGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.mboundView3, vmIsEnglishGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.mboundView4, vmIsPortugueseGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.mboundView5, vmIsSpanishGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.mboundView6, vmIsRussiaGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.mboundView7, vmIsVietnamGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.mboundView8, vmIsGermanGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            com.evbelor.lib.mvvm.binding.BindingViewKt.visible(this.mboundView9, vmIsKoreanGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.isRussia
        flag 1 (0x2L): vm.isSpanish
        flag 2 (0x4L): vm.isPortuguese
        flag 3 (0x8L): vm.isKorean
        flag 4 (0x10L): vm.isNepali
        flag 5 (0x20L): vm.isFollowSystem
        flag 6 (0x40L): vm.isSimplifiedChinese
        flag 7 (0x80L): vm.isGerman
        flag 8 (0x100L): vm.isVietnam
        flag 9 (0x200L): vm.isJapanese
        flag 10 (0x400L): vm.isEnglish
        flag 11 (0x800L): vm
        flag 12 (0x1000L): null
    flag mapping end*/
}
