/*
 * Serves as the base activity for data-binding screens. onCreate relaunches the app if the app
 * status reports it as killed, then styles the bars, attaches the shared network observer, creates
 * the loading dialog, and calls initView and then startObserve. It caches activity-scoped and
 * application-scoped ViewModel providers and forwards NFC mac links from new intents. It can also
 * swap the root content layout for a gray one, and it watches touches so that a tap outside a
 * focused EditText hides the soft keyboard.
 */
package com.evbelor.lib.mvvm.databindingbase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import cat.ereza.customactivityoncrash.CustomActivityOnCrash

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.data.response.manager.NetworkStateManager
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.lib.mvvm.widget.GrayFrameLayout
import com.kunminx.architecture.ui.page.DataBindingActivity
import com.allavio.base.event.NfcEvent
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.ViewUtils
import com.allavio.print.utils.ConnectManager

import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : DataBindingActivity() {
    /**
     * Created in onCreate and dismissed and nulled in onDestroy, so the show and hide methods do
     * nothing outside that span.
     */
    private var mLoadingDialog: KCircleProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate has already run; when the state is killed and the intent did not come
        // from the crash screen, the app relaunches and the rest of the setup is skipped.
        if (AppStatusManager.appStatusIsKilled()) {
            if (CustomActivityOnCrash.getConfigFromIntent(intent) == null) {
                AppUtils.relaunchApp()
                return
            }
        }
        setStatusBar()
        lifecycle.addObserver(NetworkStateManager.instance)
        mLoadingDialog = KCircleProgressDialog(this)
        ViewUtils.setForceDarkAllowed(window.decorView,false)

        // initView runs before startObserve so observers can use views that already exist;
        // isCreate becomes true only after both return.
        initView()
        startObserve()
        isCreate=true
        // Results of the launcher registered with ConnectManager reach onConnectResult; the key it
        // returns is stored in launcherKey.
        launcherKey = ConnectManager.registerLauncher(this) { this.onConnectResult(it) }
    }
    protected open fun onConnectResult(result: ActivityResult) {}
    protected var launcherKey: String? = null
    protected open fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(hprt.com.evteren.R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        // The navigation bar is hidden on every screen unless a subclass overrides setStatusBar.
        BarUtils.setNavBarVisibility(this, false)
    }


    open fun showLoadingDialog() {
        if (mLoadingDialog != null) {
            // The isShow check keeps a second call from showing the dialog again while it is
            // visible.
            if (!mLoadingDialog!!.isShow) {
                mLoadingDialog!!.showLoading()
            }
        }
    }

    open fun hideLoadingDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog!!.isShow) {
                mLoadingDialog!!.hideLoading()
            }
        }
    }


    override fun onResume() {
        super.onResume()

    }

    private var mActivityProvider: ViewModelProvider? = null

    /**
     * 获取 Activity 级别的 ViewModel
     */
    protected fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        // The provider is built on first use and reused, so repeated calls return the same
        // instance per class.
        if (mActivityProvider == null) {
            mActivityProvider = ViewModelProvider(this)
        }
        return mActivityProvider!![modelClass]
    }

    protected inline fun <reified T: ViewModel> getActivityScopeViewModel()=getActivityScopeViewModel(T::class.java)


    private var mApplicationProvider: ViewModelProvider? = null

    /**
     * 获取 Application 级别的 ViewModel
     */
    protected fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        if (mApplicationProvider == null) {
            // Requires the Application object to implement ViewModelStoreOwner, or this cast
            // throws ClassCastException.
            mApplicationProvider = ViewModelProvider(applicationContext as ViewModelStoreOwner)
        }
        return mApplicationProvider!![modelClass]
    }
    protected inline fun <reified T: ViewModel> getApplicationScopeViewModel()=getApplicationScopeViewModel(T::class.java)
    protected var isCreate = false
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only intents delivered to an existing instance are checked for a mac; the launching
        // intent is not.
        toConnectMac(intent)
    }

    /**
     * 从 Intent 的 data 中读取 mac，打开 NFC 打印机连接界面并发送 NfcEvent
     *
     * @param intent
     */
    private fun toConnectMac(intent: Intent) {
        val data = intent.data
        if (data != null) {
            val uri = data
            val mac = uri.getQueryParameter("mac")
            // A data URI whose query holds mac=X starts the NFC printer action with extra mac=X
            // and posts an NfcEvent carrying X; a missing or empty mac does nothing.
            if (mac != null && mac.isNotEmpty()) {
                val startIntent = Intent("com.allavio.base.common.NFC_PRINTER_ACTION")
                startIntent.putExtra("mac", mac)
                startActivity(startIntent)
                EventBus.getDefault().post(NfcEvent(mac))
            }
        }
    }

    /**
     * 动态更换应用语言
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }

    override fun getResources(): Resources {
       return super.getResources()
    }

    /**
     * 设置自动隐藏软键盘
     */
    private var autoHideKeyboard = true
    fun setAutoHideKeyboard(enable: Boolean) {
        autoHideKeyboard = enable
    }

    /**
     * Together these tell a tap from a drag: the y of the last ACTION_DOWN and whether vertical
     * travel since then passed 10 pixels.
     */
    private var lastY = 0f
    private var isMoved = false
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(this)
        if (mLoadingDialog != null) {
            mLoadingDialog!!.dismiss()
            mLoadingDialog = null
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Views receive the event first, and their result is returned unchanged, so keyboard
        // hiding never consumes a touch.
        val b = super.dispatchTouchEvent(ev)
        // 如果自动隐藏软键盘是开启的
        if (autoHideKeyboard) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastY = ev.y
                    isMoved = false
                }

                MotionEvent.ACTION_MOVE -> {
                    // Only vertical travel counts. A finger going down at y=400 and moving to
                    // y=415 marks a drag, so the next ACTION_UP leaves the keyboard open.
                    if (Math.abs(ev.y - lastY) > 10) {
                        isMoved = true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val view = currentFocus
                    if (view != null && !isMoved) {
                        /*获得当前得到焦点的View*/
                        /*隐藏软键盘*/
                        hideKeyboard(ev, view, this)
                    }
                    isMoved = false
                }
            }
        }
        return b
    }

    /**
     * 隐藏软键盘
     * 用来隐藏当前触摸点不是EditText的时候：来隐藏键盘，让EditText失去焦点
     *
     * @param event
     * @param view
     * @param activity
     */
    private fun hideKeyboard(event: MotionEvent, view: View, activity: Activity) {
        try {
            if (view is EditText) {
                val location = intArrayOf(0, 0)
                view.getLocationOnScreen(location);
                // For an EditText at screen position (100, 200) sized 300x50, the bounds are
                // 100..400 and 200..250. A tap at rawY 260 falls outside and hides the keyboard.
                val left = location[0]
                val top = location[1]
                val right = left + view.width
                val bottom = top + view.height
                // 判断焦点位置坐标是否在空间内，如果位置在控件外，则隐藏键盘
                if (event.rawX < left || event.rawX > right
                    || event.rawY < top || event.rawY > bottom
                ) {
                    // 隐藏键盘
                    hideSoftInput(view, activity)
                }
            } else {
                hideSoftInput(view, activity)
            }
        } catch (e: Exception) {
        }
    }


    /**
     * 用于监听软键盘的弹出状态
     */
    fun bindKeyboardListener(
        parentView: View,
        bottomView: View
    ) {

        //1.给父布局添加监听器
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(OnGlobalLayoutListener {
            //如果出现软键盘时layoutRect的bottom不应该大于parent的Rect,用来判断是否出现软键盘
            //2.实时获取parentView的显示区域
            val layoutRect = Rect()
            //3.获取应用界面可见高度
            parentView.getWindowVisibleDisplayFrame(layoutRect)
            //4.获取界面完全显示的高度
            //通过对比他们的差值，判断键盘是否弹出
            if (parentView.getRootView().getHeight() - layoutRect.bottom > parentView.getRootView()
                    .getHeight() / 4
            ) {
                // Reached when the keyboard covers more than a quarter of the root height: with a
                // root of 2000 and a visible bottom of 1200, 800 > 500. The parent then scrolls so
                // bottomView's bottom meets the visible bottom; for example, a top of 1100 plus a
                // height of 150, minus 1200, gives 50.
                val bottomHeight = bottomView.height

                //5.获取bottomView在屏幕上的实时位置
                val bottom_view_location = IntArray(2)
                bottomView.getLocationInWindow(bottom_view_location)
                //6.计算parentView需要移动的高度
                val scrollHeight: Int =
                    (bottom_view_location[1] + bottomHeight) - layoutRect.bottom //bottomHeight 为底部按钮高度
                //7.设置parentView移动的高度
                parentView.scrollTo(0, scrollHeight)
            } else {
                //键盘隐藏
                parentView.scrollTo(0, 0)
            }
        })
    }

    private fun hideSoftInput(view: View, activity: Activity) {
        val token = view.windowToken
        val inputMethodManager =
            activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS hides the input method unless it was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(
            token,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
        view.clearFocus()
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // While the changeToBW preference is set, the FrameLayout whose id resolves to
        // android:id/content is inflated as a GrayFrameLayout, which wraps the whole activity
        // content; every other view inflates normally.
        if (SPUtils.getInstance().getBoolean("changeToBW", false)) {
            if ("FrameLayout" == name) {
                val count = attrs.attributeCount
                for (i in 0 until count) {
                    val attributeName = attrs.getAttributeName(i)
                    val attributeValue = attrs.getAttributeValue(i)
                    if ("id" == attributeName) {
                        // An id attribute arrives as "@" followed by its number, so "@123" yields
                        // 123, which is then resolved to its resource name.
                        val id = attributeValue!!.substring(1).toInt()
                        val idVal = resources.getResourceName(id)
                        if ("android:id/content" == idVal) {
                            return GrayFrameLayout(context, attrs)
                        }
                    }
                }
            }
        }
        return super.onCreateView(name, context, attrs)
    }

    /**
     * These hooks do nothing unless overridden, and onCreate calls them only when it does not take
     * the relaunch path.
     */
    open fun startObserve(){
    }

    protected open fun initView() {}
}
