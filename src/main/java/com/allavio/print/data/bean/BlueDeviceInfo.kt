/*
 * Shows a discovered device as a list row and picks its preview image by matching the device's
 * model name against locally stored CloudDeviceInfo records. On the first bind, onBind waits 100
 * ms. If the row is still attached and still holds this item, it derives a model name and tries
 * three LitePal lookups in turn: an exact match, then a LIKE match, then the longest stored name
 * contained in the model name. It parses the chosen record's json into PrinterBean for
 * printerPreview and caches that URL in deviceImageUrl, setting init. Later binds skip the lookup
 * and load the cached URL, or the default printer drawable when it is empty.
 */
package com.allavio.print.data.bean

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemAttached
import com.drake.brv.item.ItemBind
import com.allavio.base.common.DeviceInfo
import com.allavio.provider.data.database.CloudDeviceInfo

import evteren.mine.ui.product.loadImageByGlide

import hprt.com.evteren.R
import hprt.com.evteren.databinding.ItemBluetoothListBinding

import org.litepal.LitePal

data class BlueDeviceInfo(
    var name: String? = null,
    var address: String? =null,
    var distance: String?=null,
    var deviceImageUrl: String? = null,
    var deviceInfo: DeviceInfo,
    var isConnected: Boolean = false
) : BaseObservable(), ItemBind, ItemAttached {
    /**
     * Set only when a delayed lookup finishes with the device name unchanged; until then every
     * bind schedules another delayed lookup.
     */
    private var init: Boolean = false
    /**
     * Flipped by the attach and detach callbacks below so the delayed task can skip rows that have
     * left the window.
     */
    private var itemVisible = false
    override fun onBind(itemHolder: BindingAdapter.BindingViewHolder) {
        if (init) {
            val bindViewBinding = itemHolder.getViewBinding<ItemBluetoothListBinding>()
            if (this.deviceImageUrl.isNullOrEmpty()) {
                bindViewBinding.ivBluetooth.setImageDrawable(
                    ContextCompat.getDrawable(
                        bindViewBinding.ivBluetooth.context, R.drawable.base_svg_default_printer
                    )
                )
            } else {
                bindViewBinding.ivBluetooth.loadImageByGlide(
                    this.deviceImageUrl,
                    ContextCompat.getDrawable(
                        bindViewBinding.ivBluetooth.context, R.drawable.base_svg_default_printer
                    )
                )
            }
        } else {
            // The delay gives a row that is scrolled past quickly time to detach, so the database
            // queries run only for rows that stay shown; View.postDelayed runs the block on the
            // view's UI thread.
            itemHolder.itemView.postDelayed({
                // The identity check drops the work when the holder was rebound to a different
                // model during the delay.
                if (this.itemVisible && itemHolder.getModel<Any>() === this) {
                    val deviceName = this.deviceInfo.name
                    if (deviceName != null) {

                        // Model name is the device name up to its last '_' (or else last '-')
                        val indexOfUnderline: Int = deviceName.lastIndexOf("_")
                        val indexOfHyphen: Int = deviceName.lastIndexOf("-")
                        // Example: "ABC-12_X9" gives "ABC-12" because '_' is tried first, "ABC-12"
                        // gives "ABC", and a name with neither character is used whole.
                        val modelName = if (indexOfUnderline != -1) {
                            deviceName.substring(startIndex = 0, endIndex = indexOfUnderline)
                        } else if (indexOfHyphen != -1) {
                            deviceName.substring(startIndex = 0, endIndex = indexOfHyphen)
                        } else {
                            deviceName
                        }
                        LogUtils.d(modelName)

                        // Only the first row is used if several records share this model name.
                        val exactMatch = LitePal.where(
                            "modelName = ?",
                            modelName
                        ).findFirst(CloudDeviceInfo::class.java)

                        if (exactMatch != null) {
                            try {
                                // A parse failure is only printed, and deviceInfo.deviceImageUrl
                                // keeps whatever value it had before.
                                this.deviceInfo.deviceImageUrl =
                                    GsonUtils.fromJson(
                                        exactMatch.json,
                                        PrinterBean::class.java
                                    ).printerPreview

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // Looks for a stored name containing this one, e.g. stored "ABC-12S"
                            // for model "ABC-12".
                            val partialMatch = LitePal.where(
                                "modelName like ?",
                                "%$modelName%"
                            ).findFirst(CloudDeviceInfo::class.java)

                            if (partialMatch != null) {
                                try {
                                    this.deviceInfo.deviceImageUrl =
                                        GsonUtils.fromJson(
                                            partialMatch.json,
                                            PrinterBean::class.java
                                        ).printerPreview

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            } else {
                                // Pick the longest stored model name contained in this device's model name
                                var maxLength = 0
                                // Reverse direction: if stored "ABC" and "ABC-1" both lie inside
                                // "ABC-12", "ABC-1" wins as longer; an empty stored name never
                                // wins since 0 > 0 fails, and maxLength grows before parsing, so a
                                // failed parse still blocks shorter later matches.
                                LitePal.findAll(CloudDeviceInfo::class.java)
                                    .forEach {
                                        if (modelName.contains(it.modelName) && it.modelName.length > maxLength) {
                                            maxLength = it.modelName.length

                                            try {
                                                this.deviceInfo.deviceImageUrl =
                                                    GsonUtils.fromJson(
                                                        it.json,
                                                        PrinterBean::class.java
                                                    ).printerPreview
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }

                                        }
                                    }
                            }
                        }

                        val nowName = this.deviceInfo.name

                        // If deviceInfo.name changed while the queries ran, the found URL is not
                        // copied to this row and init stays false, so the next bind looks again.
                        if (nowName == deviceName) {
                            init = true
                            this.deviceImageUrl = this.deviceInfo.deviceImageUrl
                            val bindViewBinding = itemHolder.getViewBinding<ItemBluetoothListBinding>()
                            if (this.deviceInfo.deviceImageUrl.isNullOrEmpty()) {
                                bindViewBinding.ivBluetooth.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        bindViewBinding.ivBluetooth.context, R.drawable.base_svg_default_printer
                                    )
                                )
                            } else {
                                bindViewBinding.ivBluetooth.loadImageByGlide(
                                    this.deviceInfo.deviceImageUrl ,
                                    ContextCompat.getDrawable(
                                        bindViewBinding.ivBluetooth.context, R.drawable.base_svg_default_printer
                                    )
                                )
                            }
                        }
                    }
                    // Only this delayed first-bind path sets the connection label, using the
                    // base_disconnect string for a connected device.
                    if (this.isConnected) {
                        val bindViewBinding = itemHolder.getViewBinding<ItemBluetoothListBinding>()
                        bindViewBinding.ivConnectStates.setText(
                            bindViewBinding.root.getContext().getString(R.string.base_disconnect)
                        )
                    }
                }
            }, 100)
        }

    }

    override fun onViewAttachedToWindow(holder: BindingAdapter.BindingViewHolder) {
        // Read by the delayed task in onBind.
        itemVisible=true

    }

    override fun onViewDetachedFromWindow(holder: BindingAdapter.BindingViewHolder) {
        itemVisible=false
    }
}
