/*
 * Hosts two mirror switches, single and twice, that exclude each other, and reports the chosen
 * mode to the host activity: 1 for single, 2 for twice, and 0 when a switch is turned off. The
 * layout calls the click proxy's handlers, with the shared edit view model bound alongside. The
 * host receives changes through OnFragmentInteractionListener, which it must implement.
 */
package com.allavio.edit.ui.fragment

import android.content.Context
import com.evbelor.lib.mvvm.databindingbase.BaseFragment
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.kyleduo.switchbutton.SwitchButton
import com.allavio.edit.ui.activity.edit.EditViewModel
import com.allavio.edit.ui.widget.MirrorsDialog
import hprt.com.evteren.BR
import hprt.com.evteren.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AttributeMirrorsFragment : BaseFragment() {

    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null

    /**
     * The view model is scoped to the activity, so this is the same instance that other fragments
     * of that activity get.
     */
    private val editViewModel: EditViewModel by sharedViewModel()

    /**
     * The switch is looked up lazily in the activity's whole view tree, so its first use must come
     * after the fragment's layout is attached.
     */
    private val editSwSingleMirrors: SwitchButton by lazy {
        ViewFindUtils.find(
            requireActivity().window.decorView, R.id.edit_sw_single_mirrors
        ) as SwitchButton
    }
    private val editSwTwiceMirrors: SwitchButton by lazy {
        ViewFindUtils.find(
            requireActivity().window.decorView, R.id.edit_sw_twice_mirrors
        ) as SwitchButton
    }

    /**
     * This fails fast if the host does not implement the listener, so while attached the handlers
     * can count on one being set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            onFragmentInteractionListener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement AttributeTextFragment.OnFragmentInteractionListener"
            )
        }
    }

    /**
     * After detach the listener is null, and every changeMirror call below becomes a no-op.
     */
    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
    }

    // 19 and 2 are the binding variable ids for the view model and the click proxy
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.edit_fragment_attribute_mirrors,
            BR.vm, editViewModel
        )
            .addBindingParam(BR.click, MirrorsClickProxy())
    }

    override fun initViewModel() {}
    override fun initView() {}

    inner class MirrorsClickProxy {

        fun onSingleMirrorsCheck(isChecked: Boolean) {
            if (isChecked) {
                if (editSwTwiceMirrors.isChecked) {
                    // Unchecking without an event keeps the other switch's change listener silent,
                    // so that handler does not send its own changeMirror(0).
                    editSwTwiceMirrors.setCheckedNoEvent(false)
                }
                onFragmentInteractionListener?.changeMirror(1)
            } else {
                onFragmentInteractionListener?.changeMirror(0)
            }
        }

        fun onTwiceMirrorsCheck(isChecked: Boolean) {
            if (isChecked) {
                if (editSwSingleMirrors.isChecked) {
                    editSwSingleMirrors.setCheckedNoEvent(false)
                }
                onFragmentInteractionListener?.changeMirror(2)
            } else {
                onFragmentInteractionListener?.changeMirror(0)
            }
        }

        /**
         * Both tips open the same dialog, and nothing is shown once the fragment has no context.
         */
        fun showSingleMirrorsTip() {
            context?.let { context->
                MirrorsDialog(context).showDialog()
            }
        }

        fun showTwiceMirrorsTip() {
            context?.let { context->
                MirrorsDialog(context).showDialog()
            }
        }
    }

    interface OnFragmentInteractionListener {
        fun changeMirror(type: Int)
    }
}
