/*
 * Turns a finished wgt mini-program download into a released and, optionally, opened mini-program.
 * On success it builds a release configuration from the file path, attaches the login config, and
 * notifies the listener. Inside a scope it then releases the wgt under wgtKey. If that release
 * succeeds and open is set, it opens the instance, records it and updateInfo in App's shared maps,
 * clears the closed flag, and sends login, locale and device data. Last, the stored UpdateInfo
 * rows are replaced. Progress and failure callbacks only pass through to the listener.
 */
package com.allavio.provider.common

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.drake.net.utils.scope
import com.evteren.uniapp.UnimpCompatProvider
import com.evteren.uniapp.UnimpConfigFactory
import com.allavio.base.utils.UniAppManager
import com.allavio.provider.data.database.UpdateInfo
import com.allavio.provider.utils.DownloadUtil
import org.litepal.LitePal
import java.io.File

/**
 * The listener is optional, and every notification uses a null-safe call, so a null listener still
 * lets release, open and saving proceed.
 */
class UpdateWgtDownloadListener(
    private val listener: App.OnUniAppDownloadListener?,
    private val wgtKey: String,
    private val open: Boolean,
    private val updateInfo: UpdateInfo,
    private val context: Context,
) : DownloadUtil.OnDownloadListener {
    override fun onDownloadSuccess(file: File) {
        val releaseConfiguration =
            UnimpConfigFactory.createReleaseConfiguration(file.path)
        UnimpConfigFactory.putExtraData(
            releaseConfiguration,
            "initLogin",
            UniAppManager.getLoginConfig()
        )
        // Success is reported before release starts, so the caller later hears the release outcome
        // through onReleaseWgtToRunPath or onReleaseWgtError.
        listener?.onDownloadSuccess()
        scope {
            try {
                releaseConfiguration?.also { config ->
                    UnimpCompatProvider.compat.releaseWgtToRunPath(wgtKey, config) { code, msg ->
                        // 1 means the wgt was released successfully
                        if (code == 1) {
                            listener?.onReleaseWgtToRunPath(code, "释放wgt成功")
                            if (open) {
                                // Opening is started in its own scope, separate from the record
                                // update that follows in this callback.
                                scope {
                                    val uniMPInstance =
                                        UnimpCompatProvider.compat.openUniMP(context, wgtKey, config)
                                    // Registration happens only for a non-null instance, and the
                                    // safe casts skip each put when the shared map is not a
                                    // mutable map of the expected type.
                                    if (uniMPInstance != null) {
                                        (App.uniApps.value as? MutableMap<String?, Any?>)?.put(
                                            wgtKey,
                                            uniMPInstance
                                        )
                                        // 标记未关闭
                                        App.clearUniAppClosedFlag(wgtKey)
                                        (App.infos.value as? MutableMap<String, UpdateInfo>)?.put(
                                            wgtKey,
                                            updateInfo
                                        )
                                        UnimpCompatProvider.compat.sendUniMPEvent(uniMPInstance, "initLogin",
                                            UniAppManager.getLoginConfig())

                                        App.sendLocaleAndDevice(uniMPInstance)
                                    }
                                }
                            }
                            // Rows whose appName equals the item's downloadUrlKey are deleted
                            // before saving, so the saved updateInfo replaces earlier records for
                            // that key.
                            LitePal.deleteAll(
                                UpdateInfo::class.java,
                                "appName = ?",
                                updateInfo.appItem?.downloadUrlKey
                            )
                            updateInfo.save()
                        } else {
                            listener?.onReleaseWgtToRunPath(code, "释放wgt失败")
                        }
                    }
                } ?: run {
                    // Reached when createReleaseConfiguration returned null, so no release is
                    // attempted.
                    listener?.onReleaseWgtError("配置创建失败")
                }
            } catch (throwable: Throwable) {
                // A throwable caught here is reported with its message, or with the fixed failure
                // text when the message is null.
                listener?.onReleaseWgtError(throwable.message ?: "释放wgt失败")
                LogUtils.e("解析数据失败")
            }
        }
    }

    override fun onDownloading(progress: Int) {
        listener?.onDownloading(progress)
    }

    override fun onDownloadFailed() {
        listener?.onDownloadFailed()
        Log.e("uniapp", "downFilePath  ===  onDownloadFailed")
    }

}
