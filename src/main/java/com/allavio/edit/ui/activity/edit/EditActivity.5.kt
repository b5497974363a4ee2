package com.allavio.edit.ui.activity.edit

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Typeface
import android.os.IBinder
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.scope
import com.lee.editorpanel.EditorPanel
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.GuideUtils
import com.allavio.base.utils.NetWorkCheckUtils
import com.allavio.base.utils.OcrAccessTokenListener
import com.allavio.base.utils.OcrAdapterFactory
import com.allavio.edit.data.bean.LabelSettingsData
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
import com.allavio.edit.utils.EditorPrefs
import com.allavio.print.ui.service.DeviceService
import com.allavio.provider.common.App
import com.allavio.provider.utils.TemplateHelper
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R
import java.io.File

class EditActivity : MvpActivity<EditPresenter>(), IEditView,
    MenuInsertFragment.OnFragmentInteractionListener,
    MenuAlignFragment.OnFragmentInteractionListener,
    AttributeTextFragment.OnFragmentInteractionListener,
    AttributeBarCodeFragment.OnFragmentInteractionListener,
    AttributeQrCodeFragment.OnFragmentInteractionListener,
    AttributeImageFragment.OnFragmentInteractionListener,
    AttributeLineFragment.OnFragmentInteractionListener,
    AttributeShapeFragment.OnFragmentInteractionListener,
    AttributeDatetimeFragment.OnFragmentInteractionListener,
    AttributeTableFragment.OnFragmentInteractionListener,
    AttributeMirrorsFragment.OnFragmentInteractionListener {
    private val deviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
        }
    }

    private lateinit var editorPanel: EditorPanel
    private lateinit var llInsert: LinearLayout
    private lateinit var tvOpeUndo: TextView
    private lateinit var tvOpeRedo: TextView
    private lateinit var tvOpeChoice: TextView
    private lateinit var llOpeLayer: LinearLayout
    private lateinit var ivOpeLayer: ImageView
    private lateinit var tvOpeLayer: TextView
    private lateinit var tvOpeLock: TextView
    private lateinit var tvOpeRotate: TextView
    private lateinit var tvOpeMirrors: TextView
    private lateinit var tvOpeDelete: TextView
    private lateinit var tvOpeAlign: TextView
    private lateinit var tvOpeCopy: TextView


    private fun setFontName(fontName: String) {
        // Fonts are looked up by file name under the app's "font" root dir; a missing file gives
        // Typeface.DEFAULT, not an error.
        var font = AppUtils.getRootFilesDir("font").absolutePath + File.separator + fontName
        var defaultTypeface = try {
            if (File(font).exists()) Typeface.createFromFile(font) else Typeface.DEFAULT
        } catch (e: Exception) {
            Typeface.createFromAsset(
                assets,
                "flutter_assets/assets/fonts/alibabapuhuiti.ttf"
            )
        }
        // The bundled default font always loads from assets by name, bypassing the files-dir
        // lookup and its fallback.
        modifyTextTypeface(
            fontName, if (getString(R.string.provide_font_default_albb_pht) == fontName) {
            Typeface.createFromAsset(
                assets,
                "flutter_assets/assets/fonts/alibabapuhuiti.ttf"
            )
        } else {
            defaultTypeface
        }
        )

        // Re-dispatches the current selection so the attribute panels reflect the new typeface.
        dispatchGraph(editorPanel.selectGraphical, false)
    }



    fun changeMenuState() {
        tvOpeDelete.isEnabled = editorPanel.hasSelect()
        // Choice needs at least two graphics. The other selection-based actions need only a
        // current selection.
        tvOpeChoice.isEnabled = editorPanel.graphics.size > 1
        llOpeLayer.isEnabled = editorPanel.graphics.isNotEmpty()
        tvOpeLayer.isEnabled = editorPanel.graphics.isNotEmpty()
        // With no graphics, the layer toggle is cleared and its icon dimmed to half alpha, so it
        // doesn't stay highlighted.
        if (editorPanel.graphics.isEmpty()) {
            llOpeLayer.isSelected = false
            tvOpeLayer.isSelected = false
            ivOpeLayer.background =
                ContextCompat.getDrawable(this, R.drawable.edit_ope_layout_selector)
            tvOpeLayer.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.edit_ope_disable_text_color
                )
            )
            ivOpeLayer.alpha = 0.5f
        } else {
            llOpeLayer.alpha = 1F
            ivOpeLayer.alpha = 1F
            if (tvOpeLayer.isSelected) {
                tvOpeLayer.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.BaseColorNew
                    )
                )
            } else {
                tvOpeLayer.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.BaseColorNewDefault
                    )
                )
            }
        }
        tvOpeLock.isEnabled = editorPanel.hasSelect()
        tvOpeRotate.isEnabled = editorPanel.hasSelect() && editorPanel.canRotate()
        tvOpeMirrors.isEnabled = editorPanel.hasSelect() && editorPanel.canMirror()
        tvOpeAlign.isEnabled = editorPanel.hasSelect()
        tvOpeCopy.isEnabled = editorPanel.hasSelect()
        tvOpeUndo.isEnabled = editorPanel.canQuash()
        tvOpeRedo.isEnabled = editorPanel.canRecover()
    }

    private var checkSize = false

    override fun onResume() {
        super.onResume()
        if (NetWorkCheckUtils.isNetworkAvailable(App.CONTEXT)) {
            initAccessToken()
            getCloudToken()
        }
        // Bound on every resume and unbound in onPause, so the calls stay paired. BIND_AUTO_CREATE
        // starts DeviceService if it isn't running.
        bindService(
            Intent(this, DeviceService::class.java), deviceConnection,
            Context.BIND_AUTO_CREATE
        )
        // The size check runs at most once per activity instance; later resumes skip it through
        // checkSize, even if no dialog was shown.
        App.recommendTemplate.value?.let {
            if (checkSize) {
                return
            }
            checkRfidTemplateSize(
                it, LabelSettingsData(
                    it.cName,
                    it.sizeWidth.toFloat(),
                    it.sizeHeight.toFloat(),
                    null,
                    editorPanel.attribute.imageType,
                    editorPanel.attribute.isPrintBackground,
                    if (it.thumbnailGroup?.isEmpty() == false) it.thumbnailGroup else mutableListOf(
                        it.thumbnail!!
                    ),
                    editorPanel.attribute.labelType,
                    editorPanel.attribute.shapeType,
                    editorPanel.attribute.columnCount,
                    editorPanel.attribute.columnPadding,
                    editorPanel.attribute.canvasRotate
                ), R.string.base_tip, R.string.base_size_not_match_tip
            )
            checkSize = true
        }
    }

    private fun checkRfidTemplateSize(
        data: RecommendTemplate,
        settingData: LabelSettingsData,
        tipTitle: Int, tip: Int
    ) {
        // Sizes already match, so no dialog is shown and the label settings are left as they are.
        val result = TemplateHelper.instance.theSameSize(data, editorPanel)
        if (result) {
            return
        }
        GTipDialog(this)
            .tipTitle(tipTitle).tipMsg(tip)
            .canceledOnTouchOutside(false).confirmText(R.string.base_confirm)
            .confirmClick {
                it.dismiss()
                editorPanel.attribute.labelType = 1
                // A columnsNum of 0 or less still gives one column, e.g. 0 becomes 1.
                settingData.columnCount = if (data.columnsNum > 0) data.columnsNum else 1
                settingData.columnPadding = data.columnsGap
                settingData.shapeType = data.shapeType
                resetLabelSize(settingData)
                // Both confirm and cancel clear the "changeLabelSize" flag, so it is reset
                // whichever way the dialog closes.
                SPUtils.getInstance().put("changeLabelSize", false)
            }.cancelText(R.string.base_cancel)
            .cancelClick {
                SPUtils.getInstance().put("changeLabelSize", false)
                true
            }
            .show()
    }

    override fun onPause() {
        super.onPause()
        // Must match the bindService in onResume; unbinding a connection that isn't bound throws.
        unbindService(deviceConnection)
    }

    private fun showInsertGuide() {
        if (!EditorPrefs.getEditInsertGuideStatus2()) {
            // Posted so the guide is anchored after llInsert has been laid out. It is shown only
            // while the stored guide status is false.
            llInsert.post {
                GuideUtils.showEditInsertGuide2(
                    this,
                    llInsert,
                    R.layout.guide_edit_opt_tip_2,
                    object : GuideUtils.OnGuideListener {}
                )
            }
        }
    }
    private fun initAccessToken() {
        scope {
            try {
                // The adapter may be null, in which case nothing is requested. The token result is
                // ignored here.
                OcrAdapterFactory.getAdapter()?.getAccessToken(applicationContext, object : OcrAccessTokenListener() {
                    override fun onToken(status: Boolean, msg: String) {
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
