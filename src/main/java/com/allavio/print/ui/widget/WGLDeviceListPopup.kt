/*
 * A full-screen popup lists the CloudDeviceInfo rows stored through LitePal and lets the user
 * filter them by model name. Each row shows an image from the record's JSON and its modelName.
 * Tapping a row opens a confirm dialog holding the raw JSON, and confirming copies that JSON to
 * the clipboard. The list starts with every stored row, and each edit of the search field replaces
 * it with a fresh database query. Callers show the popup through showDialog, after which onCreate
 * wires the views.
 */
package com.allavio.print.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.allavio.base.utils.ImageLoader
import com.allavio.print.data.bean.PrinterBean
import com.allavio.provider.data.database.CloudDeviceInfo
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ItemDeviceListBinding
import hprt.com.evteren.databinding.WglDeviceListPopupBinding
import org.litepal.LitePal
import org.litepal.extension.find
import org.litepal.extension.findAll

class WGLDeviceListPopup(private val mContext: Context) :
    FullScreenPopupView(mContext) {
    private lateinit var binding: WglDeviceListPopupBinding
    override fun getImplLayoutId(): Int {
        return R.layout.wgl_device_list_popup
    }

    override fun onCreate() {
        super.onCreate()
        // The layout is only inflated by the time onCreate runs, so the binding is created here
        // before any listener uses it.
        binding = WglDeviceListPopupBinding.bind(this.popupImplView)
        binding.KHeaderBar6.setOnBackListener { dismiss() }
        //设备列表
        binding.rvDeviceList.grid(1).divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            addType<CloudDeviceInfo>(R.layout.item_device_list)
            onBind {
                // The record's json string is parsed into a PrinterBean on every bind, only to
                // read printerPreview for the image.
                val printerBean = GsonUtils.fromJson(getModel<CloudDeviceInfo>().json, PrinterBean::class.java)
                val model = getModel<CloudDeviceInfo>()
                val binding = getBinding<ItemDeviceListBinding>()
                // 预览图的加载和设备名称显示
                ImageLoader.displayImageDefault(
                    mContext, binding.ivImage,
                    printerBean.printerPreview
                )
                binding.tvName.text = model.modelName
            }
            onClick(R.id.item) {
                // 展示设备名称和其它设备相关的数据

                val model = getModel<CloudDeviceInfo>()



                // The dialog title is modelName and its body is the full json; the confirm action
                // copies that json, and the cancel action does nothing.
                XPopup.Builder(mContext).asConfirm(
                    model.modelName,
                    model.json,
                    mContext.getString(R.string.base_cancel), mContext.getString(R.string.base_confirm),
                    {
                        ClipboardUtils.copyText(model.json)
                    },
                    {},
                    true
                ).show()


            }
        }.models = getDevices()


        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke runs a new query, and "%$s%" matches modelName as a substring, so
                // empty text gives "%%", which matches every row whose modelName is not null.
                val devices = LitePal.where("modelName like ?", "%$s%")
                    .find<CloudDeviceInfo>()



                // The query result replaces the whole adapter model list rather than filtering the
                // rows already shown.
                binding.rvDeviceList.setModels(devices)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * Every stored row is loaded once, when the popup is created.
     */
    private fun getDevices(): List<CloudDeviceInfo> =LitePal.findAll<CloudDeviceInfo>()


    fun showDialog() {
        XPopup.Builder(mContext).isDarkTheme(true).isLightStatusBar(true)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom).asCustom(this)
            .show()
    }

}
