package com.allavio.edit.ui.activity.edit

import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.VibrateUtils
import com.lihang.ShadowLayout
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.edit.presenter.EditPresenter
import com.allavio.edit.presenter.view.IEditView
import com.allavio.edit.ui.fragment.AttributeBarCodeFragment
import com.allavio.edit.ui.fragment.AttributeDatetimeFragment
import com.allavio.edit.ui.fragment.AttributeImageFragment
import com.allavio.edit.ui.fragment.AttributeLineFragment
import com.allavio.edit.ui.fragment.AttributeMirrorsFragment
import com.allavio.edit.ui.fragment.AttributeQrCodeFragment
import com.allavio.edit.ui.fragment.AttributeShapeFragment
import com.allavio.edit.ui.fragment.AttributeTableFragment
import com.allavio.edit.ui.fragment.AttributeTextFragment
import com.allavio.edit.ui.fragment.MenuAlignFragment
import com.allavio.edit.ui.fragment.MenuInsertFragment
import com.allavio.edit.utils.AnimationHelper
import hprt.com.evteren.R

class EditActivity : MvpActivity<EditPresenter>(),IEditView,
    MenuInsertFragment.OnFragmentInteractionListener,
    MenuAlignFragment.OnFragmentInteractionListener,
    AttributeTextFragment.OnFragmentInteractionListener,
    AttributeBarCodeFragment.OnFragmentInteractionListener,
    AttributeQrCodeFragment.OnFragmentInteractionListener,
    AttributeImageFragment.OnFragmentInteractionListener,
    AttributeLineFragment.OnFragmentInteractionListener,
    AttributeShapeFragment.OnFragmentInteractionListener,
    AttributeDatetimeFragment.OnFragmentInteractionListener, AttributeTableFragment.OnFragmentInteractionListener,
    AttributeMirrorsFragment.OnFragmentInteractionListener {

    private lateinit var visibleAnimator: ValueAnimator
    private lateinit var goneAnimator: ValueAnimator



    private lateinit var tvTest: AppCompatImageButton
    private lateinit var slCloseLayout: ShadowLayout
    private lateinit var llOpeLayer: LinearLayout
    private lateinit var tvOpeLayer: TextView
    private lateinit var ivOpeLayer: ImageView


    // Toggles the menu; ignored while either animation is still running
    private fun changeMenuVisible(){
        if (visibleAnimator.isRunning || goneAnimator.isRunning){
            return
        }
        // A selected button means the menu is currently hidden, so selected plays the show
        // animation and unselected plays the hide animation.
        if (tvTest.isSelected){
            visibleAnimator.start()

        }else{
            goneAnimator.start()

        }
        // The flag flips as soon as the animation starts, not when it ends; the running check
        // above keeps a second tap from reversing it mid-animation.
        tvTest.isSelected = !tvTest.isSelected
    }

    // Only brings the menu back if it is currently hidden
    private fun showMenuVisible(){
        if (visibleAnimator.isRunning || goneAnimator.isRunning){
            return
        }
        if (tvTest.isSelected){
            visibleAnimator.start()
            // The flag is cleared only when the show animation actually starts, so calling this
            // while the menu is visible leaves it unchanged.
            tvTest.isSelected = !tvTest.isSelected
        }
    }

    private fun hideLayer(){
        AnimationHelper.hideViewAnimationRightToLeft(slCloseLayout)
        // Restores the default selector drawable and text colour, then clears the selected state
        // on both the row and its label.
        ivOpeLayer!!.background = ContextCompat.getDrawable(this, R.drawable.edit_ope_layout_selector)
        tvOpeLayer!!.setTextColor(ContextCompat.getColor(this, R.color.edit_ope_text_color))
        llOpeLayer.isSelected = false
        tvOpeLayer.isSelected = false
    }


    private fun dragLayer(){
        // A 10 ms vibration gives a short haptic tick when dragging starts.
        VibrateUtils.vibrate(10)
    }


}
