/*
 * Shows the app's loading spinner and XPopup dialogs (tips, confirmations, text input, bottom
 * lists) for an Activity. Fragment forms and nullable-argument forms forward to the Activity
 * extensions. Loading dialogs live in one shared map keyed by the Activity's class name. Showing
 * adds an entry only when none exists, hiding dismisses and removes it, getLoading returns the
 * entry or registers a new unshown one, and a lifecycle observer drops entries still present at
 * destroy. Confirmation dialogs ignore confirm taps that come within 500 ms of the dialog
 * appearing.
 */
package com.allavio.provider.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.BottomListPopupView
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.edit.ui.widget.popupanimator.IosPopupAnimator
import com.allavio.provider.common.App
import com.allavio.template.ui.widget.CustomInputPopupView
import hprt.com.evteren.R
import java.lang.ref.WeakReference

object ActivityUtils {

    /**
     * Keyed by localClassName, so two live instances of the same Activity class share one entry.
     * An entry holds its dialog, and through it the Activity, until hideHmLoading removes it or
     * that Activity is destroyed.
     */
    private val loadings = HashMap<String, KCircleProgressDialog>()

    /**
     * Stores the dialog as this Activity's entry, replacing any earlier one. When the Activity is
     * a LifecycleOwner it also adds an observer that clears the entry at ON_DESTROY. A plain
     * Activity gets no observer, so its entry stays until hideHmLoading removes it.
     */
    private fun Activity.keepLoading(loading: KCircleProgressDialog) {
        loadings[localClassName] = loading
        // Dropped at destroy unless a hide already removed or replaced it; held weakly so the
        // observer keeps no dialog that a hide removed.
        val kept = WeakReference(loading)
        (this as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && loadings[localClassName] === kept.get()) loadings.remove(localClassName)
        })
    }

    /**
     * Returns at once when an entry exists, including one made by getLoading and never shown, so
     * repeated calls while the spinner is up create no second dialog.
     */
    fun Activity.showHmLoading() {
        if (loadings.containsKey(localClassName)) return
        val loading = KCircleProgressDialog(this)
        keepLoading(loading)
        loading.showLoading()
    }

    /**
     * Does nothing when the Fragment has no Activity.
     */
    fun Fragment.showHmLoading() {
        this.activity?.showHmLoading()
    }

    /**
     * Acts only when an entry exists; with no entry, callBack is never invoked. With a callBack,
     * it runs after dismissWith finishes the dismiss; without one, hideLoading is called.
     */
    fun Activity.hideHmLoading(callBack: (() -> Unit)? = null) {
        if (loadings.containsKey(localClassName)) {
            if (callBack != null) {
                loadings[localClassName]?.dismissWith {
                    callBack()
                }
            } else {
                loadings[localClassName]?.hideLoading()
            }
            // The entry is removed right away, before any dismiss animation ends, so a
            // showHmLoading made just after builds a fresh dialog instead of returning early.
            loadings.remove(localClassName)
        }
    }

    fun Fragment.hideHmLoading(callBack: (() -> Unit)? = null) {
        this.activity?.hideHmLoading(callBack)
    }

    /**
     * Returns the existing entry, or creates, registers and returns a dialog that is not shown, so
     * the caller must show it. Because the new dialog is registered, later showHmLoading calls
     * return without showing anything until hideHmLoading removes it. The Activity form never
     * yields null.
     */
    fun Activity.getLoading(): KCircleProgressDialog? {
        if (loadings.containsKey(localClassName)) return loadings[localClassName]
        return KCircleProgressDialog(this).apply {
            keepLoading(this)
        }
    }

    /**
     * Null when the Fragment is not attached to an Activity.
     */
    fun Fragment.getLoading(): KCircleProgressDialog? {
        return this.activity?.getLoading()
    }

    /**
     * The title is the base_tip string read through the application context. The true argument
     * hides the cancel button, so confirm, which may be null, is the only action.
     */
    fun Activity.showTip(tip: String, confirm: (() -> Unit)? = null) {
        XPopup.Builder(this).customAnimator(IosPopupAnimator())
            .asConfirm(App.CONTEXT.getString(R.string.base_tip), tip, null, null,
                { -> confirm?.invoke() }, {}, true, R.layout.xpopup_custom_center_input_confirm)
            .show()
    }

    /**
     * Same single-button tip with a caller-given title, shown with the library's default animation
     * rather than IosPopupAnimator.
     */
    fun Activity.showTip(title: String, tip: String, confirm: (() -> Unit)? = null) {
        XPopup.Builder(this)
            .asConfirm(title, tip, null, null,
                { -> confirm?.invoke() }, {}, true, R.layout.xpopup_custom_center_input_confirm)
            .show()
    }

    /**
     * confirmText replaces the default confirm label; the cancel label stays null.
     */
    fun Activity.showTip(title: String, tip: String, confirmText: String, confirm: (() -> Unit)? = null) {
        XPopup.Builder(this).customAnimator(IosPopupAnimator())
            .asConfirm(title, tip, null, confirmText,
                { -> confirm?.invoke() }, {}, true, R.layout.xpopup_custom_center_input_confirm
            )
            .show()
    }

    /**
     * Two-button prompt with a separate delete layout. Both callbacks are required, and confirm is
     * debounced as in showConfirm.
     */
    fun Activity.showDeleteTip(title: String, content: String, confirm: () -> Unit, cancel: () -> Unit) {
        // lastClick starts at show time, so a confirm tap less than 500 ms later is swallowed and
        // moves the window forward. Shown at t=0: a tap at 300 is ignored and lastClick becomes
        // 300; a tap at 900 (600 later) calls confirm. Once a tap passes, lastClick is left
        // unchanged.
        var lastClick = System.currentTimeMillis()
        XPopup.Builder(this).customAnimator(IosPopupAnimator())
            .asConfirm(title, content, null, null,{
                if (System.currentTimeMillis() - lastClick < 500) {
                    lastClick = System.currentTimeMillis()
                    return@asConfirm
                }
                confirm()
            }, { -> cancel() }, false, R.layout.xpopup_custom_center_delete_confirm
            ).show()
    }

    /**
     * Same debounce as showDeleteTip. false keeps the cancel button visible, and that button does
     * nothing beyond closing.
     */
    fun Activity.showConfirm(title: String, content: String, confirm: () -> Unit) {
        var lastClick = System.currentTimeMillis()
        XPopup.Builder(this).customAnimator(IosPopupAnimator())
            .asConfirm(title, content, null, null,{
                if (System.currentTimeMillis() - lastClick < 500) {
                    lastClick = System.currentTimeMillis()
                    return@asConfirm
                }
                confirm()
            }, {}, false, R.layout.xpopup_custom_center_input_confirm
            )
            .show()
    }

    /**
     * Like the overload above, but the cancel button runs cancel when it is non-null.
     */
    fun Activity.showConfirm(title: String, content: String, confirm: () -> Unit, cancel: (() -> Unit)? = null) {
        var lastClick = System.currentTimeMillis()
        XPopup.Builder(this).customAnimator(IosPopupAnimator())
            .asConfirm(title, content, null, null,{
                if (System.currentTimeMillis() - lastClick < 500) {
                    lastClick = System.currentTimeMillis()
                    return@asConfirm
                }
                confirm()
            }, { -> cancel?.invoke() }, false, R.layout.xpopup_custom_center_input_confirm
            ).show()
    }

    /**
     * dismissOutOfBounds sets both touch-outside and back-press dismissal; false keeps the dialog
     * open for both.
     */
    fun Activity.showConfirm(title: String, content: String, confirm: () -> Unit, cancel: (() -> Unit)? = null,
                             dismissOutOfBounds: Boolean = true) {
        var lastClick = System.currentTimeMillis()
        XPopup.Builder(this).dismissOnTouchOutside(dismissOutOfBounds).dismissOnBackPressed(dismissOutOfBounds)
            .customAnimator(IosPopupAnimator())
            .asConfirm(title, content, null, null,{
                if (System.currentTimeMillis() - lastClick < 500) {
                    lastClick = System.currentTimeMillis()
                    return@asConfirm
                }
                confirm()
            }, { -> cancel?.invoke() }, false, R.layout.xpopup_custom_center_input_confirm
            ).show()
    }

    /**
     * Context form for callers without an Activity; the Builder takes the Context directly.
     */
    fun Context.showConfirm(title: String, content: String, confirm: () -> Unit, cancel: (() -> Unit)? = null) {
        var lastClick = System.currentTimeMillis()
        XPopup.Builder(this).customAnimator(IosPopupAnimator())
            .asConfirm(title, content, null, null, {
                if (System.currentTimeMillis() - lastClick < 500) {
                    lastClick = System.currentTimeMillis()
                    return@asConfirm
                }
                confirm()
            }, {
                cancel?.invoke()
            }, false, R.layout.xpopup_custom_center_input_confirm
            ).show()
    }

    /**
     * Takes a CharSequence so styled content reaches the dialog; uses the default animator.
     */
    fun Activity.showConfirm(title: String, content: CharSequence, confirm: () -> Unit, cancel: (() -> Unit)? = null) {
        var lastClick = System.currentTimeMillis()
        XPopup.Builder(this)
            .asConfirm(title, content, null, null, {
                if (System.currentTimeMillis() - lastClick < 500) {
                    lastClick = System.currentTimeMillis()
                    return@asConfirm
                }
                confirm()
            }, {
                cancel?.invoke()
            }, false, R.layout.xpopup_custom_center_input_confirm
            ).show()
    }

    /**
     * Uses caller-given button labels and turns off touch-outside dismissal; back-press dismissal
     * and the animator keep library defaults.
     */
    fun Activity.showConfirm(title: String, content: String, cancelText: String, confirmText: String,
                             confirm: () -> Unit, cancel: (() -> Unit)? = null) {
        var lastClick = System.currentTimeMillis()
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .asConfirm(title, content, cancelText, confirmText, {
                if (System.currentTimeMillis() - lastClick < 500) {
                    lastClick = System.currentTimeMillis()
                    return@asConfirm
                }
                confirm()
            }, {
                cancel?.invoke()
            }, false, R.layout.xpopup_custom_center_input_confirm
            ).show()
    }

    /**
     * Same labels, but touch-outside dismissal keeps its default and cancel does nothing.
     */
    fun Activity.showConfirm(title: String, content: String, cancelText: String, confirmText: String,
                             confirm: () -> Unit) {
        var lastClick = System.currentTimeMillis()
        XPopup.Builder(this)
            .asConfirm(title, content, cancelText, confirmText, {
                if (System.currentTimeMillis() - lastClick < 500) {
                    lastClick = System.currentTimeMillis()
                    return@asConfirm
                }
                confirm()
            }, {
            }, false, R.layout.xpopup_custom_center_input_confirm
            ).show()
    }

    /**
     * CharSequence content with caller-given labels and default dismissal settings.
     */
    fun Activity.showConfirm(title: String, content: CharSequence, cancelText: String, confirmText: String,
                             confirm: () -> Unit, cancel: (() -> Unit)? = null) {
        var lastClick = System.currentTimeMillis()
        XPopup.Builder(this)
            .asConfirm(title, content, cancelText, confirmText, {
                if (System.currentTimeMillis() - lastClick < 500) {
                    lastClick = System.currentTimeMillis()
                    return@asConfirm
                }
                confirm()
            }, {
                cancel?.invoke()
            }, false, R.layout.xpopup_custom_center_input_confirm
            ).show()
    }

    /**
     * confirm receives the entered text and is debounced like showConfirm. setAutoDismiss(true) is
     * set here but not in the other overload.
     */
    fun Activity.showInputTip(title: String, confirm: (String) -> Unit, cancel: () -> Unit, inputContent: String = "",hint: String = "",
                              outSideDismiss: Boolean = true)    {
        var lastClick = System.currentTimeMillis()
        val view = CustomInputPopupView(this)
        view.setTitle(title)
        view.setInputContent(inputContent)
        view.setHint(hint)
        view.setOutSideDismiss(outSideDismiss)
        view.setListener({
            if (System.currentTimeMillis() - lastClick < 500) {
                lastClick = System.currentTimeMillis()
                return@setListener
            }
            confirm(it)
        }, { -> cancel() })
        view.setAutoDismiss(true)
        view.showDialog()
    }

    /**
     * confirm receives the view as well as the text, and setAutoDismiss is not called, so the
     * view's own default applies.
     */
    fun Activity.showInputTip(title: String, inputContent: String = "",confirm: (CustomInputPopupView,String) -> Unit, cancel: () -> Unit,
                              hint: String = "", outSideDismiss: Boolean = true) {
        var lastClick = System.currentTimeMillis()
        val view = CustomInputPopupView(this)
        view.setTitle(title)
        view.setInputContent(inputContent)
        view.setHint(hint)
        view.setOutSideDismiss(outSideDismiss)
        view.setListener({
            if (System.currentTimeMillis() - lastClick < 500) {
                lastClick = System.currentTimeMillis()
                return@setListener
            }
            confirm(view,it)
        }, { -> cancel() })
        view.showDialog()
    }

    /**
     * Untitled form that passes null as the title.
     */
    fun Activity.showBottomList(list: Array<String>,
                                confirm: (position: Int, text: String) -> Unit): BottomListPopupView {
        return showBottomList(null, list, confirm)
    }

    fun Activity.showBottomList(
        title: String?,
        list: Array<String>,
        confirm: (position: Int, text: String) -> Unit
    ): BottomListPopupView {
        // The navigation-bar flag is read from SPUtils key KEY_NAV_BAR_VISIBLE and is false when
        // unset. The listener forwards the tapped position and text, with null icons and -1 as the
        // checked position.
        val view = XPopup.Builder(this)
            .hasNavigationBar(SPUtils.getInstance().getBoolean("KEY_NAV_BAR_VISIBLE", false))
            .asBottomList(
                title,
                list,
                null,
                -1,
                { i, s ->
                    confirm(i, s)
                },
                0,
                R.layout.xpopup_adapter_bottom_list_text
            )
        // Returned after show so the caller keeps a handle to the open list.
        view.show()
        return view
    }

    // The same dialogs called as ActivityUtils.xxx(activity, ...); a missing activity shows nothing.
    @JvmName("showHmLoadingOf")
    fun showHmLoading(activity: Activity?) { activity?.showHmLoading() }

    @JvmName("showHmLoadingOf")
    fun showHmLoading(fragment: Fragment) = fragment.showHmLoading()

    @JvmName("hideHmLoadingOf")
    fun hideHmLoading(activity: Activity?, callBack: (() -> Unit)? = null) { activity?.hideHmLoading(callBack) }

    @JvmName("hideHmLoadingOf")
    fun hideHmLoading(fragment: Fragment, callBack: (() -> Unit)? = null) = fragment.hideHmLoading(callBack)

    @JvmName("getLoadingOf")
    fun getLoading(activity: Activity?): KCircleProgressDialog? = activity?.getLoading()

    @JvmName("getLoadingOf")
    fun getLoading(fragment: Fragment): KCircleProgressDialog? = fragment.getLoading()

    @JvmName("showTipOf")
    fun showTip(activity: Activity?, tip: String, confirm: (() -> Unit)? = null) { activity?.showTip(tip, confirm) }

    @JvmName("showTipOf")
    fun showTip(activity: Activity?, title: String, tip: String, confirm: (() -> Unit)? = null) {
        activity?.showTip(title, tip, confirm)
    }

    @JvmName("showTipOf")
    fun showTip(activity: Activity?, title: String, tip: String, confirmText: String, confirm: (() -> Unit)? = null) {
        activity?.showTip(title, tip, confirmText, confirm)
    }

    @JvmName("showDeleteTipOf")
    fun showDeleteTip(activity: Activity?, title: String, content: String, confirm: () -> Unit, cancel: () -> Unit) {
        activity?.showDeleteTip(title, content, confirm, cancel)
    }

    /**
     * An Activity goes to the Activity overload, whose cancel does nothing. Any other Context goes
     * to the Context overload with a null cancel. A null context shows nothing.
     */
    @JvmName("showConfirmOf")
    fun showConfirm(context: Context?, title: String, content: String, confirm: () -> Unit) {
        if (context is Activity) context.showConfirm(title, content, confirm) else context?.showConfirm(title, content, confirm)
    }

    /**
     * dismissOutOfBounds reaches only the Activity path; for other Contexts, touch-outside and
     * back-press dismissal keep their defaults.
     */
    @JvmName("showConfirmOf")
    fun showConfirm(context: Context?, title: String, content: String, confirm: () -> Unit, cancel: (() -> Unit)?,
                    dismissOutOfBounds: Boolean = true) {
        if (context is Activity) context.showConfirm(title, content, confirm, cancel, dismissOutOfBounds)
        else context?.showConfirm(title, content, confirm, cancel)
    }

    /**
     * Forwards to the overload that leaves touch-outside dismissal at its default.
     */
    @JvmName("showConfirmOf")
    fun showConfirm(activity: Activity?, title: String, content: String, cancelText: String, confirmText: String,
                    confirm: () -> Unit) {
        activity?.showConfirm(title, content, cancelText, confirmText, confirm)
    }

    /**
     * Passing cancel routes to the overload that turns off touch-outside dismissal, so the two
     * label wrappers differ in more than the cancel callback.
     */
    @JvmName("showConfirmOf")
    fun showConfirm(activity: Activity?, title: String, content: String, cancelText: String, confirmText: String,
                    confirm: () -> Unit, cancel: (() -> Unit)?) {
        activity?.showConfirm(title, content, cancelText, confirmText, confirm, cancel)
    }

    /**
     * Forwards to the input dialog that sets auto-dismiss; hintMessage becomes its hint.
     */
    @JvmName("showInputTipOf")
    fun showInputTip(activity: Activity?, title: String, confirm: (String) -> Unit, cancel: () -> Unit,
                     inputContent: String = "", hintMessage: String = "", outSideDismiss: Boolean = true) {
        activity?.showInputTip(title, confirm, cancel, inputContent, hintMessage, outSideDismiss)
    }

    /**
     * Forwards to the overload whose confirm also receives the view.
     */
    @JvmName("showInputTipOf")
    fun showInputTip(activity: Activity?, title: String, inputContent: String = "",
                     confirm: (CustomInputPopupView, String) -> Unit, cancel: () -> Unit,
                     hint: String = "", outSideDismiss: Boolean = true) {
        activity?.showInputTip(title, inputContent, confirm, cancel, hint, outSideDismiss)
    }

    /**
     * Unlike the other wrappers, this one needs a non-null Activity, and it shows the list without
     * a title.
     */
    @JvmName("showBottomListOf")
    fun showBottomList(activity: Activity, list: Array<String>,
                       confirm: (position: Int, text: String) -> Unit): BottomListPopupView {
        return activity.showBottomList(list, confirm)
    }

}
