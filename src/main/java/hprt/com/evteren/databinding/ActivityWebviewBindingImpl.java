/*
 * Binds a WebViewViewModel to activity_webview: its title LiveData fills the TextView, and its url
 * LiveData is loaded into the WebView. setVm and invalidateAll set a bit in mDirtyFlags and
 * request a rebind themselves. onFieldChange sets a bit and returns true so the base class
 * schedules one. executeBindings takes and clears those bits under the lock and re-registers the
 * two LiveData observers for the current model. It then updates only the views whose bits are set.
 * The bit for each source is listed in the flag mapping at the end.
 */
package hprt.com.evteren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hprt.com.evteren.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 of the mapped array. Slot 0 is the root LinearLayout, whose tag the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }
    /**
     * Bits follow the flag mapping below. The constructor's invalidateAll replaces the initial -1
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the title view and the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 holds the title LiveData and slot 1 the url, the same ids
        // executeBindings registers.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and both masks in executeBindings include it. The
                // next pass therefore refreshes the title and the page whenever a model is set.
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
        // 19 is the id setVm also reports through notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (19 == variableId) {
            setVm((com.allavio.web.ui.activity.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.allavio.web.ui.activity.WebViewViewModel Vm) {
        // The field is written outside the lock; only the dirty bit is updated under it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of the observed title (field 0) or address (field 1) rebinds that view.
        synchronized(this) {
            // Any id other than 0 sets the url bit. Returning true lets the base class request the
            // rebind.
            mDirtyFlags |= localFieldId == 0 ? 0x4L : 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change arriving during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allavio.web.ui.activity.WebViewViewModel vm = mVm;
        // A null model unregisters both slots, so the old model's LiveData stops triggering
        // rebinds.
        updateLiveDataRegistration(0, vm != null ? vm.getTitle() : null);
        updateLiveDataRegistration(1, vm != null ? vm.getUrl() : null);
        // The title and the page are drawn when the model is set and again when its value changes.
        if ((dirtyFlags & 0x7L) != 0 && vm != null) {
            // If setVm runs before the first pass, the flags are 0x2 or 0x1, which is 0x3 and
            // passes the 0x7 mask. A url change alone gives 0x8 and skips the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vm.getTitle().getValue());
        }
        // 0xb is 0x8, 0x2 and 0x1 together, so a title change alone (0x4) does not reload the
        // page.
        if ((dirtyFlags & 0xbL) != 0 && vm != null) {
            // A null url keeps the current page instead of calling loadUrl.
            if (vm.getUrl().getValue() != null) this.webView.loadUrl(vm.getUrl().getValue());
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): vm.url
    flag mapping end*/
}
