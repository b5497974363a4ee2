/*
 * Base activity that claims NFC tag dispatch while it is resumed, checks app status and language
 * before subclass setup, and can replace the window's content frame with a gray one. onCreate
 * applies an orientation workaround on API 26, stores the system language if none has been
 * applied, and relaunches the app when AppStatusManager reports it killed. Only when that check
 * passes does it inject ARouter fields and call processAfterCheckAppStatus. Foreground dispatch is
 * turned on in onResume and off in onPause, so tags scanned while the screen is on top arrive
 * through onNewIntent. There, an https link carrying a mac query parameter starts the printer
 * action and posts an NfcEvent.
 */
package com.evbelor.lib.mvvm.base

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.nfc.NfcAdapter
import android.nfc.tech.MifareClassic
import android.nfc.tech.NfcF
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.util.AttributeSet
import android.view.View

import cat.ereza.customactivityoncrash.CustomActivityOnCrash

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.lib.mvvm.widget.GrayFrameLayout
import com.allavio.base.event.NfcEvent
import com.allavio.base.utils.language.LanguagePrefs

import java.util.Locale

import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : KeyboardActivity() {

    // nfc
    protected var nfcAdapter: NfcAdapter? = null

    /**
     * Reopens this same activity class with SINGLE_TOP, so a tag seen while the activity is on top
     * arrives in onNewIntent rather than in a new instance. From API 31 a mutability flag is
     * required, and FLAG_MUTABLE lets the system add the tag extras.
     */
    private val mPendingIntent: PendingIntent by lazy {
        PendingIntent.getActivity(
            this, 0, Intent(this, this::class.java).addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            ), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }
        )
    }
    /**
     * NDEF discovery is limited to https-scheme data, which is what toConnectMac reads; the tech
     * and tag filters catch the other tags.
     */
    private val mFilters: Array<IntentFilter> by lazy {
        arrayOf(
            IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
                addDataScheme("https")
            },
            IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
            IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
        )
    }
    /**
     * Each inner array is one alternative for ACTION_TECH_DISCOVERED, so a tag matches if it
     * supports NfcF or MifareClassic.
     */
    private val mTechLists: Array<Array<String>> by lazy {
        arrayOf(arrayOf(NfcF::class.java.name), arrayOf(MifareClassic::class.java.name))
    }

    override fun onResume() {
        super.onResume()
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        nfcAdapter?.let {
            // Any exception is logged and ignored, so the screen still resumes without NFC
            // dispatch.
            try {
                it.enableForegroundDispatch(
                    this,
                    mPendingIntent,
                    mFilters,
                    mTechLists
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // The safe call skips this when no adapter was found in onResume.
            nfcAdapter?.disableForegroundDispatch(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called at the end of onCreate, and only when the app-status check passes; subclasses do
     * their setup here.
     */
    abstract fun processAfterCheckAppStatus()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // fix Android 8.0
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                fixOrientation(this@BaseActivity)
            }
        }
        // If no language has been applied yet, the system language code is saved so that later
        // reads find a stored choice.
        if (!LanguageUtils.isAppliedLanguage()) {
            LanguagePrefs.saveSelectLanguage(LanguageUtils.getSystemLanguage().language)
        }
        // A killed status makes the app restart instead of rebuilding this screen. An intent that
        // carries CustomActivityOnCrash config is exempt. The return skips injection and
        // processAfterCheckAppStatus.
        if (AppStatusManager.appStatusIsKilled() && CustomActivityOnCrash.getConfigFromIntent(this@BaseActivity.intent) == null) {
            AppUtils.relaunchApp()
            return
        }
        ARouter.getInstance().inject(this@BaseActivity)
        processAfterCheckAppStatus()
    }

    /**
     * 避免android8.0的时候出现Only fullscreen activities can request orientation
     */
    private fun fixOrientation(activity: Activity) {
        try {
            // Reflection sets the activity's private ActivityInfo orientation to unspecified; any
            // failure is swallowed and the orientation stays unchanged.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field.get(activity)
            (o as ActivityInfo).screenOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
        } catch (e:Exception) {

        }
    }

    private fun updLocale(context: Context) {
        val systemConfiguration = Resources.getSystem().configuration
        val current = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            systemConfiguration.locales.get(0)
        } else {
            systemConfiguration.locale
        }
        if ("zh" != current.language) {
            return
        }

        val configuration = context.resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(
                LocaleList(
                    Locale.ENGLISH
                )
            )
        } else {
            configuration.locale = Locale.ENGLISH
        }
        LanguagePrefs.saveSelectLanguage("en")
        context.resources.updateConfiguration(configuration, null)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the incoming context so the language chosen through LanguageUtils applies to
        // resources from the first lookup.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() in step with the latest tag intent instead of the launch intent.
        setIntent(intent)
        toConnectMac(intent)
    }

    /**
     * For example, a URI whose query is mac=AA:BB starts the printer action with extra mac=AA:BB
     * and posts NfcEvent("AA:BB"). An intent with no data, or with an empty or missing mac, does
     * nothing.
     */
    private fun toConnectMac(intent: Intent) {
        val uri = intent.data
        uri?.let {
            val mac = uri.getQueryParameter("mac")
            if (!mac.isNullOrEmpty()) {
                val printerIntent = Intent("com.allavio.base.common.NFC_PRINTER_ACTION")
                printerIntent.putExtra("mac", mac)
                startActivity(printerIntent)
                EventBus.getDefault().post(NfcEvent(mac))
            }
        }
    }

    /**
     * 黑白模式
     * @param name String
     * @param context Context
     * @param attrs AttributeSet
     * @return View?
     */
    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // The preference is read for every inflated view. When it is set, only the FrameLayout
        // whose id resolves to android:id/content becomes a GrayFrameLayout, so all window content
        // draws inside it. An id attribute arrives as "@" plus a decimal id (for example "@123"),
        // and substring(1) leaves "123" to parse.
        val changeToBW = SPUtils.getInstance().getBoolean("changeToBW", false)
        if (changeToBW) {
            if ("FrameLayout" == name) {
                val count = attrs.attributeCount
                for (i in 0 until count) {
                    val attrName = attrs.getAttributeName(i)
                    val attrValue = attrs.getAttributeValue(i)
                    if ("id" == attrName) {
                        val id = attrValue!!.substring(1)
                        val idVal = id.toInt()
                        val idRes = resources.getResourceName(idVal)
                        if ("android:id/content" == idRes) {
                            return GrayFrameLayout(context, attrs)
                        }
                    }
                }
            }
        }
        // All other views, and every view when the preference is off, use default inflation.
        return super.onCreateView(name, context, attrs)
    }

    /**
     * Calls the framework's internal ActivityInfo.isTranslucentOrFloating with the theme's Window
     * styleable attributes. It returns false when any reflective step fails.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var result = false
        try {
            val styleableRes =
                Class.forName("com.android.internal.R\$styleable").getField("Window")[null]
            val ta = obtainStyledAttributes(styleableRes as IntArray)
            val m =
                ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            m.isAccessible = true
            result = m.invoke(null, ta) as Boolean
            ta.recycle()
            m.isAccessible = false
        } catch (e: Exception) {
        }
        return result
    }
}
