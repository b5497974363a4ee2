/*
 * Shows the screen that follows a feedback submission. It sets a white status bar with dark icons
 * and installs the layout's toolbar as the action bar, with an up arrow and no title. A history
 * icon opens the feedback history screen through ARouter.
 */
package evteren.mine.ui.feedback.main

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.ui.activity.BaseActivity

import hprt.com.evteren.R

@Route(path = "/UserModule/feedbackSuccessActivity")
class FeedbackSuccessActivity :BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_feedback_success_activity)
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        val toolbar = findViewById<Toolbar>(R.id.tbTitle)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // The up arrow goes through the back dispatcher instead of calling finish, so any
        // registered back callbacks still run.
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        findViewById<View>(R.id.ivHistory).clickWithTrigger {
            ARouter.getInstance().build("/UserModule/feedbackHistoryActivity").navigation()
        }
    }
}
