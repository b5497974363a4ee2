/*
 * Binds a connection step's status to a LottieAnimationView through the lottie_url binding
 * attribute. The view is hidden for STOP and NORMAL, shows a static drawable for ERROR or SUCCESS,
 * and plays a loading animation for LOADING.
 */
package com.evbelor.lib.mvvm.ktx

import android.view.View
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.allavio.print.data.bean.ConnectStep
import com.allavio.print.data.bean.StepStatus
import hprt.com.evteren.R

@BindingAdapter(value = ["lottie_url"])
fun setLottieUrl(ivIcon: LottieAnimationView, model: ConnectStep) {
    // Stopping any running animation first keeps the loading animation from continuing once the
    // step moves to another status.
    ivIcon.cancelAnimation()
    when (model.status) {
        StepStatus.STOP -> {
            ivIcon.visibility = View.GONE
        }

        StepStatus.NORMAL -> {
            ivIcon.visibility = View.GONE
        }

        StepStatus.ERROR -> {
            ivIcon.setImageResource(R.drawable.base_svg_close_red)
            ivIcon.visibility = View.VISIBLE
        }

        StepStatus.SUCCESS -> {
            ivIcon.setImageResource(R.drawable.base_svg_check_circle_24)
            ivIcon.visibility = View.VISIBLE
        }

        StepStatus.LOADING -> {
            // The animation is loaded by name from the app's assets, and the view is made visible
            // before playback starts.
            ivIcon.setAnimation("circle_loading.json")
            ivIcon.visibility = View.VISIBLE
            ivIcon.playAnimation()
        }
    }

}
